/*
 * Gives touch feedback for a load-more control. On press the view turns gray; on release its
 * background is reset and the PagerView loads the next page.
 */
package tx.android.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class PagerTouchListener implements View.OnTouchListener{
	final PagerView pagerView;
	PagerTouchListener(PagerView pagerView)
	{
		this.pagerView = pagerView;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
    	if(event.getAction() == MotionEvent.ACTION_DOWN){
    		v.setBackgroundColor(Color.GRAY);
    	}else if(event.getAction() == MotionEvent.ACTION_UP){
    		v.setBackgroundColor(android.R.color.transparent);
    		pagerView.loadNextPage();
    	}
		// Returning false keeps the event unconsumed for the view's other handling.
		return false;
	}
}
