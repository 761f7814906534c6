/*
 * Caches the name and arrow-icon views of a recycled parent-category row.
 */
package tx.exchange.util;

import android.widget.ImageView;
import android.widget.TextView;

class ParentViewHolder {
	TextView name;
	ImageView icon;
	final ParentCategoryAdapter adapter;

	ParentViewHolder(ParentCategoryAdapter base) {
		adapter = base;
	}
}
