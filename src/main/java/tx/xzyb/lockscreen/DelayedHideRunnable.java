/*
 * Posted by onShare() with a 500 ms delay; running it calls moveToBackground(false), so no ad
 * reload follows.
 */
package tx.xzyb.lockscreen;

class DelayedHideRunnable implements Runnable {
    final LockScreenFragment fragment;

    DelayedHideRunnable(LockScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.moveToBackground(false);
    }
}
