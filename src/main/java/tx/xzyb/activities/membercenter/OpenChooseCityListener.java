package tx.xzyb.activities.membercenter;

import android.content.Intent;
import android.view.View;

/**
 * Starts ChooseCity through the fragment for a result, so the reply is delivered to the fragment
 * with request code 1234.
 */
class OpenChooseCityListener implements View.OnClickListener {
	final AdSquareFragment owner;
	OpenChooseCityListener(final AdSquareFragment owner) {
		this.owner=owner;
	}		
	
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), ChooseCity.class);
		this.owner.startActivityForResult(intent, 1234);
	}
}
