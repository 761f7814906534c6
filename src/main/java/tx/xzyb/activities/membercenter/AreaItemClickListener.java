/*
 * Returns the tapped CityItem to the calling screen. Its name and letter go into an Intent set as
 * the result with code 128, and then the ChooseArea activity finishes.
 */
package tx.xzyb.activities.membercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import tx.exchange.util.CityItem;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseArea area;
	AreaItemClickListener(ChooseArea area) {
		this.area=area;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CityItem item = (CityItem) this.area.listView.getAdapter().getItem(position);
	
		Intent intent = new Intent(this.area,Index.class);
		intent.putExtra("AREANAME", item.getName());
		intent.putExtra("AREATYPE", item.getLetter());
		this.area.setResult(128, intent);
		this.area.finish();
	}
}
