/*
 * Shows a waiting message as a floating window that is added directly to the window manager
 * instead of a dialog. show inflates the wating layout, puts the message (or the default text)
 * into its text view and adds the view; dismiss removes it again. The showing flag is checked
 * inside synchronized methods, so a repeated show does not add a second window and dismiss does
 * nothing when nothing was added.
 */
package tx.xzyb.common;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.xzyb.R;

public class LoadingDialog {

	private Context context;

	WindowManager wm;

	View view;

	private boolean showing = false;

	private String message = "请稍等...";

	public LoadingDialog(Context context) {
		this.context = context;
		// The window manager comes from the application context, while createView inflates the
		// layout through the context given here.
		wm = (WindowManager) this.context.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
	}

	private View createView() {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.wating, null);
		String txt = this.message;
		// A null or empty message falls back to the default waiting text.
		if (this.message == null || this.message.equals("")) {
			txt = "请稍等...";
		}
		TextView txvWaiting = (TextView) view.findViewById(R.id.txt_waiting);
		txvWaiting.setText(txt);

		return view;
	}

	synchronized public void show() {
		this.show(null);
	}

	synchronized public void show(String message) {
		if (!showing) {
			showing = true;

			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			// 类型
			params.type = WindowManager.LayoutParams.TYPE_PHONE;
			// 设置flag
			// FLAG_NOT_TOUCH_MODAL不阻塞事件传递到后面的窗口
			params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
					| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

			params.format = PixelFormat.RGBA_8888;

			params.width = WindowManager.LayoutParams.WRAP_CONTENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;

			params.dimAmount = .3f;

			// Stored before createView because createView reads the field, not the argument;
			// show() passes null, so it gets the default text.
			this.message = message;
			view = createView();
			wm.addView(view, params);
		}
	}

	synchronized public void dismiss() {
		if (showing) {
			wm.removeView(view);
			showing = false;
		}
	}

}
