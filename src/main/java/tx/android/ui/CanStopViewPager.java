/*
 * ViewPager whose paging can be frozen. With scrolling off, every scrollTo call is dropped, so the
 * pager doesn't move. With interception off, touches pass to the child views instead of the pager.
 * Both flags start enabled.
 */
package tx.android.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CanStopViewPager extends ViewPager {

	private boolean scanScrollEnabled;
	private boolean interceptEnabled;

	public CanStopViewPager(Context context) {
		super(context);
		scanScrollEnabled = true;
		interceptEnabled = true;
		
	}

	public CanStopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		scanScrollEnabled = true;
		interceptEnabled = true;
		
	}
	
	public boolean isScanScrollEnabled() {
		return scanScrollEnabled;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (interceptEnabled)
			return super.onInterceptTouchEvent(ev);
		else
			return false;
	}
	
	@Override
	public void scrollTo(int x, int y) {
		// Dropping scrollTo stops both dragged and programmatic page moves that go through this
		// method.
		if (scanScrollEnabled) {
			super.scrollTo(x, y);
		}
	 }
	
	public void setIntercept(boolean interceptEnabled) {
		this.interceptEnabled = interceptEnabled;
	}
	
	public void setScanScroll(boolean scrollEnabled) {
		scanScrollEnabled = scrollEnabled;
	}

}
