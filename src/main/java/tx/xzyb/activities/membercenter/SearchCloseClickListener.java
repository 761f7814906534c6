package tx.xzyb.activities.membercenter;

import android.view.View;

/**
 * Closes the search text part of the header again; setText opens it.
 */
class SearchCloseClickListener implements View.OnClickListener {
	final ProductSearchHalder halder;

	SearchCloseClickListener(ProductSearchHalder halder) {
		this.halder = halder;
	}

	@Override
	public void onClick(View v) {
		// GONE rather than INVISIBLE, so the hidden part takes no room in the header.
		halder.getRightWarp().setVisibility(View.GONE);
	}
}
