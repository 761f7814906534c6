/*
 * Jumps the city list to the row mapped to the tapped letter and shows that row's section text in
 * the overlay. It then schedules cityHelper on overlayHandler 1500 ms later, removing any pending
 * run first so each tap restarts the delay. Letters missing from cityIndexMap do nothing.
 */
package tx.xzyb.activities.membercenter;

import android.view.View;

import tx.exchange.util.StringCallback;

class CityLetterListener implements StringCallback {
	final ChooseCity chooser;

	CityLetterListener(ChooseCity chooser) {
		this.chooser = chooser;
	}

	@Override
	public void onResult(String letter) {
		if (chooser.cityIndexMap.get(letter) != null) {
			int index = chooser.cityIndexMap.get(letter);
			chooser.cityListView.setSelection(index);
			chooser.overlayView.setText(chooser.sections[index]);
			chooser.overlayView.setVisibility(View.VISIBLE);
			chooser.overlayHandler.removeCallbacks(chooser.cityHelper);
			chooser.overlayHandler.postDelayed(chooser.cityHelper, 1500);
		}
	}

}
