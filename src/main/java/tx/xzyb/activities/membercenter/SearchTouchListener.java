package tx.xzyb.activities.membercenter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the header's search icon. It leaves the touch unhandled, so a click listener
 * set on the icon still gets it.
 */
class SearchTouchListener implements View.OnTouchListener {
	final ProductSearchHalder halder;

	SearchTouchListener(ProductSearchHalder halder) {
		this.halder = halder;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true here would consume every touch and stop click handling on the icon.
		return false;
	}
}
