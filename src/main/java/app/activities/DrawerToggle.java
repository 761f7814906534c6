/*
 * Wraps ActionBarDrawerToggle and passes the drawer, icon and description resources straight to
 * it. The open and close callbacks only defer to the base class. activity1 is kept as a field,
 * while activity is the one handed to the base constructor.
 */
package app.activities;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggle extends android.support.v4.app.ActionBarDrawerToggle {
	
	
	final BaseSherlockActivity activity;
	DrawerToggle(final BaseSherlockActivity activity1,Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, drawerLayout, drawerImageRes,  openDrawerContentDescRes,  closeDrawerContentDescRes);
		
		this.activity = activity1;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
	}

}
