/*
 * Click handler for ContentDialog's negative button: if a listener is set, it passes it a
 * DialogHolder with ACTION_OK and the dialog; otherwise the click does nothing.
 */
package tx.exchange.util;

import android.view.View;

class OkClickListener implements android.view.View.OnClickListener
	{
		
		final ContentDialog dialog;

		OkClickListener(ContentDialog contentdialog)
		{
			dialog = contentdialog;
		}

		public void onClick(View view)
		{
			if(dialog.listener!=null){
				DialogHolder result=new DialogHolder();
				result.action=ContentDialog.ACTION_OK;
				result.dialog=dialog;
				dialog.listener.onData(result);
			}
		}
	}
