/*
 * Behaves like CategoryToggleListener: the container whose tag equals the clicked category toggles
 * its visibility, and every other container in subContainers is set to GONE.
 */
package tx.xzyb.activities.membercenter;

import android.view.View;

import tx.xzyb.data.AdCategory;
import tx.exchange.util.TwogradeCategoryContainer;

class CategoryToggleTapListener implements View.OnClickListener {
	final AdSquareFragment owner;
	
	CategoryToggleTapListener(final AdSquareFragment owner) {
		this.owner=owner;
	}
	
	public void onClick(View v) {
		AdCategory p1=(AdCategory)v.getTag();
		for (TwogradeCategoryContainer t : this.owner.subContainers) {
			AdCategory categoryTag = (AdCategory)t.getTag();
			if (p1.equals(categoryTag)) {
				if (t.getVisibility() == View.GONE)
					t.setVisibility(View.VISIBLE);
				else
					t.setVisibility(View.GONE);
			}
			else {
				t.setVisibility(View.GONE);
			}
		}
	}
}
