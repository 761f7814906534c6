/*
 * Removes the lock view from the root layout only when the animation ends, so the view stays on
 * screen for the whole animation. Start and repeat do nothing.
 */
package app.activities;

import android.view.animation.Animation;

class LockScreenAnimationListener implements Animation.AnimationListener{
	
	final LockScreenActivity activity;
	LockScreenAnimationListener(final LockScreenActivity activity1){
		activity = activity1;
	}


	@Override
	public void onAnimationEnd(Animation animation) {

			activity.rootLayout.removeView(activity.lockView);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
	
}
