/*
 * Click handler that reports a delete confirmation through the owning DeleteActionCallback's
 * listener.
 */
package tx.exchange.util;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	final DeleteActionCallback owner;
	DeleteClickListener(DeleteActionCallback owner) {
		this.owner=owner;
	}
	public void onClick(View v) {

		owner.listener.onDeleteConfirmed();
	}
}
