/*
 * Opens AdsActivity for the tapped ad, reading the Ad stored as the clicked view's tag and passing
 * its AdId and DataType as the "id" and "type" extras.
 */
package tx.xzyb.activities.membercenter;

import android.content.Intent;
import android.view.View;

import app.activities.AdsActivity;
import tx.xzyb.data.Ad;

class AdOpenListener implements View.OnClickListener {
	final AdsPagerView pagerView;
	
	AdOpenListener(final AdsPagerView pagerView){
		this.pagerView = pagerView;
	}	
	
	public void onClick(View v) {
		Intent intent = new Intent(pagerView.getContext(), AdsActivity.class);
		Ad ad = (Ad) v.getTag();
		intent.putExtra("id", ad.AdId);
		intent.putExtra("type", ad.DataType);
		pagerView.getContext().startActivity(intent);				
	}
}
