/*
 * Generic dialog built on TimedDialog, with a title, an optional custom content view and two
 * optional buttons. The layout is inflated once in the constructor; the setters only store values,
 * and createDialog applies the title, custom view and button visibility when it builds the
 * platform Dialog. Button clicks go through OkClickListener and CancelClickListener, which read
 * the package-private listener field and hand it a DialogHolder.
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

import app.xzyb.DataCallback;
import app.xzyb.R;

public class ContentDialog extends TimedDialog {
	private View contentView;
	private TextView titleView;
	private String dialogTitle;
	private ImageView titleImage;
	private LinearLayout contentLayout;
	protected Button positiveButton;
	protected Button negativeButton;
	private View customView=null;
	private boolean positiveVisible=false;
	private boolean negativeVisible=false;
	public static String ACTION_OK="OK";
	public static String ACTION_CANCEL="CANNEL";
	/**
	 * Read by both click listeners; while it is null, button clicks are ignored.
	 */
	DataCallback<DialogHolder> listener;
	public ContentDialog(Context context, String title) {
		super(context, title);
		initViews();
	}
	private void initViews() {  
		// context is inherited from TimedDialog and must already be set when the constructor calls
		// this.
		LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView =inflater.inflate(R.layout.contentdialog,null);
		titleImage =  (ImageView) contentView.findViewById(R.id.imgTitle); 
		titleView =  (TextView) contentView.findViewById(R.id.txtTitle); 
		contentLayout=(LinearLayout) contentView.findViewById(R.id.plcContent);
		positiveButton=(Button) contentView.findViewById(R.id.positiveButton);
		negativeButton=(Button) contentView.findViewById(R.id.negativeButton);
		// The negative button reports ACTION_OK and the positive button reports ACTION_CANCEL;
		// UpdateDialog labels its buttons to match this pairing.
		negativeButton.setOnClickListener(new OkClickListener(this));
		positiveButton.setOnClickListener(new CancelClickListener(this));
	    
	} 
	@Override
	protected Dialog createDialog() {
		final Dialog dialog = new Dialog(context, R.style.ContentDialog); 
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside(true);
		// The title shown is dialogTitle, which only setTitle assigns; the constructor's title
		// argument goes to TimedDialog.
		titleView.setText(this.getDialogTitle());
		if(customView!=null){
			contentLayout.addView(customView);
		}		
		// Both buttons stay hidden unless their setters were called with true before this method
		// ran.
		if(!positiveVisible){
			positiveButton.setVisibility(View.GONE);
		}else{
			positiveButton.setVisibility(View.VISIBLE);
		}
		if(!negativeVisible){
			negativeButton.setVisibility(View.GONE);
		}else{
			negativeButton.setVisibility(View.VISIBLE);
		}
		return dialog;
	}
	public void setCustomView(View view){
		customView=view;
	}
	public void setTitle(String title) {
		this.dialogTitle = title;
	}
	public void setListener(DataCallback<DialogHolder> listener) {
		this.listener = listener;
	}
	public void setPositiveVisible(boolean visible) {
		positiveVisible=visible;
	}
	public String getDialogTitle() {
		return dialogTitle;
	}
	public void setNegativeVisible(boolean visible) {
		negativeVisible=visible;
	}
	
}
