/*
 * Opens the product's web site in an external app when the underlined link on the about screen is
 * tapped.
 */
package tx.xzyb.activities.membercenter.other;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenSiteListener implements View.OnClickListener {

	final AboutUs activity;
	
	OpenSiteListener(AboutUs aboutUs) {
		activity = aboutUs;
	}

	@Override
	public void onClick(View view) {
		// A fixed address; ACTION_VIEW hands it to whichever installed app handles http links,
		// usually a browser.
		Uri uri = Uri.parse("http://m.sampleapp.example");  
	    Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
	    activity.startActivity(intent);
	}

}
