/*
 * On click, opens MyHomeActivity through the application context and then closes the drawer.
 */
package app.activities;

import android.content.Intent;
import android.view.View;

class MyHomeClickListener implements View.OnClickListener {

	final BaseSherlockActivity activity;
	MyHomeClickListener(final BaseSherlockActivity activity1){
		activity = activity1;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				activity.getApplicationContext(), MyHomeActivity.class);
		activity.startActivity(intent);
		activity.closeDrawer();
	}

}
