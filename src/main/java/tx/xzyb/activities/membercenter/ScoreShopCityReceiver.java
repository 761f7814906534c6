/*
 * On a CITY_CHOSEN_ACTION broadcast with a non-blank CITY extra, points the fragment's shop pager
 * at that city, resets it and records the city. Any exception, including a null action, is printed
 * and dropped.
 */
package tx.xzyb.activities.membercenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.android.utils.CommonUtils;
import app.xzyb.IntentActions;

class ScoreShopCityReceiver extends BroadcastReceiver {

	final ScoreShopFragment fragment;

	ScoreShopCityReceiver(ScoreShopFragment f) {
		fragment = f;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String action = intent.getAction();
			if (action.equals(IntentActions.CITY_CHOSEN_ACTION)) {
				String cityName = intent.getStringExtra("CITY");
				if (!CommonUtils.isBlank(cityName)) {
					fragment.shopPagerView.setCity(cityName);
					// Reset after setCity, so the pager restarts from its first page with the new
					// city.
					fragment.shopPagerView.resetState();
					fragment.city = cityName;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
