/*
 * Repeats a RepeatView's click. Each run reports one click repeat to the view, then reposts itself
 * after the view's clickInterval for as long as the view stays pressed.
 */
package tx.xzyb.common;

import android.util.Log;

class ClickRepeatRunnable implements Runnable {
    final RepeatView view;

    ClickRepeatRunnable(RepeatView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Log.d("RepeatButton", "mRepeaterThread run()");

        view.dispatchClickRepeat(false);

        if (view.isPressed()) {
            Log.d("RepeatButton", "mRepeaterThread run() press");
            // Keep repeating as long as the button is pressed
            view.postDelayed(this, view.clickInterval);
        }
    }
}
