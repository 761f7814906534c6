/*
 * Opens a fixed social-media profile page in an external app when the matching button on the about
 * screen is clicked.
 */
package tx.xzyb.activities.membercenter.other;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenWeiboListener implements View.OnClickListener {

	final AboutUs activity;
	
	OpenWeiboListener(AboutUs aboutUs) {
		activity = aboutUs;
	}

	@Override
	public void onClick(View view) {
		// A fixed address; ACTION_VIEW hands it to whichever installed app handles http links,
		// usually a browser.
		Uri uri = Uri.parse("http://m.weibo.com/samplecompany");  
	    Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
	    activity.startActivity(intent);
	}

}
