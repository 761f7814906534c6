/*
 * Polls a ControlableScrollView every 200 ms, recording scrollY in scrollCount whenever it has
 * moved. It calls onReachTop once a check finds the same position as the previous check.
 */
package tx.android.ui;

import android.os.Handler;

class ScrollPositionChecker implements Runnable{
	final ControlableScrollView scrollView;
	
	ScrollPositionChecker(ControlableScrollView scrollView){
		this.scrollView= scrollView;
	}
	
	@Override
    public void run() {
      // keep polling until the scroll position stops changing
      if(scrollView.getScrollY() != scrollView.scrollCount){
        scrollView.scrollCount = scrollView.getScrollY();
        Handler handler = new Handler();
        // A fresh checker is posted for each poll, so the chain ends only when the position is
        // unchanged.
        handler.postDelayed(new ScrollPositionChecker(scrollView), 200);
      }else{
        scrollView.onReachTop();
      }
    }

}
