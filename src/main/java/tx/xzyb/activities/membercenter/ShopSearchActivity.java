/*
 * Hosts a product search screen: a search field and button in the action bar drive a
 * ShopSearchPagerView below. onCreate wires the views and makes the pager the search target
 * through setActivity. It then loads the first page for the search text passed in the launching
 * intent. Submitting by button, keyboard search action or enter hands the field text to the
 * target's onSelect. The receivers list is shared with the pager, and every non-null entry is
 * unregistered on destroy.
 */
package tx.xzyb.activities.membercenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.xzyb.R;
import app.activities.BaseSherlockActivity;
import tx.xzyb.common.Callback;
import tx.exchange.util.CityHelper;
import tx.exchange.util.ClearEditText;

public class ShopSearchActivity extends BaseSherlockActivity implements
		View.OnClickListener, TextView.OnEditorActionListener, Callback {

	private CategorySelectCallback searchTarget;
	ClearEditText searchEdit;
	private RelativeLayout styleLayout;
	InputMethodManager inputManager;
	boolean hasFocus = false;
	boolean ready = false;
	String searchValue = "";
	public ShopSearchPagerView pagerView;
	
	private List<BroadcastReceiver> receivers = null;
	boolean searching = false;

	/**
	 * 转到搜素
	 */
	private void submitSearch() {

		// A submit does nothing until the pager has registered itself through setSearchTarget.
		if (this.searchTarget != null) {

			searchTarget.onSelect(searchEdit.getText().toString());

			if (inputManager.isActive()) {
				// 隐藏软键盘

				inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				
				// After the keyboard is hidden, the field is made non-focusable to drop its focus.
				// Tapping the field runs onClick, which makes it focusable again.
				searchEdit.setFocusable(false);
				searchEdit.setFocusableInTouchMode(false);
				searchEdit.requestFocus();
				searchEdit.requestFocusFromTouch();
			}

		}
	}

	public void setSearchTarget(CategorySelectCallback searchTarget) {
		this.searchTarget = searchTarget;
	}

	@Override
	public void onAction() {
		this.ready = true;
	}

	@Override
	public void onClick(View v) {

		// Any exception thrown while handling a click is printed and swallowed.
		try {
			switch (v.getId()) {

			

			case R.id.search_text:
				searchEdit.setFocusable(true);
				searchEdit.setFocusableInTouchMode(true);
				searchEdit.requestFocus();
				searchEdit.requestFocusFromTouch();
				break;
			case R.id.btn_search:
				submitSearch();
				break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_score_search_shop);

		LayoutInflater mInflater = LayoutInflater.from(this);
		View view = mInflater.inflate(R.layout.shop_search, null);
		searchEdit = (ClearEditText) view.findViewById(R.id.search_text);
		styleLayout = (RelativeLayout) view.findViewById(R.id.rela_style);
		ImageView imgSearch = (ImageView) view.findViewById(R.id.btn_search);
		imgSearch.setOnClickListener(this);

		searchEdit.setOnEditorActionListener(this);
		searchEdit.setOnClickListener(this);
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));
		// The field starts with the searchValue extra of the launching intent, the same text the
		// pager loads first.
		searchEdit.setText(getIntent().getStringExtra("searchValue"));

		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(view);
		
		// This list is handed to the pager and unregistered in onDestroy, so the activity owns the
		// receivers' lifetime.
		receivers=new ArrayList<BroadcastReceiver>();

		pagerView = (ShopSearchPagerView) findViewById(R.id.shopPagerView1);
		pagerView.setActivity(this);
		pagerView.setReceivers(receivers);
		pagerView.setProductName(getIntent().getStringExtra("searchValue"));
		// Order matters here. setParentContext creates the pager's request callback and setCity
		// gives loadPage its city, so both must run before loadNextPage; setCity also clears the
		// filter type.
		pagerView.setPagesize(3);
		pagerView.setEmptyText("暂无商品");
		pagerView.setEmptyImageRsid(R.drawable.pop_note);
		pagerView.setParentContext(this);
		pagerView.setCity(CityHelper.getLocationCity());
		pagerView.loadNextPage();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onDestroy() {
		if (receivers != null){
			for(BroadcastReceiver r:receivers){
				if(r != null){
					unregisterReceiver(r);
				}
			}
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// 搜索按键响应
		switch (actionId) {
		case EditorInfo.IME_ACTION_SEARCH:
			submitSearch();
			break;
		// IME_NULL is the action id sent for the enter key, so pressing enter also submits.
		case EditorInfo.IME_NULL:
			submitSearch();
			break;
		}

		// Returning true consumes every editor action, including those that do not submit.
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key toggles the drawer, where 3 is Gravity.LEFT. The key is consumed even when
		// there is no drawer.
		if(KeyEvent.KEYCODE_MENU ==keyCode){ 
			if(this.drawerLayout!=null ){
				if(!this.drawerLayout.isDrawerOpen(3)){
					this.drawerLayout.openDrawer(3);
				}else{
					drawerLayout.closeDrawer(3); 
				}
			}
			return true; 
		} 
		return super.onKeyDown(keyCode, event);
	 
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
		// Home finishes the activity, and every item is reported as handled.
		case android.R.id.home:
			finish();
			break;
		}
		return true;
	}
}
