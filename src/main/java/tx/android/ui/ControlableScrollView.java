/*
 * ScrollView without a vertical scrollbar that turns scroll position and touch events into hook
 * methods, which are empty here, for subclasses. Reaching the bottom or the top posts a task 100
 * ms later, lifting a finger posts a check 200 ms later, and moving calls onTouchMoved at once.
 */
package tx.android.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ControlableScrollView extends ScrollView {
	ScrollListener scrollListener;

	private boolean listenerEnabled = true;
	long lastScrollTime = 0;
	long lastEventTime = 0;
	int scrollCount = 0;

	public ControlableScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.setVerticalScrollBarEnabled(false);
	}

	public ControlableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setVerticalScrollBarEnabled(false);
	}

	public ControlableScrollView(Context context) {
		super(context);
		this.setVerticalScrollBarEnabled(false);
	}

	protected void onReachBottom() {

	}

	protected void onTouchReleased() {

	}

	protected void onReachTop() {

	}

	protected void onTouchMoved() {

	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		super.onScrollChanged(x, y, oldX, oldY);
		if (listenerEnabled) {
			// The bottom counts as reached when the visible height plus the scroll offset reaches
			// the full range, for example height 800 plus scroll 1200 against range 2000.
			// getHeight() > 0 skips views that haven't been measured yet.
			if (this.getHeight() > 0
					&& (this.getHeight() + this.getScrollY() >= this
							.computeVerticalScrollRange())) {
				// Each scroll change creates a new Handler, so several tasks can be pending after
				// quick scrolling.
				Handler handle = new Handler();
				handle.postDelayed(new ScrollEndNotifier(this), 100);
			} else {
				if (this.getScrollY() == 0) {
					Handler handle = new Handler();
					handle.postDelayed(new ScrollSettleTask(this), 100);
				}
			}
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			this.onTouchMoved();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			Handler handle = new Handler();
			handle.postDelayed(new ScrollPositionChecker(this), 200);
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * When disabled, scroll changes post nothing, but touch handling still runs.
	 */
	public void setEnbleListener(boolean enable) {
		this.listenerEnabled = enable;
	}

	public void setOnScrollListener(ScrollListener listener) {
		this.scrollListener = listener;
	}

}
