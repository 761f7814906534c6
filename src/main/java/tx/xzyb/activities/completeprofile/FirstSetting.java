/*
 * Final setup page after tags. It lets the user open the default lock background screen, toggle
 * the keyguard checkbox, and finish to Index. The checkbox starts from the saved disableKeyguard
 * string and is written back by its click listener.
 */
package tx.xzyb.activities.completeprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.android.TXApplication;
import app.xzyb.R;
import app.activities.BaseSherlockActivity;
import tx.xzyb.activities.membercenter.Index;

public class FirstSetting extends BaseSherlockActivity {

	private View getDefaultScreenLayout() {
		return findViewByIdTyped(LinearLayout.class, R.id.layoutDftscreen);
	}

	final CheckBox getDisableKeyguardCheckBox() {
		return findViewByIdTyped(CheckBox.class, R.id.chkDisableOrlScreen);
	}

	private Button getEnterButton() {
		return (Button) findViewById(R.id.btnEnter);
	}

	/**
	 * Shared by the enter button and the action bar home item. It opens Index, clears base state
	 * and finishes this page.
	 */
	final void returnToIndex() {
		Intent intent = new Intent(this, Index.class);
		this.startActivity(intent);
		this.clearState();
		this.finish();
	}

	@Override
	protected void onInitedHook() {
		getDefaultScreenLayout().setOnClickListener(new FirstSettingLockBgClickListener(this));

		String disableKeyguardChecked = TXApplication.instance.getSavedString("disableKeyguard");
		// A missing or empty value, or "1", means unchecked. Any other stored value, such as the
		// "0" written by DisableKeyguardClickListener, means checked.
		if (disableKeyguardChecked == null || disableKeyguardChecked.equals("") || disableKeyguardChecked.equals("1")) {
			this.getDisableKeyguardCheckBox().setChecked(false);
		} else {
			this.getDisableKeyguardCheckBox().setChecked(true);
		}
		this.getDisableKeyguardCheckBox().setOnClickListener(new DisableKeyguardClickListener(this));

		this.getEnterButton().setOnClickListener(new FirstSettingNextClickListener(this));
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		this.setContentView(R.layout.activity_firstsetting);
		// Runs after setContentView, because the hook looks up views in this layout.
		this.onInitedHook();
	}

	/**
	 * Every menu item is reported as handled, but only home acts.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			this.returnToIndex();
		}
		return true;
	}

}
