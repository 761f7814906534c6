/*
 * Animation listener that removes the score text view from the score layout once the animation
 * ends. The start and repeat callbacks do nothing.
 */
package tx.xzyb.lockscreen;

import android.view.animation.Animation;

class RemoveViewAnimationListener implements Animation.AnimationListener {
    final LockScreenFragment screen;
    RemoveViewAnimationListener( LockScreenFragment lockScreenFragment) {
        this.screen = lockScreenFragment;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        screen.scoreLayout.removeView(screen.scoreText);
    }
}
