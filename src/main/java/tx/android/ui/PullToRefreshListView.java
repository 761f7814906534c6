/*
 * ListView whose first row is a header that turns a downward drag at the top of the list into a
 * refresh request. pullState moves among tap, pull, release and refreshing: onScroll switches
 * between pull and release as the header is dragged past a threshold, onPullMove stretches the
 * header through its top padding, and on finger lift onTouchEvent starts refreshing and calls the
 * ActionCallback. The owner ends a refresh with resetPullState. Because the list registers itself
 * as its own scroll listener, an outside listener given to setOnScrollListener is kept and fed
 * each scroll event after the list's own handling.
 */
package tx.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.xzyb.R;
import app.android.StringIds;
import app.android.ViewIds;

public class PullToRefreshListView extends ListView implements
		AbsListView.OnScrollListener {

	/**
	 * Values for pullState; the header starts in TAP_TO_REFRESH and returns to it through
	 * resetPullState.
	 */
	private static final int TAP_TO_REFRESH = 1;
	private static final int PULL_TO_REFRESH = 2;
	private static final int RELEASE_TO_REFRESH = 3;
	private static final int REFRESHING = 4;
	private OnScrollListener scrollListener;
	private LayoutInflater inflater;
	private RelativeLayout headerView;
	private TextView headerText;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView lastUpdatedText;
	private RotateAnimation flipAnimation;
	private RotateAnimation reverseFlipAnimation;
	private ActionCallback refreshListener;
	int pullState;
	private int headerPaddingTop;
	private int touchStartY;
	private int headerHeight;
	private int scrollState;
	/**
	 * Set when a fling reaches the header so later fling callbacks keep jumping back to the first
	 * item; cleared on idle or on any touch.
	 */
	private boolean reselectTop;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeader(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initHeader(context);
	}

	/** Set up the refresh header with animation. */
	private void initHeader(Context context) {
		// Both animations turn the arrow half a turn about its centre in 250 ms, and fillAfter
		// holds it at the final angle until clearAnimation.
		flipAnimation = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setInterpolator(new LinearInterpolator());
		flipAnimation.setDuration(250);
		flipAnimation.setFillAfter(true);

		reverseFlipAnimation = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		reverseFlipAnimation.setInterpolator(new LinearInterpolator());
		reverseFlipAnimation.setDuration(250);
		reverseFlipAnimation.setFillAfter(true);

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		headerView = (RelativeLayout) inflater.inflate(
				R.layout.pull_to_refresh_header, this, false);

		headerText = (TextView) headerView
				.findViewById(ViewIds.pull_to_refresh_text);
		arrowImage = (ImageView) headerView
				.findViewById(ViewIds.pull_to_refresh_image);
		progressBar = (ProgressBar) headerView
				.findViewById(ViewIds.pull_to_refresh_progress);
		lastUpdatedText = (TextView) headerView
				.findViewById(ViewIds.pull_to_refresh_updated_at);

		arrowImage.setMinimumHeight(50);
		headerView.setOnClickListener(new PullToRefreshClickListener(this));
		// The header's own top padding is saved so resets can restore it after dragging has
		// changed it.
		headerPaddingTop = headerView.getPaddingTop();
		pullState = TAP_TO_REFRESH;
		// The header becomes list position 0, which is why the list selects position 1 to hide it.
		addHeaderView(headerView);
		// Goes to the superclass directly, since this class overrides setOnScrollListener to store
		// the caller's listener instead.
		super.setOnScrollListener(this);

		// Measured now because headerHeight is needed for the pull thresholds before the header
		// has been laid out.
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
	}

	/** For pull refreshing. */
	private void onPullMove(MotionEvent event) {
		// Only the batched history samples of the move are applied, and only while the state is
		// RELEASE_TO_REFRESH.
		int historySize = event.getHistorySize();
		for (int i = 0; i < historySize; i++) {
			if (pullState == RELEASE_TO_REFRESH) {
				// With vertical fading edges on, the scroll bar is hidden during the drag; finger
				// lift turns it back on.
				if (isVerticalFadingEdgeEnabled())
					setVerticalScrollBarEnabled(false);
				int eventY = (int) event.getHistoricalY(i);
				// Padding follows the drag beyond the header height, damped by 1.7 and truncated:
				// start 100, sample 400, header 60 gives (400-100-60)/1.7 = 141; a 30-pixel drag
				// gives -17.
				int topPadding = (int) (((eventY - touchStartY - headerHeight) / 1.7));
				headerView.setPadding(headerView.getPaddingLeft(), topPadding,
						headerView.getPaddingRight(),
						headerView.getPaddingBottom());
			}
		}
	}

	/** Measures the given view so its height is known before layout. */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// Width is measured against an unspecified parent size; height is exact for a fixed
		// positive layout height, otherwise unspecified so the header takes its natural height.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0,
				p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec
					.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	private void resetHeaderPadding() {
		headerView.setPadding(headerView.getPaddingLeft(), headerPaddingTop,
				headerView.getPaddingRight(), headerView.getPaddingBottom());
	}

	/**
	 * Resets the list to a normal state after a refresh; public, so that the refresh listener's
	 * owner ends the refresh when its work is done.
	 */
	public void resetPullState() {
		// Does nothing if already in TAP_TO_REFRESH, so repeated calls change nothing.
		if (pullState != TAP_TO_REFRESH) {
			pullState = TAP_TO_REFRESH;
			resetHeaderPadding();
			headerText.setText(StringIds.pull_to_refresh_tap_label);
			arrowImage.setImageResource(R.drawable.ic_pulltorefresh_arrow);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
		}
	}

	/** Prepares the list view for a refresh. */
	public void startRefreshing() {
		// Restores the header's saved padding so it sits at normal size while the progress bar
		// shows.
		resetHeaderPadding();
		// Update the UI.
		arrowImage.setVisibility(View.GONE);
		arrowImage.setImageDrawable(null);
		progressBar.setVisibility(View.VISIBLE);
		headerText.setText(StringIds.pull_to_refresh_refreshing_label);

		// Set our internal state.
		pullState = REFRESHING;
	}

	/** Notifies the refresh listener. */
	public void notifyRefresh() {
		// With no refresh listener set, only the log entry is made.
		Log.d("PullToRefreshListView", "onRefresh");
		if (refreshListener != null) {
			refreshListener.onAction();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Selecting position 1 scrolls past the header so the list opens on the first adapter
		// item; setAdapter does the same.
		setSelection(1);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Pull handling runs only while the finger drags the list and no refresh is in progress.
		if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && pullState != REFRESHING) {
			if (firstVisibleItem == 0) {
				arrowImage.setVisibility(View.VISIBLE);
				// Release threshold: with headerHeight 60, a header bottom of 80 or more, or a
				// header top of 0 or more, switches to release; a bottom of 79 with a negative top
				// goes to pull.
				if ((headerView.getBottom() >= headerHeight + 20 || headerView.getTop() >= 0)
						&& pullState != RELEASE_TO_REFRESH) {
					headerText.setText(StringIds.pull_to_refresh_release_label);
					arrowImage.clearAnimation();
					arrowImage.startAnimation(flipAnimation);
					pullState = RELEASE_TO_REFRESH;
				} else if (headerView.getBottom() < headerHeight + 20 && pullState != PULL_TO_REFRESH) {
					headerText.setText(StringIds.pull_to_refresh_pull_label);
					// Coming from tap the arrow has not flipped, so no reverse animation runs;
					// coming from release it turns back.
					if (pullState != TAP_TO_REFRESH) {
						arrowImage.clearAnimation();
						arrowImage.startAnimation(reverseFlipAnimation);
					}
					pullState = PULL_TO_REFRESH;
				}
			} else {
				// Once the header scrolls off, the arrow is hidden and the state reset.
				arrowImage.setVisibility(View.GONE);
				resetPullState();
			}
		} else if (scrollState == OnScrollListener.SCROLL_STATE_FLING && firstVisibleItem == 0
				&& pullState != REFRESHING) {
			// A fling that reaches the header snaps back to position 1 instead of showing it, and
			// reselectTop keeps doing so for the rest of that fling.
			setSelection(1);
			reselectTop = true;
		} else if (reselectTop && scrollState == OnScrollListener.SCROLL_STATE_FLING) {
			setSelection(1);
		}

		// The outside listener sees every scroll event after the list's own handling.
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		// Idle ends a fling, so snapping back stops.
		if (this.scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			reselectTop = false;
		}
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int y = (int) event.getY();
		// Any touch cancels the fling snap-back.
		reselectTop = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (!isVerticalScrollBarEnabled()) {
				setVerticalScrollBarEnabled(true);
			}
			if (getFirstVisiblePosition() == 0 && pullState != REFRESHING) {
				// On lift the threshold is headerHeight itself, without the extra 20 used while
				// scrolling, and the state must already be release.
				if ((headerView.getBottom() >= headerHeight || headerView
						.getTop() >= 0)
						&& pullState == RELEASE_TO_REFRESH) {
					pullState = REFRESHING;
					startRefreshing();
					notifyRefresh();
				} else if (headerView.getBottom() < headerHeight
						|| headerView.getTop() <= 0) {
					// Otherwise the header is put back to tap state and hidden by selecting
					// position 1.
					resetPullState();
					setSelection(1);
				}
			}
			break;
		case MotionEvent.ACTION_DOWN:
			touchStartY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			onPullMove(event);
			break;
		}

		// The event always reaches ListView, so normal scrolling still happens.
		return super.onTouchEvent(event);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		setSelection(1);
	}

	public void setLastUpdated(CharSequence lastUpdated) {
		// Null hides the last-updated line instead of showing empty text.
		if (lastUpdated != null) {
			lastUpdatedText.setVisibility(View.VISIBLE);
			lastUpdatedText.setText(lastUpdated);
		} else {
			lastUpdatedText.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets the interface called when the list refreshes.
	 * 
	 * @param refreshListener
	 *            The interface listener to notify.
	 */
	public void setOnRefreshListener(ActionCallback refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Does not replace the list's own registration; the listener only receives forwarded
		// calls.
		scrollListener = l;
	}
}
