/*
 * Opens the city chooser for a result under request code 128, so the activity's onActivityResult
 * must look for 128 to read the choice.
 */
package app.activities;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.ChooseCity;

class ChooseCityClickListener implements View.OnClickListener {

	final BaseSherlockActivity activity;
	ChooseCityClickListener(final BaseSherlockActivity activity1){
		activity = activity1;
	}
	
	@Override
	public void onClick(View v) {
		 Intent intent = new Intent(activity.getApplicationContext(),ChooseCity.class);
		 activity.startActivityForResult(intent,128);
	}

}
