/*
 * Handles a tap on a city row by reading the CityItem at that position from the list's adapter,
 * reporting it to the dialog's listener if one is set, and then dismissing the dialog.
 */
package tx.exchange.util;

import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final CityPickerDialog dialog;

	CityItemClickListener(CityPickerDialog citypickerdialog)
	{
		dialog = citypickerdialog;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
	{
		CityItem city = (CityItem)dialog.cityList.getAdapter().getItem(i);
		String s = city.getName();
		String s1 = city.getLetter();
		if (dialog.listener != null)
			dialog.listener.onCityPicked(s1, s);
		dialog.dismiss();
	}
}
