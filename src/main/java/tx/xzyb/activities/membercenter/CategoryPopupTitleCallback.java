/*
 * Sets the action bar title to originalTitle, " - " and the chosen category, so each pick replaces
 * the previous suffix rather than adding to it.
 */
package tx.xzyb.activities.membercenter;

import tx.exchange.util.CategoryListener;

class CategoryPopupTitleCallback implements CategoryListener {

	final CategoryPopupClickListener popupHolder;
	CategoryPopupTitleCallback(CategoryPopupClickListener holder){
		this.popupHolder = holder;
	}
	
	@Override
	public void onSelect(String category) {
		  popupHolder.adSquare.getSupportActionBar().setTitle(
				  popupHolder.adSquare.originalTitle+" - "+category);
		
	}

}
