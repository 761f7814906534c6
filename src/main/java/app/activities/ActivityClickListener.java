/*
 * Hands each click on its view to the activity's toggleDrawer, so the bound view opens or closes
 * the drawer.
 */
package app.activities;

import android.view.View;

class ActivityClickListener implements View.OnClickListener{
	final BaseSherlockActivity activity;
	ActivityClickListener(final BaseSherlockActivity activity1){
		activity = activity1;
	}
	
	@Override
	public void onClick(View v) {
		activity.toggleDrawer();
	}
}
