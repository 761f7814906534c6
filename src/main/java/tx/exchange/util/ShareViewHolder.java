/*
 * Caches one share row's icon and name views so AppShareAdapter can rebind recycled rows.
 */
package tx.exchange.util;

import android.widget.ImageView;
import android.widget.TextView;

class ShareViewHolder {
	final AppShareAdapter owner;

	ShareViewHolder(AppShareAdapter owner) {
		this.owner = owner;
	}

	ImageView iconView;
	TextView nameView;
}
