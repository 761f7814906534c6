/*
 * Shows the about screen: it inflates its layout, fills in the version name from resources and
 * underlines the site link. It also wires the site link and two social buttons to listeners that
 * each open a fixed web page in a browser. The menu key toggles the inherited side drawer, and the
 * action-bar home item closes the screen.
 */
package tx.xzyb.activities.membercenter.other;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import app.xzyb.R;
import app.activities.BaseSherlockActivity;

public class AboutUs extends BaseSherlockActivity {
	/**
	 * Each getter looks the view up again on every call instead of caching it, so the getters only
	 * work after setContentView has installed activity_about_us.
	 */
	private TextView getSiteLink() {
		return findViewByIdTyped(TextView.class, R.id.textView5);
	}
	
	private TextView getVersionText()
	{
		return findViewByIdTyped(TextView.class, R.id.textView1);
	}
	
	private Button getWeiboButton() {
		return findViewByIdTyped(Button.class, R.id.buttonSinaWeibo);
	}
	
	private Button getTencentButton() {
		return findViewByIdTyped(Button.class, R.id.buttonTencent);
	}
	
	@Override
	protected void onInitedHook() {
		// The version text comes from the versionname string resource, so it changes only when
		// that resource changes, not from package metadata.
		getVersionText().setText(getResources().getString(R.string.versionname));
		getSiteLink().getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
		// Each listener keeps a reference to this activity so that it can start the browser intent
		// from it.
		getSiteLink().setOnClickListener(new OpenSiteListener(this));
		
		getWeiboButton().setOnClickListener(new OpenWeiboListener(this));
		
		getTencentButton().setOnClickListener(new OpenQqListener(this));
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		
		// onInitedHook must run after setContentView, because every getter it calls resolves ids
		// inside the inflated layout and would otherwise get no view.
		onInitedHook();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;

		// the menu key toggles the side drawer
		if (KeyEvent.KEYCODE_MENU == keyCode)
		{
			// drawerLayout is inherited and may be null; without a drawer the menu key is still
			// swallowed and nothing happens.
			if (null != drawerLayout)
			{
				if (drawerLayout.isDrawerOpen(Gravity.LEFT))
					drawerLayout.closeDrawer(Gravity.LEFT);
				else
					drawerLayout.openDrawer(Gravity.LEFT);
			}

			// The menu key is reported as handled even when there is no drawer, so the base class
			// never sees it.
			result = true;
		}
		else
			result = super.onKeyDown(keyCode, event);

		return result;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the action-bar home item is acted on, by finishing the activity.
		switch (item.getItemId()) {
		case android.R.id.home:
			this.finish();
			break;
		}
		// Every item, handled or not, is reported as consumed, so no other menu handler gets a
		// chance at it.
		return true;
	}


}
