/*
 * Scroll view that passes its current vertical offset to the listener set through
 * setOnScrollListener on each touch event. On ACTION_UP it also posts a blank message to
 * scrollHandler, a ScrollPollHandler holding this view, with a 5 ms delay. Exceptions in this step
 * are caught, so super.onTouchEvent still runs.
 */
package tx.exchange.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

@SuppressLint("HandlerLeak")
public class ScrollViewWidget extends ScrollView {
	ScrollListener scrollListener;

	/**
	 * 垂直滚动位置
	 */
	int scrollY;

	/**
	 * 滚动轮询处理器
	 */
	Handler scrollHandler = new ScrollPollHandler(this);

	public ScrollViewWidget(Context context) {
		super(context);
	}

	public ScrollViewWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			if (scrollListener != null) {
				// The offset is read before super.onTouchEvent, so it reflects the position before
				// this event's own scrolling.
				scrollY = this.getScrollY();
				scrollListener.onScroll(scrollY);
			}
			switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:
				Message msg = scrollHandler.obtainMessage();
				scrollHandler.sendMessageDelayed(msg, 5); // 延迟0.005秒后发送
			}
		} catch (Exception ex) {
			ex.getMessage();
		}
		return super.onTouchEvent(ev);
	}

	public void setOnScrollListener(ScrollListener listener) {
		this.scrollListener = listener;
	}

}
