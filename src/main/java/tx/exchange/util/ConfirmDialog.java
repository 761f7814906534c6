/*
 * Builds a titled dialog around a caller-supplied view with two optional buttons, one of which
 * passes a stored Favicon to a FaviconCallback. Callers set the title, custom view, button
 * visibility, favicon and callback first. createDialog reads these when the dialog is built, so a
 * setter called after that does not change the dialog already built. The layout is inflated once
 * in the constructor and kept in fields for createDialog to use.
 */
package tx.exchange.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.xzyb.R;
import tx.xzyb.data.Favicon;

public class ConfirmDialog extends TimedDialog {
	public static String OK_LABEL = "OK";
	public static String CANCEL_LABEL = "CANNEL" ;
	protected Button urlButton;
	protected Button cancelButton;
	private View contentView;
	private String dialogTitle;
	private ImageView titleImage;
	private TextView titleText;
	private LinearLayout contentLayout;
	FaviconCallback callback;
	Favicon favicon;
	private View customView = null;
	private boolean positiveVisible = false;
	private boolean negativeVisible = false;
	
	public ConfirmDialog(Context context, String key) {
		super(context, key);
		initView();
	}

	/**
	 * Inflates the content view once and wires both buttons. Each listener keeps a reference back
	 * to this dialog and reads its favicon and callback only when clicked.
	 */
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		contentView = inflater.inflate(R.layout.contentdialog, null);
		titleImage = (ImageView) contentView.findViewById(R.id.imgTitle);
		titleText = (TextView) contentView.findViewById(R.id.txtTitle);
		contentLayout = (LinearLayout) contentView.findViewById(R.id.plcContent);
		urlButton = (Button) contentView.findViewById(R.id.positiveButton);
		cancelButton = (Button) contentView.findViewById(R.id.negativeButton);
	
		// negativeButton 触发回调, positiveButton 只关闭对话框
		cancelButton.setOnClickListener(new ConfirmDialogPositiveListener(this));
		urlButton.setOnClickListener(new ConfirmDialogNegativeListener(this));
	}

	@Override
	protected Dialog createDialog() {

		Dialog dialog = new Dialog(context, R.style.ContentDialog);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside(true);
		titleText.setText(getDialogTitle());
			// The custom view is appended to the placeholder layout; without setCustomView the
			// body stays empty.
			if(customView != null) {
				contentLayout.addView(customView);
			}
			// Both flags start false, so a dialog whose caller never sets visibility shows neither
			// button.
			if(!positiveVisible) {
				urlButton.setVisibility(View.GONE);
			} else {
				urlButton.setVisibility(View.VISIBLE);
			}
			
			if(!negativeVisible) {
				cancelButton.setVisibility(View.GONE);
			} else {
				cancelButton.setVisibility(View.VISIBLE);
			}
		return dialog;
	}

	public void setCustomView(View view) {
		customView = view;

	}

	public void setTitle(String title) {
		dialogTitle = title;

	}

	public void setFavicon(Favicon favicon2) {
		favicon = favicon2;
	}

	public void setCallback(FaviconCallback callback1) {
		callback = callback1;
	}
	public void setPositiveVisible(boolean visible) {
		positiveVisible = visible;

	}
	public String getDialogTitle() {
		return dialogTitle;
	}
	public void setNegativeVisible(boolean visible) {
		negativeVisible = visible;

	}

}
