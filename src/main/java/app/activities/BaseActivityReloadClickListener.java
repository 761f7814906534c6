/*
 * Retries loading by calling BaseActivity.loadData on every click of the reload view.
 */
package app.activities;

import android.view.View;

class BaseActivityReloadClickListener implements View.OnClickListener {

	final BaseActivity activity;

	BaseActivityReloadClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadData();
	}
}
