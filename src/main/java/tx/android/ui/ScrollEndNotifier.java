/*
 * A posted task that calls the scroll view's onReachBottom and then, if a ScrollListener is
 * registered, its onScrollEnd with the view.
 */
package tx.android.ui;

class ScrollEndNotifier implements Runnable{
	final ControlableScrollView scrollView;
	
	ScrollEndNotifier(ControlableScrollView scrollView){
		this.scrollView = scrollView;
	}
	
	@Override
	public void run() {
		scrollView.onReachBottom();
		if(scrollView.scrollListener!=null){
    		scrollView.scrollListener.onScrollEnd(scrollView);
    	}
	}
}
