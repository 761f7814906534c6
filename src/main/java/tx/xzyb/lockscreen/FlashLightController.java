/*
 * Lights the camera flash by tying the camera's lifetime to a SurfaceView's surface. turnOn and
 * turnOff only flip flashOn and the view's visibility. Making the view visible creates its
 * surface, which calls surfaceCreated to open the camera, start a preview on it and pick torch or
 * on mode. Hiding the view destroys the surface, which calls surfaceDestroyed to stop and release
 * the camera. Failures are caught and shown as a toast.
 */
package tx.xzyb.lockscreen;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import java.util.List;

public class FlashLightController implements SurfaceHolder.Callback {

	private static final String TAG = FlashLightController.class
			.getSimpleName();

	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;
	private Context context = null;
	private android.hardware.Camera camera = null;

	public FlashLightController(Context context, SurfaceView surfaceView) {
		this.context = context;
		this.surfaceView = surfaceView;
		// Starting GONE means no surface exists yet, so the camera stays closed until turnOn.
		this.surfaceView.setVisibility(View.GONE);
		surfaceHolder = this.surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		// Push-buffer type is needed for camera preview surfaces on older Android versions; newer
		// ones ignore it.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	/**
	 * Tracks only the requested state; whether the camera actually opened is not reflected here.
	 */
	boolean flashOn = false;

	public boolean isFlashOn() {
		return this.flashOn;
	}

	public void turnOn() {
		if (!flashOn) {
			flashOn = true;
			this.surfaceView.setVisibility(View.VISIBLE);
		}
	}

	public void turnOff() {
		if (flashOn) {
			flashOn = false;
			this.surfaceView.setVisibility(View.GONE);
		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			if (context.getPackageManager().hasSystemFeature(
					PackageManager.FEATURE_CAMERA_FLASH)) {
				// Opening the camera and starting the preview happen before the mode change. If
				// the camera is in use, open throws and the catch shows a toast.
				camera = android.hardware.Camera.open();
				camera.setPreviewDisplay(holder);
				camera.startPreview();
				Camera.Parameters params = camera.getParameters();
				List<String> modes = params.getSupportedFlashModes();
				// When no flash modes are supported, the camera stays open with its preview
				// running but no mode is set.
				if (modes == null) {
					
				} else {

					String flashMode = params.getFlashMode();
					Log.i(TAG, "Flash mode: " + flashMode);
					Log.i(TAG, "Flash modes: " + modes);
					// Torch keeps the light on continuously and is preferred; FLASH_MODE_ON is the
					// fallback.
					if (modes.contains(Parameters.FLASH_MODE_TORCH)) {
						if (!Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
							params.setFlashMode(Parameters.FLASH_MODE_TORCH);
							camera.setParameters(params);
						}
					} else if (modes.contains(Parameters.FLASH_MODE_ON)) {
						if (!Parameters.FLASH_MODE_ON.equals(flashMode)) {
							params.setFlashMode(Parameters.FLASH_MODE_ON);
							camera.setParameters(params);
						}
					} else {
						Log.e(TAG,
								"FLASH_MODE_TORCH FLASH_MODE_ON not supported");
					}
					camera.setParameters(params);
					camera.startPreview();
				}
			} else {
				Toast.makeText(context, "没检测到闪光灯", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, "Exception flashLightOn()",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		try {
			if (context.getPackageManager().hasSystemFeature(
					PackageManager.FEATURE_CAMERA_FLASH)) {
				// This repeats the feature check from surfaceCreated. If open failed there, camera
				// is null here and the exception path shows a toast instead.
				camera.stopPreview();
				camera.release();
				// Clearing the field lets the next surfaceCreated open a fresh camera.
				camera = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, "Exception flashLightOff",
					Toast.LENGTH_SHORT).show();
		}
	}

}
