/*
 * Click handler for ContentDialog's positive button: if the dialog has a listener, it sends it a
 * DialogHolder carrying ACTION_CANCEL and the dialog; otherwise the click does nothing.
 */
package tx.exchange.util;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener
	{
		
		final ContentDialog dialog;

		CancelClickListener(ContentDialog contentdialog)
		{
			dialog = contentdialog;
		}

		public void onClick(View view)
		{
			if(dialog.listener!=null){
				DialogHolder result=new DialogHolder();
				result.action=ContentDialog.ACTION_CANCEL;
				result.dialog=dialog;
				dialog.listener.onData(result);
			}
		}
	}
