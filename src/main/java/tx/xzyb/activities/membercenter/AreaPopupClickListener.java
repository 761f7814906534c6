/*
 * On click, opens a CityPickerDialog over the AdSquare's areas, anchored top-left just below the
 * action bar. The pick goes to an AreaSelectCallback that keeps this listener as its route back to
 * the AdSquare.
 */
package tx.xzyb.activities.membercenter;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

import app.android.utils.ScreenUtils;
import app.xzyb.R;
import tx.exchange.util.CityPickerDialog;

class AreaPopupClickListener implements OnClickListener {

	final AdSquare adSquare;
	AreaPopupClickListener(AdSquare adSquare){
		this.adSquare = adSquare;
	}
	
	@Override
	public void onClick(View v) {
		CityPickerDialog customDialog = new CityPickerDialog(adSquare, R.style.transparentdialog,
		 	   		  adSquare.areas,adSquare.getSupportActionBar().getHeight()+ScreenUtils.dipToPx(adSquare,40));
		        Window dialogWindow = customDialog.getWindow();
		        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		        layoutParams.x = 0;
		        // The action bar height plus 40 dp in pixels, the same offset passed to the dialog
		        // constructor. The fresh LayoutParams replaces the window's attributes as a whole.
		        layoutParams.y = adSquare.getSupportActionBar().getHeight()+ScreenUtils.dipToPx(adSquare,40);
		        
		        dialogWindow.setAttributes(layoutParams);
				dialogWindow.setGravity(Gravity.LEFT|Gravity.TOP);
		        customDialog.setCanceledOnTouchOutside(true);
		        customDialog.setOnCityPickListener(new AreaSelectCallback(this));
		        customDialog.show();
		        // The area arrow stays red while the dialog is open; AreaSelectCallback sets it
		        // back after a pick.
		        this.adSquare.viewState.maskArrow.setImageResource(R.drawable.ico_arrow_down_red);
	}

}
