/*
 * Turns BaseSherlockActivity message codes into calls on that activity: the inited hook, building
 * content from the saved bundle, the error layout, a typed message, or a placeholder screen with
 * text and an optional image. Unknown codes are ignored.
 */
package app.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import app.xzyb.MessageType;
import app.xzyb.R;

class ActivityMessageHandler extends Handler {
	
	final BaseSherlockActivity activity;

	ActivityMessageHandler(final BaseSherlockActivity activity1) {
		super();
		this.activity = activity1;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		if (msg.what == BaseSherlockActivity.MSG_NONE)
			activity.onInitedHook();
		else if (msg.what == BaseSherlockActivity.MSG_INITED){
			// Content is built from whatever bundle the activity has stored in savedBundle by the
			// time this message arrives.
			activity.onCreateContent(activity.savedBundle);
		}else if (msg.what == BaseSherlockActivity.MSG_INIT_ERROR)
			activity.showErrorLayout(msg.getData().getString("INITERROR"));
		else if (msg.what == BaseSherlockActivity.MSG_DIALOG) {
			String message = msg.getData().getString("MESSAGE_CONTENT");
			int type = msg.getData().getInt("MESSAGE_TYPE");
			int closetime = msg.getData().getInt("MESSAGE_CLOSETIME");
			activity.showMessage(MessageType.fromCode(type), message, closetime);
		} else if (msg.what == BaseSherlockActivity.MSG_TOAST) {
			String message = msg.getData().getString("MESSAGE");
			int rsid = msg.getData().getInt("RSID");
			
			// MSG_TOAST replaces the whole content view with the empty layout and then fills in
			// its text. An RSID of 0, which is also the default when the key is absent, leaves the
			// image unchanged.
			this.activity.setContentView(R.layout.empty);
			TextView mess=(TextView)activity.findViewById(R.id.textMsg);
			mess.setText(message);
			
			if (rsid != 0){
				ImageView imgView=(ImageView)activity.findViewById(R.id.baseimageView1);
				imgView.setImageResource(rsid);
			}
		}
	}
}
