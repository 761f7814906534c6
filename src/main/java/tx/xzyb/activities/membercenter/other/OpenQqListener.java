/*
 * Opens a fixed web page from the about screen when a button is clicked, leaving the choice of app
 * to the system.
 */
package tx.xzyb.activities.membercenter.other;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenQqListener implements View.OnClickListener {

	final AboutUs activity;
	
	OpenQqListener(AboutUs aboutUs) {
		activity = aboutUs;
	}

	@Override
	public void onClick(View view) {
		// ACTION_VIEW on an http URI lets the system pick a browser or another app registered for
		// that address.
		Uri uri = Uri.parse("http://t.qq.com/sampleapp");  
	    Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
	    activity.startActivity(intent);
	}

}
