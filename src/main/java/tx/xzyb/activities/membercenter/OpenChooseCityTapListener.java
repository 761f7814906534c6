package tx.xzyb.activities.membercenter;

import android.content.Intent;
import android.view.View;

/**
 * Opens ChooseCity from the owning fragment with request code 1234, so the chosen result returns
 * to that fragment.
 */
class OpenChooseCityTapListener implements View.OnClickListener {
	final AdSquareFragment owner;
	OpenChooseCityTapListener(final AdSquareFragment owner){
		this.owner=owner;
	}	
	
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(),ChooseCity.class);
		this.owner.startActivityForResult(intent, 1234);
	}
}
