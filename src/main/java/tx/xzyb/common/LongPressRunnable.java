/*
 * Repeats a RepeatView's long press. Each run reports one long-press repeat, then reposts itself
 * after the view's longPressInterval for as long as the view stays pressed.
 */
package tx.xzyb.common;

import android.util.Log;

class LongPressRunnable implements Runnable {
	final RepeatView view;
	
	LongPressRunnable(RepeatView view){
		this.view = view;
	}

    @Override
    public void run() {
    	Log.d("RepeatButton", "mRepeaterThread run()");
    	
        view.dispatchLongPressRepeat(false);
        
        if (view.isPressed()) {
        	Log.d("RepeatButton", "mRepeaterThread run() press");
            // Keep repeating as long as the button is pressed
            view.postDelayed(this, view.longPressInterval);
        }
    }
}
