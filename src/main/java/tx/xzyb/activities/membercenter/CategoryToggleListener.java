/*
 * Shows or hides the fragment's sub-category containers. The container tagged with the clicked
 * category flips between visible and gone, and every other container in subContainers is hidden.
 */
package tx.xzyb.activities.membercenter;

import android.view.View;

import tx.xzyb.data.AdCategory;
import tx.exchange.util.TwogradeCategoryContainer;

class CategoryToggleListener implements View.OnClickListener {
	final AdSquareFragment owner;
	CategoryToggleListener(final AdSquareFragment owner){
		this.owner=owner;
	}

	public void onClick(View v) {
		AdCategory p1=(AdCategory)v.getTag();
		for (TwogradeCategoryContainer t : this.owner.subContainers) {
			AdCategory categoryTag = (AdCategory)t.getTag();
			// Matching relies on AdCategory.equals against each container's tag.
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
