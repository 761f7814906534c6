/*
 * Dialog that offers to open the system location settings or to close. setActivity must be called
 * before any click, because the settings intent is started from that activity.
 */
package tx.exchange.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.xzyb.R;

public class GpsDisabledDialog extends TimedDialog implements View.OnClickListener {

	private View dialogView;
	private Activity activity;
	
	public GpsDisabledDialog(Context context, String key) {
		super(context, key);
		initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		dialogView = inflater.inflate(R.layout.gps_is_open_dialog, null);
		dialogView.findViewById(R.id.btnSetting).setOnClickListener(this);
		dialogView.findViewById(R.id.btnCencel).setOnClickListener(this);
	}

	@Override
	protected Dialog createDialog() {

		Dialog dialog = new Dialog(context, R.style.ContentDialog);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(dialogView);
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}
	
	@Override
	public void onClick(View v) {

		try {
			switch (v.getId()) {
			case R.id.btnSetting:

				Intent intent = new Intent();
				// The location settings screen is tried first. If no activity handles it, the same
				// intent is retried with the general settings action, and a failure there is
				// ignored.
				intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					getActivity().startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					intent.setAction("android.settings.SETTINGS");
					try {
						getActivity().startActivity(intent);
					} catch (Exception e) {
					}
				}

				// Runs whether or not a settings screen opened.
				dismiss();
				break;
			case R.id.btnCencel:
				dismiss();
				break;

			}
		} catch (Exception ex) {
			// Any other exception, such as a null activity, is swallowed here, and the dialog then
			// stays open.
			ex.getMessage();
		}

	} 
	
}
