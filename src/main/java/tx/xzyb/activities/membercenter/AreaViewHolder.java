/*
 * Caches a row's letter header and name views for AreaAdapter's view recycling.
 */
package tx.xzyb.activities.membercenter;

import android.widget.TextView;

class AreaViewHolder{
	TextView labelView;
	TextView nameView;
	final AreaAdapter adapter;
	AreaViewHolder(AreaAdapter adapter){
		this.adapter = adapter;
	}
}
