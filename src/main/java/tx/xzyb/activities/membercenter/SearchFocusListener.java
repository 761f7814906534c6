/*
 * Stores focus in the activity's searching flag and, 500 ms later, runs KeyboardToggleRunnable.
 * That runnable reads the flag at run time, so the latest focus change wins.
 */
package tx.xzyb.activities.membercenter;

import android.os.Handler;
import android.view.View;
import android.view.View.OnFocusChangeListener;

class SearchFocusListener implements OnFocusChangeListener {
	
	final ShopSearchActivity activity;
	SearchFocusListener(ShopSearchActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		activity.searching = hasFocus;
		Handler handler = new Handler();
		handler.postDelayed(new KeyboardToggleRunnable(this),500);
	}

}
