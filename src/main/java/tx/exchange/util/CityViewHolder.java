/*
 * Caches a recycled row's header and name TextViews so getView needs no lookups.
 */
package tx.exchange.util;

import android.widget.TextView;

class CityViewHolder
{
	TextView alphaView;
	TextView nameView;
	final CityListAdapter adapter;

	CityViewHolder(CityListAdapter citylistadapter)
	{
		adapter = citylistadapter;
	}
}
