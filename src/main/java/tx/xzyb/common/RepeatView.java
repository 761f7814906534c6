/*
 * A clickable, focusable LinearLayout that turns a click or a long press into a stream of listener
 * calls. performClick and performLongClick record a start time, zero a counter and post the
 * matching runnable. That runnable calls dispatchClickRepeat or dispatchLongPressRepeat and
 * reposts itself every clickInterval or longPressInterval while the view is pressed. A touch up,
 * or a key up on Enter or the D-pad center, removes both runnables and clears the start times. The
 * listener gets the milliseconds since the start and a count that rises by one per call.
 */
package tx.xzyb.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A view that will repeatedly call a 'listener' method as long as the view
 * is pressed
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class RepeatView extends LinearLayout {
    private RepeatListener listener;

    /**
     * Elapsed-realtime mark of the current long press; zero means no long-press sequence is
     * running.
     */
    private long pressStartTime = 0;

    private int repeatCount = 0;

    /**
     * Elapsed-realtime mark of the current click sequence; zero means none is running.
     */
    private long clickStartTime = 0;

    private int clickCount = 0;

    /**
     * Delay between long-press repeats in milliseconds; setRepeatListener replaces it.
     */
    long longPressInterval = 1000;
    /**
     * Delay between click repeats in milliseconds; setRepeatListener does not change it.
     */
    long clickInterval = 100;
    
	public RepeatView(Context context) {
		super(context);
		setFocusable(true);
		setLongClickable(true);
		setClickable(true);
	}

	public RepeatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		setLongClickable(true);
		setClickable(true);
	}

	 public RepeatView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFocusable(true);
		setLongClickable(true);
		setClickable(true);
	}

	private void resetPressStartTime() {
        pressStartTime = 0;
    }

    /**
     * Field initializers run before the constructor bodies, so this runnable exists before any
     * click or long click can post it.
     */
    private Runnable longPressRunner = new LongPressRunnable(this);

    final void dispatchLongPressRepeat(boolean end) {
    	Log.d("RepeatButton", "mRepeaterThread run() end=" + end);
    	
        long now = SystemClock.elapsedRealtime();
        if (listener != null) {
            // Example: with a long press at 5000 ms and a 1000 ms interval, the calls get
            // durations of about 0, 1000 and 2000 with counts 0, 1 and 2. An end call would pass
            // -1 without advancing the counter.
            listener.onLongPressRepeat(this, now - pressStartTime, end ? -1 : repeatCount++);
        }
    }


    private void resetClickStartTime() {
        clickStartTime = 0;
    }

    private Runnable clickRunner = new ClickRepeatRunnable(this);

    final void dispatchClickRepeat(boolean end) {
    	Log.d("RepeatButton", "mRepeaterThread run() end=" + end);
        
        long now = SystemClock.elapsedRealtime();
        if (listener != null) {
            // Works the same way as the long-press dispatch, but uses the click timer and counter.
            listener.onClickRepeat(this, now - clickStartTime,end ? -1 : clickCount++);
        }
    }

    /**
     * The interval sets only the long-press delay; click repeats keep clickInterval.
     */
    public void setRepeatListener(RepeatListener listener, long interval) {
    	Log.d("RepeatButton", "setRepeatListener interval=" + interval);
    	
        this.listener = listener;
        longPressInterval = interval;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_CENTER:
        case KeyEvent.KEYCODE_ENTER:
        	// For Enter and D-pad center, the key down is reported as handled whatever the
        	// superclass returns.
        	super.onKeyDown(keyCode, event);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	Log.d("RepeatButton", "onKeyUp keyCode=" + keyCode);
    	
        switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_CENTER:
        case KeyEvent.KEYCODE_ENTER:

            // Both runnables are removed so that no repeat fires after release; zeroing the start
            // times marks both sequences as stopped.
            removeCallbacks(longPressRunner);
            removeCallbacks(clickRunner);
            
            if (pressStartTime != 0){
            	Log.d("RepeatButton", "onKeyUp mStart=" + pressStartTime);
            	resetPressStartTime();
            }
            
            if (clickStartTime != 0){
            	resetClickStartTime();
            }
            
            super.onKeyUp(keyCode, event);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
        	Log.d("RepeatButton", "onTouchEvent UP");
        	
            // On release, both repeat loops are stopped before the superclass handles the up
            // event.
            removeCallbacks(longPressRunner);
            removeCallbacks(clickRunner);
            
            if (pressStartTime != 0){
            	resetPressStartTime();
            }
            
            if (clickStartTime != 0){
            	resetClickStartTime();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
    	Log.d("短按", "短按");
        // Each click restarts the timer and counter, so every click begins a fresh sequence at
        // count 0.
        clickStartTime = SystemClock.elapsedRealtime();
        clickCount = 0;
        // Posting instead of calling directly runs the first repeat on a later pass of the UI
        // message queue.
        post(clickRunner);
        return true;
    }


    @Override
    public boolean performLongClick() {
    	Log.d("RepeatButton", "performLongClick");

    	// Each long click restarts its own timer and counter, separately from the click sequence.
    	pressStartTime = SystemClock.elapsedRealtime();
        repeatCount = 0;
        post(longPressRunner);
        return true;
    }
   

}
