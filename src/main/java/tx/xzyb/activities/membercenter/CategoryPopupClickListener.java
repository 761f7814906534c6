/*
 * On click, opens a CategoryDialog built on AdSquare.viewState, anchored top-left below the action
 * bar. The chosen category goes to a CategoryPopupTitleCallback that keeps this listener for
 * access to the AdSquare.
 */
package tx.xzyb.activities.membercenter;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

import app.android.utils.ScreenUtils;
import app.xzyb.R;
import tx.exchange.util.CategoryDialog;

class CategoryPopupClickListener implements OnClickListener {
		
	final AdSquare adSquare;
	CategoryPopupClickListener(AdSquare adSquare){
		this.adSquare = adSquare;
	}
	
	@Override
	public void onClick(View arg0) {
				 CategoryDialog customDialog = new CategoryDialog(adSquare, R.style.transparentdialog,
			 		   		  adSquare.viewState,adSquare.getSupportActionBar().getHeight()+ScreenUtils.dipToPx(adSquare,40));
			        Window dialogWindow = customDialog.getWindow();
			        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

			        layoutParams.x = 0;
			        // The action bar height plus 40 dp in pixels, matching the constructor
			        // argument and the area popup, so both dialogs open at the same spot.
			        layoutParams.y = adSquare.getSupportActionBar().getHeight()+ScreenUtils.dipToPx(adSquare,40);
			      
			        dialogWindow.setAttributes(layoutParams);
					dialogWindow.setGravity(Gravity.LEFT|Gravity.TOP);
			        customDialog.setCanceledOnTouchOutside(true);
			        customDialog.setListener(new CategoryPopupTitleCallback(this));
			        customDialog.show();
			        // Marks the category arrow red; arrowIcon is a different view from the area
			        // popup's maskArrow.
			        adSquare.viewState.arrowIcon.setImageResource(R.drawable.ico_arrow_down_red);
	}
}
