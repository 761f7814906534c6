package tx.xzyb.activities.membercenter;

import android.view.View;

/**
 * Hides the letter overlay of the city list again after a letter was picked.
 */
class HideViewRunnable implements Runnable {
	final ChooseCity chooser;

	HideViewRunnable(ChooseCity chooser) {
		this.chooser = chooser;
	}

	@Override
	public void run() {
		// GONE rather than INVISIBLE, so the overlay takes no layout space once hidden.
		chooser.overlayView.setVisibility(View.GONE);
	}
}
