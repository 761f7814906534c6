/*
 * Activity that shows a category's listings in one of two pagers, an AdsPagerView or a
 * LifePagerView, and lets the user narrow them by city, area and category. onCreateContent gathers
 * header, tab and label views into a shared MenuState, configures both pagers the same way, shows
 * one of them based on the starting category name and requests city info. Picker screens report
 * back through onActivityResult, where each branch updates pager filters and calls reset.
 * Receivers collected through the pagers are unregistered in onDestroy.
 */
package tx.xzyb.activities.membercenter;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.android.utils.CommonUtils;
import app.activities.BaseSherlockActivity;
import app.xzyb.R;
import app.xzyb.ViewCallback;
import tx.xzyb.data.AdCategory;
import tx.xzyb.data.GetCityInfoResponse;
import tx.exchange.util.CityHelper;
import tx.exchange.util.CityItem;
import tx.exchange.util.MenuState;
import tx.exchange.util.ShareHelper;
import tx.xzyb.service.CityInfoApi;
import tx.xzyb.service.CityInfoListener;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AdSquare extends BaseSherlockActivity implements CityInfoListener,
		ViewCallback {

	private int categoryId;
	private String city;
	MenuState viewState;
	List<CityItem> areas;
	AdsPagerView adsPager;
	LifePagerView lifePager;

	private ImageView searchIcon;

	private ArrayList<AdCategory> categories;

	List<String> businessNames;
	List<String> areaNames = null;
	/**
	 * Passed by reference to both pagers via setReceivers; onDestroy unregisters every non-null
	 * entry it holds.
	 */
	private List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
	String originalTitle = "";
	int loadFlag = 1;

	Handler mainHandler = new AdSquareRefreshHandler(this);

	int areaMessage = 1;
	Handler areaHandler = new AdSquareUpdateHandler(this);

	/**
	 * Inserts an "all areas" item with an empty letter at index 0 of the given list itself and
	 * returns that same list, so the caller's list is changed.
	 */
	private List<CityItem> prependAllArea(List<CityItem> areaItems) {
		CityItem item = new CityItem();
		item.setName("全部区域");
		item.setLetter("");
		areaItems.add(0, item);
		return areaItems;
	}

	/**
	 * The title text becomes visible in both branches; only the arrow depends on whether any area
	 * or business name exists. Example: empty areaNames and null businessNames hide the arrow.
	 */
	final void showAreaArrow() {
		if ((this.areaNames != null && this.areaNames.size() > 0)
				|| (this.businessNames != null && this.businessNames.size() > 0)) {
			this.viewState.titleText.setVisibility(View.VISIBLE);
			this.findViewById(R.id.imageView3).setVisibility(View.VISIBLE);
		} else {
			this.viewState.titleText.setVisibility(View.VISIBLE);
			this.findViewById(R.id.imageView3).setVisibility(View.GONE);
		}
	}

	private TextView getCurrAreaView() {
		return (TextView) findViewById(R.id.textViewCurrArea);
	}

	private TextView getAllCategoryView() {
		return (TextView) findViewById(R.id.textViewAllcategory);
	}

	private RelativeLayout getChooseCityView() {
		return (RelativeLayout) findViewById(R.id.layoutchoosecity);
	}

	private RelativeLayout getChooseMenuView() {
		return (RelativeLayout) findViewById(R.id.layoutchoosemenu);
	}

	private ImageView getLeftIcon() {
		return (ImageView) findViewById(R.id.imageView5);
	}

	private ImageView getRightIcon() {
		return (ImageView) findViewById(R.id.imageView6);
	}

	private RelativeLayout getShowLayout() {
		return (RelativeLayout) findViewById(R.id.Show);
	}

	/**
	 * areas has to be set already, since prependAllArea calls add on it; after this, header clicks
	 * open the area popup.
	 */
	final void onAreasLoaded() {
		areas = prependAllArea(areas);
		viewState.headerLayout.setOnClickListener(new AreaPopupClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// City picker: a non-blank CITY extra goes to both pagers, resets the area title, hides
		// the arrow and drops cached categories and area lists; lifePager reloads only when
		// visible.
		if (requestCode == 1234) {
			if (data != null) {
				String city = data.getStringExtra("CITY");
				if (!CommonUtils.isBlank(city)) {
					adsPager.setCity(city);
					lifePager.setCity(city);
					this.viewState.titleText.setText("区域:全部区域");
					this.findViewById(R.id.imageView3).setVisibility(View.GONE);
					categories = null;
					areaNames = null;
					businessNames = null;
					adsPager.reset();
					if (lifePager.getVisibility() == View.VISIBLE) {
						lifePager.reset();
					}
				}
			}
		} else if (requestCode == 2345) {
			// Area picker: AREATYPE decides whether the name becomes an area or a
			// business-district filter, and any other type clears both. Only adsPager is reset
			// here.
			if (data != null) {
				String area = data.getStringExtra("AREANAME");
				String typeStr = data.getStringExtra("AREATYPE");

				if (!CommonUtils.isBlank(area)) {
					viewState.titleText.setText("区域:" + area);
					if (typeStr.equals("行政区")) {
						adsPager.setArea(area);
					} else if (typeStr.equals("商业区")) {
						adsPager.setBusscenter(area);
					} else {
						adsPager.setArea("");
						adsPager.setBusscenter("");
					}
					adsPager.reset();

				}
			}
		} else if (requestCode == 3456) {
			// Category picker: a missing ID extra gives 0. A visible lifePager filters by id,
			// otherwise adsPager filters by name.
			if (data != null) {
				String category = data.getStringExtra("NAME");
				int id = data.getIntExtra("ID", 0);

				if (!CommonUtils.isBlank(category)) {
					// For the ad pager the id does not change the outcome; both of its branches do the same.
					if (lifePager.getVisibility() == View.VISIBLE) {
						lifePager.setCategoryId(id);
						lifePager.reset();
					} else if (id != -1) {
						adsPager.setCategoryName(category);
						adsPager.reset();

					} else {
						adsPager.setCategoryName(category);
						adsPager.reset();

					}

				}
			}
		}
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);

		setContentView(R.layout.activity_adsquare);
		adsPager = (AdsPagerView) findViewById(R.id.adsPagerView1);
		lifePager = (LifePagerView) findViewById(R.id.lifePagerView);
		viewState = new MenuState();
		viewState.adsPager = adsPager;
		viewState.lifePager = lifePager;
		viewState.headerLayout = getChooseCityView();
		viewState.tabContent = getChooseMenuView();
		viewState.tabMask = getShowLayout();
		viewState.arrowIcon = getRightIcon();
		viewState.maskArrow = getLeftIcon();
		viewState.titleText = getCurrAreaView();
		viewState.categoryLabel = getAllCategoryView();
		viewState.viewCallback = this;

		Intent startedIntent = getIntent();
		AdSquare source = this;
		// A missing CATEGORY extra gives 0, and then no category filter is set on either pager
		// further down.
		categoryId = startedIntent.getIntExtra("CATEGORY", 0);
		viewState.index = categoryId;
		// getExtras() and the CATEGORYNAME extra are used without null checks, so the starting
		// Intent has to carry both.
		categories = (ArrayList<AdCategory>) startedIntent.getExtras()
				.getSerializable("AdCategorys");
		String categoryName = startedIntent
				.getStringExtra("CATEGORYNAME");
		viewState.selectedCategory = categoryName;
		viewState.categoryLabel.setText("分类:" + categoryName);
		viewState.categories = categories;
		viewState.activity = this;
		adsPager.setReceivers(source.receivers);

		lifePager.setReceivers(source.receivers);
		adsPager.setPagesize(5);
		lifePager.setPagesize(5);
		adsPager.setEmptyText("暂无促销信息");
		lifePager.setEmptyText("暂无信息");
		adsPager.setEmptyImageRsid(R.drawable.noresult);
		lifePager.setEmptyImageRsid(R.drawable.noresult);
		adsPager.setParentContext(this);
		lifePager.setParentContext(this);
		// Saved before the title gets the category suffix, e.g. title "Ads" with category "Food"
		// becomes "Ads - Food".
		originalTitle = getTitle().toString();

		setTitle(getTitle() + " - " + categoryName);

		city = CityHelper.getLocationCity();
		adsPager.setCity(city);
		lifePager.setCity(city);
		viewState.area = "";
		viewState.titleText.setText("区域:" + city);
		if (categoryId != 0) {
			adsPager.setCategoryName(categoryName);
			lifePager.setCategoryId(categoryId);
		}

		adsPager.setSearchHandler(searchIcon);
		// adsPager calls this loader from onAdsLoaded with the area and business names of each
		// loaded page.
		adsPager.setLoader(new CategoryDataCallback(source));
		lifePager.setSearchHandler(searchIcon);
		showAreaArrow();
		// Only this one category name shows adsPager; every other name shows lifePager, and only
		// the shown pager loads its first page now.
		if (categoryName.equals("精美壁纸")) {
			adsPager.loadNextPage();
			adsPager.setVisibility(View.VISIBLE);
			lifePager.setVisibility(View.GONE);
		} else {
			lifePager.loadNextPage();
			lifePager.setVisibility(View.VISIBLE);
			adsPager.setVisibility(View.GONE);
		}
		viewState.tabContent.setOnClickListener(new CategoryPopupClickListener(this));
		// Area names arrive later through onCityInfo.
		new CityInfoApi(this).fetchCityInfo(this, city);

	}

	@Override
	public void onCityInfo(GetCityInfoResponse data) {
		// This callback is called when city info is returned.
		List<CityItem> cityItems = new ArrayList<CityItem>();
		// A null Areas array leaves cityItems empty, so areas is still set to a non-null list.
		if (data.Areas != null) {
			for (String desc : data.Areas) {
				CityItem item = new CityItem();
				item.setName(desc);
				item.setLetter("");
				cityItems.add(item);
			}
		}

		areas = cityItems;

		// Posting a message with what equal to areaMessage (1) hands the rest of the work to
		// AdSquareUpdateHandler instead of this callback.
		Message message = new Message();
		message.what = areaMessage;
		areaHandler.sendMessage(message);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuItem itemshare = menu.add("SHARE");
		itemshare.setIcon(R.drawable.lock_btn_share);
		android.support.v4.view.MenuItemCompat.setShowAsAction(itemshare, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public void onDestroy() {
		if (receivers != null) {
			for (BroadcastReceiver receiver : receivers) {
				if (receiver != null) {
					unregisterReceiver(receiver);
				}
			}
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// The menu key toggles the left drawer and is reported handled even with no drawer; other
		// keys go to the superclass.
		if (KeyEvent.KEYCODE_MENU == keyCode) {
			if (this.drawerLayout != null) {
				if (!this.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
					this.drawerLayout.openDrawer(Gravity.LEFT);
				} else {
					this.drawerLayout.closeDrawer(Gravity.LEFT);

				}
			}

		} else {
			handled = super.onKeyDown(keyCode, event);

		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home closes the activity and the share item is matched by its title; every item is
		// reported handled.
		if (item.getItemId() == android.R.id.home) {
			finish();
		} else if (item.getTitle() == "SHARE") {
			shareApp();
		}
		return true;
	}

	private void shareApp() {
		ShareHelper sh = new ShareHelper(AdSquare.this);
		String title = "分享下好东西";
		String text = "小赚一笔可以免费积分兑换,商家电子折扣卡使用,精彩生活无处不在,你我共同“小赚一笔”,赶快下载客户端使用吧,http://www.shareapp.example";
		String url = "http://www.shareapp.example";
		String imageUrl = "http://m.shareapp.example/default/images/ic_launcher.png";
		sh.share(title, text, null, url, null, imageUrl);
	}

}
