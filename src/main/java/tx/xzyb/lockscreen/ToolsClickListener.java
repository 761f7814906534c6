/*
 * Each click builds a fresh LockScreenAdManager for the owning LockScreenFragment and calls
 * favoriteAd; nothing is kept between clicks.
 */
package tx.xzyb.lockscreen;

import android.view.View;

import tx.xzyb.service.LockScreenAdManager;

class ToolsClickListener implements View.OnClickListener {

	ToolsClickListener(LockScreenFragment lockScreenFragment) {
		this.owner = lockScreenFragment;
	}

	LockScreenFragment owner;
	

	@Override
	public void onClick(View arg0) {
		LockScreenAdManager lockScreenAdManager = new LockScreenAdManager(owner);
		lockScreenAdManager.favoriteAd();

	}

}
