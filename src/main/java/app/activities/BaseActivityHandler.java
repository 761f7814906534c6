/*
 * Runs BaseActivity state changes and UI messages on this handler's looper thread, dispatching on
 * msg.what against BaseActivity constants. Any extra data comes in the message Bundle under fixed
 * keys.
 */
package app.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import app.xzyb.MessageType;
import app.xzyb.R;

class BaseActivityHandler extends Handler {
	final BaseActivity activity;

	BaseActivityHandler(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == BaseActivity.STATE_UNINIT) {
			activity.onInited();
		} else if (msg.what == BaseActivity.STATE_INITED) {
			activity.restoreState(activity.savedBundle);
		} else if (msg.what == BaseActivity.MSG_INIT_ERROR) {
			String error = msg.getData().getString("INITERROR");
			activity.showErrorLayout(error);
		} else if (msg.what == BaseActivity.MSG_BUNDLE) {
			String content = msg.getData().getString("MESSAGE_CONTENT");
			int type = msg.getData().getInt("MESSAGE_TYPE");
			int closeTime = msg.getData().getInt("MESSAGE_CLOSETIME");
			// The type travels as an int code that MessageType.fromCode maps back; a missing key
			// reads as 0.
			activity.showMessage(MessageType.fromCode(type), content, closeTime);
		} else if (msg.what == BaseActivity.MSG_WARNING) {
			String warning = msg.getData().getString("MESSAGE");
			int rsid = msg.getData().getInt("RSID");

			// Replaces the whole content view with the empty layout first, so the text and image
			// views below can be found.
			activity.setContentView(R.layout.empty);
			((TextView) activity.findViewById(R.id.textMsg)).setText(warning);
			// Bundle.getInt returns 0 for a missing RSID, so 0 keeps the layout's own image.
			if (rsid != 0)
				((ImageView) activity.findViewById(R.id.baseimageView1))
						.setImageResource(rsid);
		}
	}

}
