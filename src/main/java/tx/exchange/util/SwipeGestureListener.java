/*
 * Gesture callbacks for SwipeHintDialog that act only on flings; each callback returns false.
 */
package tx.exchange.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeGestureListener implements GestureDetector.OnGestureListener
{
	final SwipeHintDialog dialog;

	SwipeGestureListener(SwipeHintDialog swipehintdialog)
	{
		dialog = swipehintdialog;
	}

	public boolean onDown(MotionEvent motionevent)
	{
		return false;
	}

	public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
	{
		// Only a rightward fling counts: the end x must exceed the start x by more than
		// minDistance, with horizontal speed above minVelocity. With the defaults 20 and 0, a
		// fling from x 100 to 150 dismisses, while 150 to 100 does nothing. Without a listener
		// nothing happens.
		if ((motionevent.getX() - motionevent1.getX()) <= (float) dialog.minDistance || Math.abs(f) <= (float) dialog.minVelocity)
			if (motionevent1.getX() - motionevent.getX() > (float) dialog.minDistance && Math.abs(f) > (float) dialog.minVelocity)
				if (dialog.listener != null)
				{
					dialog.dismiss();
					dialog.listener.onSwipeDismiss(dialog);
				}
		return false;
	}

	public void onLongPress(MotionEvent motionevent)
	{
	}

	public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
	{
		return false;
	}

	public void onShowPress(MotionEvent motionevent)
	{
	}

	public boolean onSingleTapUp(MotionEvent motionevent)
	{
		return false;
	}
}
