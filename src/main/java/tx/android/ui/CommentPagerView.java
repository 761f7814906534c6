/*
 * Abstract scrolling list that loads data one page at a time. loadNextPage shows the loading view
 * and calls the subclass's requestPage. The subclass later posts results or errors through
 * sendResultMessage or sendErrorMessage, which go to a CommentPagerHandler. Reaching the bottom of
 * the scroll, or calling loadMore, asks for another page while total is positive and currentPage
 * is at most pageCount.
 */
package tx.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.xzyb.R;
import app.android.ViewIds;

public abstract class CommentPagerView<T> extends ControlableScrollView {

	/**
	 * The what codes that sendErrorMessage and sendResultMessage put on their messages.
	 */
	static int MSG_ERROR = 0;
	static int MSG_SUCCESS = 1;

	/**
	 * Page number starting at 1 and passed to requestPage; reset sets it back to 1.
	 */
	public int currentPage = 1;
	public int pageSize = 6;

	/**
	 * Both are zeroed by reset. While total is 0, onReachBottom and loadMore request nothing.
	 */
	int total = 0;
	int pageCount = 0;
	boolean loading = false;

	/**
	 * Receives the result and error messages sent below.
	 */
	Handler handler = new CommentPagerHandler(this);

	public CommentPagerView(Context context) {
		super(context);
		this.initView(context);
	}

	public CommentPagerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}

	public CommentPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	/**
	 * Inflates the pager layout into this view and hides the loading, error, empty and end views;
	 * the error view also gets a touch listener. These steps are skipped in the layout editor.
	 */
	private void initView(Context context) {
		LayoutInflater inflate = LayoutInflater.from(context);
		inflate.inflate(R.layout.pagerview, this);
		if (!isInEditMode()) {
			this.getErrorView().setOnTouchListener(
					new CommentPagerTouchListener(this));
			this.getLoadingView().setVisibility(GONE);
			this.getErrorView().setVisibility(GONE);
			this.getEmptyView().setVisibility(GONE);
			this.getOverView().setVisibility(GONE);
		}

	}

	public abstract View createItemView(T data);

	public void loadNextPage() {
		if (!loading) {
			loading = true;
			showLoading();
			// A second call does nothing while loading is true. currentPage is not advanced here;
			// with the defaults, this asks for page 1 with size 6.
			requestPage(currentPage, pageSize);
		}
	}

	public abstract void requestPage(int page, int size);

	public abstract int countItems(List<T> data);

	protected void addItemView(View view) {
		LinearLayout flwlayout = this.getDataWarp();
		flwlayout.addView(view);
	}

	/**
	 * The error text goes into the Bundle under "MSG"; an exception without a message stores null.
	 */
	protected void sendErrorMessage(Exception e) {
		Message msg = new Message();
		msg.what = MSG_ERROR;
		Bundle b = new Bundle();
		b.putString("MSG", e.getMessage());
		msg.setData(b);
		handler.sendMessage(msg);
	}

	/**
	 * The total goes under "COUNT" and the list in msg.obj, where the handler can read them.
	 */
	protected void sendResultMessage(List<T> data, int total) {
		Message msg = new Message();
		msg.what = MSG_SUCCESS;
		Bundle b = new Bundle();
		b.putInt("COUNT", total);
		msg.setData(b);
		msg.obj = data;
		handler.sendMessage(msg);
	}

	/**
	 * Removes only the item views; the counters keep their values until reset.
	 */
	public void clearViews() {
		this.getDataWarp().removeAllViews();
	}

	public void reset() {
		total = 0;
		pageCount = 0;
		currentPage = 1;
	}

	protected void showLoading() {
		this.getErrorView().setVisibility(GONE);
		this.getEmptyView().setVisibility(GONE);
		this.getOverView().setVisibility(GONE);
		this.getLoadingView().setVisibility(VISIBLE);
	}

	protected void hideLoading() {
		this.getLoadingView().setVisibility(GONE);
	}

	/**
	 * 显示数据空提示
	 */
	protected void showEmpty() {

		this.getDataWarp().setVisibility(GONE);
		this.getErrorView().setVisibility(GONE);
		this.getOverView().setVisibility(GONE);
		this.getLoadingView().setVisibility(GONE);
		this.getEmptyView().setVisibility(VISIBLE);

	}

	protected void showFinished() {

		this.getDataWarp().setVisibility(VISIBLE);
		this.getErrorView().setVisibility(GONE);
		this.getLoadingView().setVisibility(GONE);
		this.getEmptyView().setVisibility(GONE);
		// The end marker appears only when there was more than one page; a pageCount of 0 or 1
		// hides it.
		if (pageCount > 1)
			this.getOverView().setVisibility(VISIBLE);
		else
			this.getOverView().setVisibility(GONE);

	}

	protected LinearLayout getDataWarp() {
		return (LinearLayout) findViewById(ViewIds.flowlayout);
	}

	ImageView getEmptyImageView() {
		return (ImageView) findViewById(ViewIds.imageViewEmpty);
	}

	public TextView getEmptyTextView() {
		return (TextView) findViewById(ViewIds.textEmpty);
	}

	public RelativeLayout getEmptyView() {
		return (RelativeLayout) findViewById(ViewIds.layoutEmpty);
	}

	TextView getErrorTextView() {
		return (TextView) findViewById(ViewIds.textViewError);
	}

	RelativeLayout getErrorView() {
		return (RelativeLayout) findViewById(ViewIds.layoutError);
	}

	RelativeLayout getLoadingView() {
		return (RelativeLayout) findViewById(ViewIds.layoutLoading);
	}

	RelativeLayout getOverView() {
		return (RelativeLayout) findViewById(ViewIds.layoutOver);
	}

	public int getPagesize() {
		return pageSize;
	}

	public int getTotal() {
		return total;
	}

	@Override
	protected void onReachBottom() {

		// Example: with total 20 and pageCount 4, currentPage 4 still loads, while at currentPage
		// 5 nothing is requested.
		if (total > 0 && currentPage <= pageCount)
			this.loadNextPage();
	}

	public void setEmptyImageRsid(int rid) {
		this.getEmptyImageView().setImageResource(rid);
	}

	public void setEmptyText(String text) {
		this.getEmptyTextView().setText(text);
	}

	public void setPagesize(int size) {
		this.pageSize = size;
	}

	/**
	 * Uses the same condition as onReachBottom, for callers that are not scrolling.
	 */
	public void loadMore() {
		if (total > 0 && currentPage <= pageCount)
			this.loadNextPage();
	}

}
