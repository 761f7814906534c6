/*
 * Toggles the category chooser's main view between gone and visible on each click. Showing it
 * calls the chooser callback's onConfirm, and hiding it calls onCancel.
 */
package tx.xzyb.activities.membercenter;

import android.view.View;

class AdCategoryVisibilityListener implements View.OnClickListener{
	final AdCategorychoose categoryChooser;
	AdCategoryVisibilityListener(AdCategorychoose categoryChooser){
		this.categoryChooser=categoryChooser;
	}

	@Override
	public void onClick(View v) {
		if(categoryChooser.getMainView().getVisibility() == View.GONE){
			categoryChooser.getMainView().setVisibility(View.VISIBLE);
		    categoryChooser.callback.onConfirm();
		}else{
			categoryChooser.getMainView().setVisibility(View.GONE);
		    categoryChooser.callback.onCancel();
		}
	}

}
