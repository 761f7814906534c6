package tx.xzyb.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On screen off it turns the lock screen back to its main page, so the next screen-on shows the
 * lock page.
 */
class ScreenChangeReceiver extends BroadcastReceiver {

	final LockScreen screen;

	ScreenChangeReceiver(LockScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Index 1 is the main lock page the class comment names.
		screen.viewPager.setCurrentItem(1);
	}

}
