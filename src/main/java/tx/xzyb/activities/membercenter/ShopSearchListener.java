package tx.xzyb.activities.membercenter;

import android.content.Intent;

import tx.exchange.util.SearchCallback;

/**
 * Opens the shop search screen with the text typed in the search dialog.
 */
class ShopSearchListener implements SearchCallback {
	final Index index;

	ShopSearchListener(Index index) {
		this.index = index;
	}

	@Override
	public void onSearch(String searchtext) {
		Intent intent = new Intent(index, ShopSearchActivity.class);
		// The key "searchValue" must match what ShopSearchActivity reads; empty text is passed on
		// unchanged.
		intent.putExtra("searchValue", searchtext);
		index.startActivity(intent);
	}
}
