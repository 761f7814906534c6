/*
 * Forwards each Aditem selected through the AditemCallback to the pager view's placeItem.
 */
package tx.xzyb.activities.membercenter;

import tx.exchange.util.Aditem;
import tx.exchange.util.AditemCallback;

class AditemSelectListener implements AditemCallback {
	final AdsPagerView pagerView;
	AditemSelectListener(AdsPagerView pagerView) {
		this.pagerView = pagerView;
	}
	
	public void onSelected(Aditem v1) {
		pagerView.placeItem(v1);
	}	
}
