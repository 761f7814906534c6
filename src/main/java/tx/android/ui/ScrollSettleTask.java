/*
 * A posted task that calls the scroll view's onTouchReleased when it runs.
 */
package tx.android.ui;

class ScrollSettleTask implements Runnable{
	final ControlableScrollView scrollView;
	
	ScrollSettleTask(ControlableScrollView scrollView){
		this.scrollView = scrollView;
	}
	
	@Override
	public void run() {
		scrollView.onTouchReleased();
	}
}
