/*
 * Paged scrolling view that loads ads through AdApi and lays them out in two columns, each new
 * item going under the shorter column. loadPage issues a request only for one category name,
 * onAdsLoaded hands results to the superclass through sendData and passes area and business names
 * to the loader. createView builds a hidden Aditem per Ad, addItemView puts items into one lazily
 * created RelativeLayout, and placeItem positions them. The hosting activity sets filters such as
 * city, area or category and then calls reset to clear layout state and load again.
 */
package tx.xzyb.activities.membercenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

import tx.android.ui.NetImageContainerView;
import app.android.utils.ScreenUtils;
import app.xzyb.R;
import app.xzyb.ViewCallback;
import tx.xzyb.data.Ad;
import tx.exchange.util.Aditem;
import tx.exchange.util.CollectAditem;
import tx.exchange.util.XzybPagerView;
import tx.xzyb.service.AdApi;
import tx.xzyb.service.AdListCallback;

public class AdsPagerView extends XzybPagerView<Ad> implements AdListCallback {
	private SelectionListener loader;
	Aditem firstItem;
	Aditem secondItem;
	RelativeLayout itemContainer;
	ViewCallback parentContext;
	private String categoryName;
	private String area;
	private String businessArea;
	private String city;
	private String orderby;
	private String orderType;
	private String keyword = "";
	private int categoryId;

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
		// Changing the category also resets paging, so the next load does not continue the old
		// category's page count.
		resetPaging();
	}

	private ImageView searchHandler;
	private int offset = 0;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	private AdsPagerViewCallback helper;

	int columnWidth = 0;
	private List<BroadcastReceiver> receivers = null;

	public AdsPagerView(Context context) {
		super(context);
	}

	public AdsPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdsPagerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	CollectAditem collectItem = null;
	private Object lock = new Object();

	// Places the item in the shorter of the two columns
	synchronized void placeItem(Aditem item) {
		// firstItem and secondItem hold the last item of the left and right columns. The first
		// item goes top-left, the second to its right with a 10px gap, and each later one goes
		// below the column whose last item ends higher, with ties going left. Example: left bottom
		// 300, right bottom 250 puts the item under the right column.
		synchronized (lock) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					columnWidth, LayoutParams.WRAP_CONTENT);
			if (firstItem == null) {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

				firstItem = item;
			} else {
				if (secondItem == null) {
					params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					params.addRule(RelativeLayout.RIGHT_OF, firstItem.getId());
					params.setMargins(10, 0, 0, 0);
					secondItem = item;
				} else
				{
					if (firstItem.getBottom() <= secondItem.getBottom()) {
						params.addRule(RelativeLayout.BELOW, firstItem.getId());
						params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						params.setMargins(0, 10, 0, 0);
						firstItem = item;
					} else {
						params.addRule(RelativeLayout.BELOW,
								secondItem.getId());
						params.addRule(RelativeLayout.ALIGN_LEFT,
								secondItem.getId());
						params.setMargins(0, 10, 0, 0);
						secondItem = item;
					}

				}
			}

			item.setLayoutParams(params);

			item.setVisibility(View.VISIBLE);
		}

	}

	// Loads images of items near the visible area and releases the others
	private synchronized void loadVisibleImages() {
		if (itemContainer != null) {
			// This category's images are refreshed as they are added in addItemView, so the
			// visibility pass skips them.
			if (getCategoryName().equals("精美壁纸")) {
				return;
			}
			int currentTop = this.getScrollY();
			int windowHeight = this.getHeight();

			// With threshold 1, a child whose top t satisfies scrollY - height <= t <= scrollY +
			// 2*height is loaded and the rest are reset. Example: scrollY 1000, height 800 loads
			// tops from 200 to 2600.
			int loadedThreshold = 1;
			int count = itemContainer.getChildCount();
			for (int i = 0; i < count; i++) {
				View view = itemContainer.getChildAt(i);
				// A child without the image container ends the pass for all later children, not
				// just that one.
				if (view.findViewById(R.id.netImageContainerView1) == null) {
					return;
				}
				NetImageContainerView container = (NetImageContainerView) view
						.findViewById(R.id.netImageContainerView1);

				int top = view.getTop();
				if (currentTop - windowHeight * loadedThreshold > top
						|| currentTop + windowHeight * (1 + loadedThreshold) < top) {
					container.reset();
				} else {
					container.load();
				}

			}
		}
	}

	@Override
	public synchronized View createView(Ad requestedItem) {

		Aditem itemView = new Aditem(getContext());
		itemView.setAd(requestedItem);
		itemView.setTag(requestedItem);
		// The id combines type and ad id, e.g. DataType 2 and AdId 37 give 200037; placeItem uses
		// these ids in RIGHT_OF, BELOW and ALIGN_LEFT rules, so they stay distinct only while AdId
		// is below 100000.
		itemView.setId(requestedItem.DataType * 100000 + requestedItem.AdId);

		itemView.setOnClickListener(new AdOpenListener(this));
		itemView.setLoader(new AditemSelectListener(this));
		// Items start invisible, and placeItem is the step that makes them VISIBLE.
		itemView.setVisibility(View.INVISIBLE);

		return itemView;
	}

	public String getArea() {
		return area;
	}

	public String getCity() {
		return city;
	}

	public String getBusscenter() {
		return this.businessArea;
	}

	public SelectionListener getLoader() {
		return loader;
	}

	/**
	 * Clearing the container and both column trackers makes the next addItemView build a new
	 * container and the next placeItem start a fresh top row.
	 */
	public void reset() {
		clearItems();
		resetPaging();
		itemContainer = null;
		firstItem = null;
		secondItem = null;
		collectItem = null;
		loadNextPage();
	}

	/**
	 * Area and business area exclude each other; setting one clears the other.
	 */
	public void setArea(String area) {
		this.area = area;
		this.businessArea = "";

	}

	public void setBusscenter(String businessArea) {
		this.businessArea = businessArea;
		this.area = "";
	}

	public void setCategoryId(int id) {
		categoryId = id;
	}

	/**
	 * A new city clears both area filters and the offset.
	 */
	public void setCity(String city) {
		this.city = city;
		this.area = "";
		this.businessArea = "";
		this.offset = 0;

	}

	public void setLoader(SelectionListener loader) {
		this.loader = loader;

	}

	/**
	 * helper is created only here, and loadPage passes it to AdApi, so this must run before any
	 * load.
	 */
	public void setParentContext(ViewCallback parentContext) {
		this.parentContext = parentContext;
		this.helper = new AdsPagerViewCallback(this);
	}

	public void setReceivers(List<BroadcastReceiver> receivers) {
		this.receivers = receivers;
	}

	@Override
	public void onAdsLoaded(List<Ad> items, int total,
			List<String> areaNames, List<String> businessNames) {
		
		int oldCount = currentPage;
		super.sendData(items, total);
		// The loader gets the area and business names after the superclass has taken the page.
		if (loader != null) {
			loader.onSelected(areaNames, businessNames);
		}
	}

	@Override
	public void onError(Exception error) {
		sendError(error);
	}

	@Override
	public void loadPage(int currentPage, int pages) {
		String targetCity = this.city;
		// The nationwide city name is sent as an empty city.
		if (targetCity.equals("全国")) {
			targetCity = "";
		}
		// For any other category name no request is made, so nothing loads.
		if (getCategoryName().equals("精美壁纸")) {
			AdApi repo = new AdApi(helper);
			repo.getAdCollections(this, getCategoryName(), currentPage, pages,
					targetCity, this.area, businessArea, getKeyword());
		}

	}

	public ImageView getSearchHandler() {
		return searchHandler;
	}

	public void setSearchHandler(ImageView searchHandler) {
		this.searchHandler = searchHandler;
	}

	boolean loading2 = false;

	@Override
	protected void onTouchMoved() {
	}

	@Override
	protected void onReachTop() {
		// The flag is set and cleared within the same call, so it only blocks a nested call made
		// while loadVisibleImages runs.
		if (!loading2) {
			loading2 = true;
			loadVisibleImages();

			loading2 = false;
		}
	}

	public String getOrderby() {
		return orderby;
	}

	public void setOrderby(String orderby) {
		this.orderby = orderby;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public int getCategoryid() {
		return categoryId;
	}

	@Override
	protected synchronized void addItemView(View itemView) {
		if (itemContainer == null) {

			// Two columns share the width left after 30px of spacing, e.g. a 1080px screen gives
			// columns of 525px.
			columnWidth = (ScreenUtils.getScreenWidth(getContext()) - 30) / 2;
			RelativeLayout container = new RelativeLayout(getContext());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 0, 0, 10);
			if (getCategoryName().equals("精美壁纸")) {
				layoutParams.weight = 1;
			} else {
				layoutParams.weight = 2;
			}

			container.setLayoutParams(layoutParams);
			itemContainer = container;
			super.addItemView(itemContainer);
		}
		itemContainer.addView(itemView);
		itemView.postInvalidate();
		itemContainer.postInvalidate();
		// Images for this category are refreshed right away because loadVisibleImages returns
		// early for it.
		if (getCategoryName().equals("精美壁纸")) {
			Aditem item = (Aditem) itemView;
			item.refreshImage();
		}

	}
}
