/*
 * Consumes every touch on the view it is set on by always returning true, so the event goes no
 * further.
 */
package tx.android.ui;

import android.view.MotionEvent;
import android.view.View;

class DeleteLayoutTouchBlocker implements View.OnTouchListener {
	final DeleteAbleLayout layout;
	
	DeleteLayoutTouchBlocker(DeleteAbleLayout layout){
		this.layout = layout;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
