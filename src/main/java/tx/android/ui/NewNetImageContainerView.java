/*
 * A RelativeLayout that receives downloaded image bytes through ImageLoadCallback, stores them in
 * the app's ImageDatabase under imgurl, and decodes them into a downsampled Bitmap held in image.
 * Decoding works as in NetImageContainerView: the target size in dp sets the pixel budget, and
 * NewNetImageContainerHandler is signalled with messageWhat while the bitmap stays in the image
 * field. A DimensionListener can be set through setLoader, and getSavePath renders the whole view
 * to a PNG file when asked.
 */
package tx.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import app.android.TXApplication;
import tx.android.download.DownloadResponse;
import tx.android.download.ImageDatabase;
import tx.android.download.ImageLoadCallback;
import app.android.utils.DownloadImage;
import app.android.utils.ScreenUtils;

public class NewNetImageContainerView extends RelativeLayout implements
		ImageLoadCallback {
	private boolean loading = false;
	boolean cancelled = false;
	private Object lock = new Object();
	int messageWhat = 0;
	int imageWidth;
	int imageHeight;
	private String savePath;
	private String url;
	Bitmap image;
	Handler handler = new NewNetImageContainerHandler(this);
	DimensionListener loader;

	public NewNetImageContainerView(Context context,AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public NewNetImageContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void decodeAndShow(byte[] data) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With no target size the image is decoded at full resolution; otherwise a bounds-only
		// pass reads its size first.
		if (this.imageWidth > 0 || this.imageHeight > 0) {
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);

			// The missing side comes from the aspect ratio with integer division. For example,
			// height 120 on a 400x300 image gives width 400*120/300 = 160, and it is stored for
			// later calls.
			if (this.imageHeight == 0) {
				this.imageHeight = options.outHeight * this.imageWidth
						/ options.outWidth;
			} else if (this.imageWidth == 0) {
				this.imageWidth = options.outWidth * this.imageHeight
						/ options.outHeight;
			}
			// Both sides are converted from dp to pixels, and their product is used as the pixel
			// budget.
			options.inSampleSize = ScreenUtils.calculateSampleSize(options,
					ScreenUtils.dpToPx(getContext(), this.imageWidth)
							* ScreenUtils.dpToPx(getContext(), this.imageHeight));

			options.inJustDecodeBounds = false;
		}
		image = BitmapFactory.decodeByteArray(data, 0, data.length, options);
		Message m = new Message();
		m.what = messageWhat;
		handler.sendMessage(m);
	}

	private ImageDatabase getDbm() {
		return TXApplication.instance.getImageDownloader();
	}
	
	@Override
	public void onLoadCancelled() {
		this.loading = false;
	}

	@Override
	public void onLoadFinished(DownloadResponse response) {
		// loading is cleared first, so a failed response also ends the loading state.
		this.loading = false;
		if (response.isSuccessful() && response.getData() != null) {
			byte[] data = response.getData();
			if (data != null) {
				try {
					DownloadImage img = new DownloadImage();
					img.data = data;
					img.lastuse = new Date().getTime();
					img.imgurl = response.getUrl();
					this.getDbm().save(img);
				} catch (Exception e) {
				}
			}
			decodeAndShow(data);
		}
	}
	
	public int getImageHeight() {
		return imageHeight;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public Bitmap getImagedata() {
		return image;
	}

	public DimensionListener getLoader() {
		return loader;
	}

	public String getSavePath() {
		// The view is rendered once and written as PNG under ProductImage with a name from the
		// current milliseconds. A failure returns null without setting savePath, so a later call
		// retries.
		if (this.savePath == null) {
			String time = String.valueOf(new Date().getTime());
			String fileName = "p" + time + ".jpg";
			String filePath = TXApplication.instance.getFilesDirectory(
					"ProductImage").getAbsolutePath();
			filePath += "/" + fileName;

			File file = new File(filePath);
			try {
				file.createNewFile();
			} catch (IOException e1) {
				return savePath;
			}
			FileOutputStream stream = null;
			try {
				stream = new FileOutputStream(file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return savePath;
			}

			try {
				Bitmap b = ScreenUtils.captureBitmap(this);
				b.compress(Bitmap.CompressFormat.PNG, 100, stream);
				stream.flush();
			} catch (IOException e) {
				e.printStackTrace();
				return savePath;
			}

			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			savePath = filePath;
		}
		return this.savePath;
	}

	public String getUrl() {
		return url;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public void setLoader(DimensionListener loader) {
		this.loader = loader;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
