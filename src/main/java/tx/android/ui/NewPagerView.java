/*
 * Abstract scrolling list that loads items page by page into a container inflated from the
 * pagerview layout, switching among loading, error, empty and end-of-list panels around it.
 * Subclasses implement loadPage to fetch a page and report back through sendData or sendError,
 * which wrap the outcome in a Message for the handler instead of changing views directly.
 * createView turns one item into a view, and addItemView or addRowView appends it. loadNextPage
 * starts a request only while loading is false, and onReachBottom calls it once total and
 * pageCount allow another page. clearItems and resetPaging reset the display and the paging
 * counters separately, so a full reload needs both.
 */
package tx.android.ui;

import android.content.Context;
import android.graphics.Color;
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

public abstract class NewPagerView<T> extends ControlableScrollView {

	/**
	 * 1-based page number passed to loadPage; resetPaging puts it back to 1.
	 */
	protected int currentPage = 1;
	int pagesize = 5;
	int total = 0;
	int pageCount = 0;
	/**
	 * Set by loadNextPage before a page is requested; while true, further loadNextPage calls do
	 * nothing.
	 */
	boolean loading = false;
	public int itemCount = 0;
	public int offset = 0;

	public int rowCount = 0;
	int rowOpen = 0;
	public boolean autoLoad = false;
	/**
	 * Message what codes that let the handler tell an error report from a data delivery.
	 */
	static int errorWhat = 0;
	static int dataWhat = 1;
	Handler handler = new NewPagerHandler(this);

	public NewPagerView(Context ctx) {
		super(ctx);
		initView(ctx);
	}

	public NewPagerView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		initView(ctx);
	}

	public NewPagerView(Context ctx, AttributeSet attrs, int defStyle) {

		super(ctx, attrs, defStyle);
		initView(ctx);

	}

	private void initView(Context context) {

		LayoutInflater.from(context).inflate(R.layout.pagerview, this);
		// Only on a device, not in a layout preview, is the error panel given a touch listener and
		// all four panels hidden, leaving just the data container.
		if (!isInEditMode()) {
			getErrorView().setOnTouchListener(
					new NewPagerTouchListener(this));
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
			// The current page and size are passed as they stand; this method does not advance
			// currentPage.
			loadPage(currentPage, pagesize);
		}

	}

	public abstract void loadPage(int page, int pagesize);

	protected void addItemView(View view) {
		getDataWarp().addView(view);
		// Tags the item with this pager's own top position in its parent at the moment of adding,
		// not the item's position.
		view.setTag(getTop());

	}

	/**
	 * Posts the exception's message under "MSG" with code errorWhat; the message may be null, and
	 * the Bundle then holds null.
	 */
	protected void sendError(Exception ex) {
		Message msg = new Message();
		msg.what = errorWhat;
		Bundle bundle = new Bundle();
		bundle.putString("MSG", ex.getMessage());
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	/**
	 * The argument named page is the total item count (callers pass their response's Count); it
	 * travels under the key "COUNT", and the list itself rides in msg.obj without copying.
	 */
	protected void sendData(List<T> data, int page) {

		Message msg = new Message();
		msg.what = dataWhat;
		Bundle bundle = new Bundle();
		bundle.putInt("COUNT", page);
		msg.setData(bundle);
		msg.obj = data;

		handler.sendMessage(msg);
	}

	public void clearItems() {

		// Besides removing the item views, resets the offset and row counters, but leaves the
		// paging counters to resetPaging.
		offset = 0;
		rowCount = 0;
		rowOpen = 0;
		getDataWarp().removeAllViews();
	}

	protected void addRowView(View view) {
		try {

			// The row is found by a fixed id, so only one such row exists under this pager at a
			// time, and every view after the first is added into it.
			RelativeLayout lv = (RelativeLayout) findViewById(123456789);

			if (lv == null) {
				lv = new RelativeLayout(getContext());
				lv.setLayoutParams(new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT));
				lv.setId(123456789);
				// On first use the new row holds the view and is followed by a transparent spacer
				// 10 pixels high, both appended to the data container.
				lv.addView(view);
				getDataWarp().addView(lv);
				RelativeLayout lv2 = new RelativeLayout(getContext());
				lv2.setLayoutParams(new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,10));
				lv2.setBackgroundColor(Color.TRANSPARENT);
				getDataWarp().addView(lv2);
			}

			else {
				lv.addView(view);
			}
			// Same tag as addItemView: this pager's top, not the view's.
			view.setTag(getTop());
		} catch (Exception ex) {
			ex.getMessage();
		}

	}

	public void resetPaging() {
		// With total back at 0, onReachBottom loads nothing until total is set again.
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

		// INVISIBLE rather than GONE keeps the loading panel's space in the layout.
		getLoadingView().setVisibility(View.INVISIBLE);

	}

	protected void showEmpty() {

		// Hides the data container itself; showLoading does not bring it back, only showOverView
		// does.
		getDataWarp().setVisibility(GONE);

		getErrorView().setVisibility(GONE);

		getOverView().setVisibility(GONE);

		getLoadingView().setVisibility(View.INVISIBLE);

		getEmptyView().setVisibility(VISIBLE);

	}

	protected void showOverView() {

		getDataWarp().setVisibility(VISIBLE);

		getErrorView().setVisibility(GONE);

		getLoadingView().setVisibility(GONE);

		getEmptyView().setVisibility(GONE);

		// The end panel appears only when there was more than one page: pageCount 1 leaves it
		// hidden, pageCount 2 shows it.
		if (pageCount > 1)
			getOverView().setVisibility(VISIBLE);
		else
			getOverView().setVisibility(GONE);

	}

	/**
	 * Each panel getter looks its view up by id on every call and returns null if the inflated
	 * layout lacks that id.
	 */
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

		// Example: with pageCount 5, currentPage 5 still loads and currentPage 6 does not. Since
		// total starts at 0, the first page has to be requested by calling loadNextPage directly.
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
		// Takes effect at the next loadNextPage call.
		this.pagesize = pagesize;
	}

}
