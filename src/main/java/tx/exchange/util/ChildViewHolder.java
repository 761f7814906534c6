package tx.exchange.util;

import android.widget.TextView;

/**
 * Cached name view for one child category row.
 */
class ChildViewHolder {
	TextView nameView;
	final ChildCategoryAdapter adapter;

	ChildViewHolder(ChildCategoryAdapter base) {
		adapter = base;
	}
}
