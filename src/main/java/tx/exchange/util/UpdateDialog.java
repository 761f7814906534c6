/*
 * ContentDialog that offers a newer app version, with its text taken from AppStore settings and
 * its own button clicks routed to onData. The negative button starts a download through
 * UpdateManager and then dismisses. The positive button can record the version as skipped when the
 * checkbox is ticked, then dismisses. An optional UpdateListener is told about either outcome.
 */
package tx.exchange.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import tx.android.autoupdater.UpdateManager;
import app.xzyb.AppStore;
import app.xzyb.DataCallback;
import app.xzyb.R;
import tx.xzyb.service.InitService;

public class UpdateDialog  extends ContentDialog  implements DataCallback<DialogHolder>{
	CheckBox updateCheckBox=null;
	public UpdateListener listener2=null;
	boolean hideCheckBox=false;
	public UpdateDialog(Context context, String title,boolean hidecheckbox) {
		super(context, title);
		// hideCheckBox must be set before buildContentView runs below, because that method reads
		// it.
		hideCheckBox=hidecheckbox;
		setTitle("下载新版本");
		setPositiveVisible(true);
		setNegativeVisible(true);
		// The buttons exist already because the ContentDialog constructor inflated them.
		positiveButton.setText("取消");
		negativeButton.setText("下载新版本");
		setCustomView(buildContentView(context));
		// This class is a DataCallback but not an UpdateListener, so this call resolves to
		// ContentDialog.setListener and routes the button results to onData.
		setListener(this);
	}
	private View buildContentView(Context context) {
		View view = View.inflate(context, R.layout.updatenewversiondialog, null);
		TextView txtUpdateText = (TextView) view.findViewById(R.id.txtUpdateText);
		view.findViewById(R.id.checkoxUpdate);
		updateCheckBox = (CheckBox) view.findViewById(R.id.checkoxUpdate);
			String updateText = "";
			updateText += "当前版本："+context.getResources().getString(R.string.versionname)+"\r\n";
			updateText += "最新版本："+AppStore.getSettings().LastVersion.VersionName+"\r\n";
			updateText += "\r\n";
			updateText += AppStore.getSettings().LastVersion.Descrption;
			txtUpdateText.setText(updateText);
			
			if(this.hideCheckBox){
				updateCheckBox.setVisibility(View.GONE);		
			}
		return view;
	}
	  private void initViews(){
		  Log.d("down", "down");
          // The download title removes every 'V' from the version name and appends the rest after
          // a fixed prefix, so V2.1 becomes the prefix followed by 2.1.
          UpdateManager updateManager = new UpdateManager(context.getApplicationContext(),  AppStore.getSettings().LastVersion.DownUrl,"小赚一笔 V"+AppStore.getSettings().LastVersion.VersionName.replace("V", ""));
          updateManager.download();
          if(listener2!=null) {
              listener2.onDownload();
          }
  }
	  public void setListener(UpdateListener listener2) {
			this.listener2 = listener2;
		}
	@Override
	public void onData(DialogHolder result) {
		if(result.action.equals(ContentDialog.ACTION_OK)){
			initViews();
			dismiss();
		}else if(result.action.equals(ContentDialog.ACTION_CANCEL)){
			// updateCheckBox is always built in the constructor, so it is non-null here; when it
			// is ticked, the latest version code is stored as skipped.
			if(updateCheckBox.isChecked()){
			   InitService.setSkipVersion(AppStore.getSettings().LastVersion.VersionCode,context);
			}
			if(listener2!=null) {
                listener2.onCancel();
            }
			dismiss();
		}
	}
	@Override
	public void show() {
		super.show();
	}
}
