/*
 * Handles a tap on a city row. It stores the row's key as the location city, returns it in the
 * CITY extra with a city-chosen action and result code 128, and finishes the chooser. The
 * location-failed placeholder row is ignored, so the chooser stays open.
 */
package tx.xzyb.activities.membercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import tx.android.city.CityStore;
import app.xzyb.IntentActions;
import tx.exchange.util.LabelItem;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseCity chooser;
	CityItemClickListener(ChooseCity chooser){
		this.chooser=chooser;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LabelItem item = (LabelItem) chooser.cityListView.getAdapter().getItem(position);
		if(!"定位失败".equals(item.getKey())){
			Intent intent = new Intent(IntentActions.CITY_CHOSEN_ACTION);
			intent.putExtra("CITY", item.getKey());
			CityStore.setLocationCity(item.getKey());
			chooser.setResult(128, intent);
			chooser.finish();
		}
	}

}
