/*
 * Slide target for the lock container. isActive calls setScanScroll(false) on the view pager and
 * hides the container, and reset restores both. setAlpha ignores its value.
 */
package tx.xzyb.lockscreen;

import android.view.View;

import app.xzyb.R;

class LockContainerToggle implements SlideTarget {
    final LockScreenFragment screen;
    LockContainerToggle( LockScreenFragment lockScreenFragment) {
        this.screen = lockScreenFragment;
    }
    @Override
    public void isActive() {
        screen.getViewPager()
                .setScanScroll(false);
        screen.rootView
                .findViewById(R.id.lockcontainer)
                .setVisibility(View.GONE);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void reset() {
        screen.getViewPager()
                .setScanScroll(true);
        screen.rootView
                .findViewById(R.id.lockcontainer)
                .setVisibility(View.VISIBLE);
    }

}
