/*
 * Abstract scrolling list that fills a container from the pagerview layout one page at a time and
 * shows a loading, error, empty or end-of-list panel around it. A subclass implements loadPage to
 * fetch data and reports through sendData or sendError, which post a Message to the handler
 * instead of changing views directly; createView builds one item's view for addItemView.
 * loadNextPage only starts while loading is false, and onReachBottom calls it while total is
 * positive and currentPage has not passed pageCount. clearItems empties the views and resetPaging
 * resets the counters, so they are separate steps.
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

public abstract class PagerView<T> extends ControlableScrollView {

	/**
	 * 1-based page number and page size handed to loadPage; both are public, so callers may change
	 * them between loads.
	 */
	public int currentPage = 1;
	public int pagesize = 10;
	int total = 0;
	int pageCount = 0;
	/**
	 * Set by loadNextPage; while true, reaching the bottom or calling loadNextPage starts no new
	 * request.
	 */
	boolean loading = false;
	static int errorWhat = 0;
	static int dataWhat = 1;
	Handler handler = new PagerHandler(this);

	public PagerView(Context ctx) {
		super(ctx);
		initView(ctx);
	}

	public PagerView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		initView(ctx);
	}

	public PagerView(Context ctx, AttributeSet attrs,
			int defStyle) {

		super(ctx, attrs, defStyle);
		initView(ctx);

	}

	private void initView(Context context) {

		LayoutInflater.from(context).inflate(R.layout.pagerview, this);
		// Only on a device, not in the layout editor, are the panels hidden and the error panel
		// given a touch listener.
		if (!isInEditMode()) {
			getErrorView().setOnTouchListener(
					new PagerTouchListener(this));
			getLoadingView().setVisibility(GONE);
			getErrorView().setVisibility(GONE);
			getEmptyView().setVisibility(GONE);
			getOverView().setVisibility(GONE);
		}

	}

	public abstract View createView(T data);

	public void loadNextPage() {
		if (!loading) {
			loading = true;
			showLoading();
			loadPage(currentPage, pagesize);
		}

	}

	public abstract void loadPage(int page, int pagesize);

	protected void addItemView(View view) {
		getDataWarp().addView(view);

	}

	/**
	 * The exception message, possibly null, goes under "MSG" with code errorWhat.
	 */
	protected void sendError(Exception ex) {
		Message msg = new Message();
		msg.what = errorWhat;
		Bundle bundle = new Bundle();
		bundle.putString("MSG", ex.getMessage());
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	protected void sendData(List<T> data, int page) {

		Message msg = new Message();
		msg.what = dataWhat;
		Bundle bundle = new Bundle();
		// The argument named page is the total item count (callers pass their response's Count),
		// stored under "COUNT", which the handler reads back.
		bundle.putInt("COUNT", page);
		msg.setData(bundle);
		msg.obj = data;

		handler.sendMessage(msg);
	}

	public void clearItems() {
		getDataWarp().removeAllViews();
	}

	public void resetPaging() {
		total = 0;
		pageCount = 0;
		currentPage = 1;
	}

	protected void showLoading() {

		getErrorView().setVisibility(GONE);

		getEmptyView().setVisibility(GONE);

		getOverView().setVisibility(GONE);

		getLoadingView().setVisibility(VISIBLE);

	}

	protected void hideLoading() {

		// GONE drops the loading panel's space from the layout.
		getLoadingView().setVisibility(GONE);

	}

	protected void showEmpty() {

		// The data container stays hidden after this until showOverView makes it visible again;
		// showLoading leaves it as is.
		getDataWarp().setVisibility(GONE);

		getErrorView().setVisibility(GONE);

		getOverView().setVisibility(GONE);

		getLoadingView().setVisibility(GONE);

		getEmptyView().setVisibility(VISIBLE);

	}

	protected void showOverView() {

		getDataWarp().setVisibility(VISIBLE);

		getErrorView().setVisibility(GONE);

		getLoadingView().setVisibility(GONE);

		getEmptyView().setVisibility(GONE);

		// Example: pageCount 1 hides the end panel, pageCount 2 shows it.
		if (pageCount > 1)
			getOverView().setVisibility(VISIBLE);
		else
			getOverView().setVisibility(GONE);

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
		return pagesize;
	}

	public int getTotal() {
		return total;
	}

	@Override
	protected void onReachBottom() {

		// Since total starts at 0 and resetPaging sets it to 0, the first page must come from a
		// direct loadNextPage call.
		if (total > 0 && currentPage <= pageCount)
			loadNextPage();
	}

	public void setEmptyImageRsid(int id) {
		getEmptyImageView().setImageResource(id);
	}

	public void setEmptyText(String text) {

		getEmptyTextView().setText(text);

	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

}
