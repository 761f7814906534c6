/*
 * Shows a paged product listing. loadPage asks ProductApi for a page using the current city,
 * ordering, filter and product name. onProducts reorders the reply into full-width products, then
 * half-width ones, then list rows, updates the running counts and passes the page to sendData.
 * createView and addItemView then build and place each row, with the first list row replaced by a
 * header that starts an activities request. onSelect and resetState clear the state and reload
 * from page one.
 */
package tx.xzyb.activities.membercenter;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import app.android.utils.ScreenUtils;
import app.xzyb.R;
import app.xzyb.ViewCallback;
import tx.xzyb.data.Activity;
import tx.xzyb.data.GetProductsResponse;
import tx.xzyb.data.Product;
import tx.xzyb.service.ActivitysCallback;
import tx.xzyb.service.ProductApi;
import tx.xzyb.service.ProductsListener;
import tx.xzyb.service.ProfileService;
import tx.exchange.util.ProductItem;
import tx.exchange.util.XzybNewPagerView;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ShopPagerView  extends XzybNewPagerView<Product> implements ProductsListener,ActivitysCallback,CategorySelectCallback {

	/**
	 * Counts list rows created since the last resetPaging. It starts at -1 so the first list row
	 * makes it 0, the value addItemView checks for.
	 */
	private int listIndex=-1;
	/**
	 * Running totals of full-width and half-width products across all pages since resetState.
	 * onProducts passes them to setOffset and setRowCount.
	 */
	private int fullWidthCount=0;
	private int halfWidthCount=0;
	/**
	 * Next free slot, 0 to 3, in the two-by-two half-width grid. A fifth or later half-width item
	 * before resetState gets no layout params and no id.
	 */
	public int gridIndex=0;
	private String city;
	private String filterType;
	private String orderby;
	private String orderType;

	ViewCallback parentContext;
	List<Activity> activities;
	
	private List<BroadcastReceiver> receivers = null;
	private View searchHandler;
	private String productName = "";
	
	LinearLayout headerLayout;

	public ShopPagerView(Context context) {
		super(context);
	}

	public ShopPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public ShopPagerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public View createView(Product obj) {
		ProductItem item = createItem(obj);
		item.setTag(obj);
		return item;
	}
	

	/**
	 * Builds the row for one product by OrderType: 2 is a full-width item, 0 a list row and 1 a
	 * half-width grid cell. Any other type returns null.
	 */
	private ProductItem createItem(Product obj) {
		
		ProductItem item=null;
		
		if (obj.OrderType==2){		// 全宽商品 one FullRow
			item=new ProductItem(getContext(),0,receivers);
			item.setFullWidthProduct(obj);
			item.setImageSize(ScreenUtils.getScreenWidth(getContext())-20, 0);
			item.setId(obj.Productid);
			item.reloadImage();
			
		} else if (obj.OrderType==0){		// list row
			item=new ProductItem(getContext(),2,receivers);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT,1);
			
			params.setMargins(0, 0, 0, 10);
			
			item.setLayoutParams(params);
			
			
			// The integer division runs before the multiplication, so a width of 1080 gives
			// (1080-20)/8 = 132, then 132*3 = 396.
			int leftHeight=(ScreenUtils.getScreenWidth(getContext())-20)/8*3;
			
			
			
			item.setProduct(obj);
			
			item.setImageSize(leftHeight, 0);
			item.setId(obj.Productid);
			item.reloadImage();
			listIndex++;
			
		} else if (obj.OrderType==1){	// two half grid layout
			
			item=new ProductItem(getContext(),1,receivers);
			
			int fullWidth= ScreenUtils.getScreenWidth(getContext())-20;
			// Each cell gets half the usable width. A width of 1080 gives fullWidth 1060,
			// overallWidth 530 and cell layouts 525 wide.
			int overallWidth=(fullWidth/2);
			
			
			// Slots fill the top row first: 100001 sits top left, 100002 right of it, 100003 below
			// 100001, and 100004 right of 100003 and below 100002. The fixed ids serve as the
			// anchors for RIGHT_OF and BELOW, and -1 is RelativeLayout.TRUE.
			if (gridIndex==0){
			    
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						overallWidth-5,
				        RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 10, 5, 0);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
				
				item.setLayoutParams(params);
				item.setId(100001);
				gridIndex++;
			}
			else if (gridIndex==1){
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						overallWidth-5,
				        RelativeLayout.LayoutParams.WRAP_CONTENT);

				params.setMargins(0, 10, -5, 0);
				params.addRule(RelativeLayout.RIGHT_OF,100001);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
				item.setLayoutParams(params);
				item.setId(100002);
				gridIndex++;
			}
			else if (gridIndex==2){
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						overallWidth-5,
				        RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 10, 5, 10);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
				params.addRule(RelativeLayout.BELOW,100001);
				item.setLayoutParams(params);
				item.setId(100003);
				gridIndex++;
			}
			else if (gridIndex==3){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                		overallWidth-5,
				        RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 10, -5, 10);
				params.addRule(RelativeLayout.RIGHT_OF,100003);
				params.addRule(RelativeLayout.BELOW,100002);
				item.setLayoutParams(params);
				item.setId(100004);
				gridIndex++;
			}
			
			
			
			item.setHalfWidthProduct(obj);
			item.setImageSize(overallWidth, 0);
			item.reloadImage();
		}

		
		return item;
		
	}
	
	
	@Override
	protected void addItemView(View view) {
		// While listIndex is 0 the passed view is not added; an empty header layout goes in its
		// place and the activities request starts. autoLoad keeps that row at the head of the
		// queue, so it is built again and added on the next run.
		if (listIndex==0){
			
			
			headerLayout=new LinearLayout(getContext());
			LinearLayout.LayoutParams layoutParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 0, 0, 10);
			headerLayout.setLayoutParams(layoutParams);
			headerLayout.setVisibility(View.VISIBLE);
			
			ProfileService profile=new ProfileService(parentContext);
			profile.getActivitys(this);
			super.addItemView(headerLayout);
		}
		else{
		super.addItemView(view);
		}
	}

	@Override
	public void loadPage(int pageIn, int pages) {		// 数据刷新
		// city must be set before loading, because equals is called on it. The nationwide value is
		// sent as an empty string.
		String city = getCity();
		if (city.equals("全国")) {
			city = "";
		}
		
		// productRequester exists only after setParentContext, so that call has to come before the
		// first load.
		ProductApi api = new ProductApi(productRequester);
		api.searchProducts(this, pageIn, pages, city, getOrderby(), getOrderType(), getFilterType(), productName);
	}

	@Override
	public void onSelect(String selected) {
		
		setEmptyText("暂无商品");
		setEmptyImageRsid(R.drawable.pop_note);
		
		// The name must be set before resetState, because resetState reloads at once using the
		// current productName.
		setProductName(selected);
		resetState();		
	}
	
	public View getSearchHandler() {
		return searchHandler;
	}
    
	int activityMessageWhat = 1;

	@Override
	public void onSuccess(List<Activity> result) {// 查找活动
		// A null result is ignored: activities keeps its old value and no message is sent. The
		// list is stored before posting so it is already set when the message is handled.
		if (result != null) {
			this.activities = result;
			Message msg = new Message();
			msg.what = activityMessageWhat;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onProducts(GetProductsResponse productRows) { // 商品列表处理，按三种商品类型排序
		// A null reply is replaced by an empty page with Count 0, so sendData still runs.
		if (productRows == null) {
			productRows = new GetProductsResponse();
			productRows.Products = new ArrayList<Product>();
			productRows.Count = 0;
		}
		// Three passes keep each type's server order. For example, types 0, 2, 1, 2 become 2, 2,
		// 1, 0, adding 2 to fullWidthCount and 1 to halfWidthCount. Products of any other
		// OrderType are dropped.
		List<Product> filtered = new ArrayList<Product>();
		List<Product> products2 = productRows.Products;
		if (products2 != null) {
			for (int i = 0; i < productRows.Products.size(); i++) {
				Product obj = products2.get(i);
				if (obj.OrderType == 2) {
					filtered.add(obj);
					fullWidthCount++;
				}
			}
			for (int i = 0; i < productRows.Products.size(); i++) {
				Product obj = products2.get(i);
				if (obj.OrderType == 1) {
					filtered.add(obj);
					halfWidthCount++;
				}
			}
			for (int i = 0; i < productRows.Products.size(); i++) {
				Product obj = products2.get(i);
				if (obj.OrderType == 0) {
					filtered.add(obj);
				}
			}
		}
		// The running counts set where the item list and the row section start; they add up
		// across pages until resetState clears them.
		setOffset(fullWidthCount);
		setRowCount(halfWidthCount);
		sendData(filtered, productRows.Count);
	}

	@Override
	public void onError(Exception ex) {
		sendError(ex);
	}

	public void setReceivers(List<BroadcastReceiver> receivers) {
		
		this.receivers = receivers;
		this.autoLoad=true;
	}

	@Override
	public void resetPaging() {
		super.resetPaging();
		// listIndex goes back to -1 so that the header again replaces the first list row of the
		// new listing.
		listIndex =-1;
		this.autoLoad=true;
	}

	public String getCity() {
		return city;
	}
	
	public String getFilterType() {
		return filterType;
	}

	public String getOrderType() {
		return orderType;
	}
  
	public String getOrderby() {
		return orderby;
	}
	
	/**
	 * The counters and grid slot are cleared before the reload. The new first page then counts
	 * from zero, and its first half-width item takes the top-left slot.
	 */
	public void resetState() {
		fullWidthCount=0;
		halfWidthCount=0;
		gridIndex=0;
		clearItems();
		resetPaging();
		loadNextPage();
		
	}

	@Override
	protected void onReachTop() {
		// Y and height are sent as string extras here, while onTouchMoved sends Y as a float. A
		// receiver therefore has to read Y with the type that matches each action.
		float i = getScrollY();
	    Intent intent = new Intent();
		intent.putExtra("Y",i+"");
		intent.putExtra("height", getHeight()+"");
		intent.setAction("xzyb.ShopPagerView.ScrollStop");
		getContext().sendBroadcast(intent);
	}

	@Override
	protected void onTouchMoved() {
		float i = getScrollY();
		Intent intent = new Intent();
		intent.putExtra("Y",i);
		intent.setAction("xzyb.ShopPagerView.ScrollStart");
		getContext().sendBroadcast(intent);
	}

	public void setActivity(android.app.Activity activity) {
		if (activity instanceof ShopSearchActivity) {
			ShopSearchActivity searchActivity = (ShopSearchActivity) activity;
			searchActivity.setSearchTarget(this);
		}
	}

	/**
	 * Changing the city or the ordering clears filterType, so setFilterType must be called
	 * afterwards to keep a filter.
	 */
	public void setCity(String city) {
		this.city = city;
		setFilterType("");
	}

	public void setFilterType(String orderbyType) {
		this.filterType = orderbyType;
	}

	public void setOrderType(String orderByType) {
		this.orderType = orderByType;
	}

	public void setOrderby(String orderBy) {
		this.orderby = orderBy;
		setFilterType("");
	}

	public void setParentContext(ViewCallback parent) {
		parentContext = parent;
		productRequester = new ShopPagerCallback(this);
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setSearchHandler(View searchHandler) {
		this.searchHandler = searchHandler;
	}

	private ShopPagerCallback productRequester;
	Handler handler = new ShopPagerImageHandler(this);
}
