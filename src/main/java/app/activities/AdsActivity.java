/*
 * Shows one ad as a detail page under a header strip whose background alpha changes with
 * scrolling. Native ads get an image and white description in a scroll widget, while ads whose Url
 * starts with "http" load into a WebView created in code. The ad arrives through AdApi.getAdById
 * into onAdLoaded, after which onCreateContent runs onPosted, which reads ad. Share and favorite
 * can be triggered from both the bottom buttons and the always-shown COLLECT and SHARE menu items.
 * Their success callbacks update the local counts and post to handler3.
 */
package app.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MenuItemCompat;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import tx.android.ui.IcoButton;
import tx.android.ui.NetImageContainerView;
import app.android.utils.CommonUtils;
import app.android.utils.ScreenUtils;
import app.xzyb.AppStore;
import app.xzyb.MessageType;
import app.xzyb.R;
import tx.xzyb.activities.membercenter.Index;
import tx.xzyb.data.Ad;
import tx.xzyb.data.DataGate;
import tx.xzyb.service.ActionCallback;
import tx.xzyb.service.AdApi;
import tx.xzyb.service.AdCallback;
import tx.xzyb.service.ShareAdCallback;
import tx.exchange.util.MessageHelper;
import tx.exchange.util.ScrollListener;
import tx.exchange.util.ScrollViewWidget;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AdsActivity extends BaseSherlockActivity implements ActionCallback, AdCallback, ShareAdCallback, ScrollListener {
	
	/**
	 * Stored at the end of onCreateOptionsMenu so that onPosted can add the WEB item when it runs
	 * after the menu exists.
	 */
	private Menu menu;
	private boolean backToCenter = false;
	private String webUrl = null;
	/**
	 * Holds the action bar title saved when the page reports its own title, restored when the page
	 * finishes loading.
	 */
	private String placeholder = "";
	/**
	 * Only set in web mode; null tells the home button and onDestroy that the native layout is in
	 * use.
	 */
	private WebView webView;
	
	@Override
	public void onShared() {
		// The local flag turns the share button red on the next onPosted even before the server's
		// IsShared changes; each success adds one to ShareCount.
		ad.IsShare_Localuse = true;
		ad.ShareCount = ad.ShareCount + 1;
		showMessage(MessageType.info, "分享成功", MessageHelper.DEFAULT_DURATION);
		handler3.sendMessage(new Message());
	}

	@Override
	public void onSuccess() {
		// The favorite count grows locally by one per success; the red icon depends on either
		// IsFaviconed or this flag.
		ad.IsFavicon_Localuse = true;
		ad.FaviconCount = ad.FaviconCount + 1;
		showMessage(MessageType.info, "收藏成功", MessageHelper.DEFAULT_DURATION);
		handler3.sendMessage(new Message());
	}
	
	@Override
	protected void onCreateContent(Bundle paramBundle) {
		super.onCreateContent(paramBundle);
		setContentView(R.layout.activity_ads);
		onPosted();
	}
	
	Ad ad;
	
	@Override
	public void onAdLoaded(Ad ad) {
		this.ad = ad;
		if (ad != null) {
			sendReadyMessage();
		}
	}
	
	@Override
	protected void loadData() {
		AdApi api = new AdApi(this);
		Intent intent = getIntent();
		int id = intent.getIntExtra("id", 0);
		int type = intent.getIntExtra("type", 1);
		backToCenter = intent.getBooleanExtra("backcenter", false);
		api.getAdById(this, id, type);
	}
	
	@SuppressLint("ResourceAsColor") 
	protected void onPosted() {
		getSupportActionBar().setTitle(ad.Title);
		getBackAlpha().getBackground().setAlpha(0);
		getBackAlpha().setVisibility(View.VISIBLE);
		if (CommonUtils.isBlank(ad.Url) || !ad.Url.startsWith("http")) {
			findViewById(R.id.layoutWebLink).setVisibility(View.GONE);
			int width = ScreenUtils.getScreenWidth(getActivity());
			getImageContainer().setUrl(ad.ImagePath);
			getImageContainer().setImageWidth(width);
			getImageContainer().load();
			getNameView().setText(ad.Title);
			getDescriptionView().setText(Html.fromHtml(ad.Description));
			getDescriptionView().setTextColor(Color.WHITE);
			int actionBarHeight = getSupportActionBar().getHeight();
			int screenHeight = ScreenUtils.getScreenHeight(this);
			int screenActualHeight = screenHeight - actionBarHeight;
			int phange = 2;
			// The scroll area takes two thirds of the height under the action bar, using integer
			// division: a 1920 screen with a 144 bar leaves 1776, a third is 592, and two thirds
			// is 1184.
			int screenFourHeight = screenActualHeight/3;
			int mianHeight = (screenFourHeight) * phange;
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					 LinearLayout.LayoutParams.FILL_PARENT, mianHeight);
			getScrollLinear().setLayoutParams(layoutParams);
			getScrollWidget().setOnScrollListener(this);
			
		} else {
			// Built with the application context and added at full size to layoutWebLink, which is
			// why onDestroy detaches and destroys it explicitly.
			webView = new WebView(this.getApplicationContext());
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT, 
					android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 
					RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 
					RelativeLayout.TRUE);
			webView.setLayoutParams(layoutParams);
			RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.layoutWebLink);
			mainLayout.addView(webView);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
			webView.getSettings().setSupportMultipleWindows(false);
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			webView.setWebChromeClient(new WebChromeClient() {
				
				@Override
				public void onReceivedTitle(WebView view, String title) {
					super.onReceivedTitle(view, title);
					// Saves the current bar title before replacing it with the page title, which
					// is cut to five characters when longer.
					placeholder = AdsActivity.this.getSupportActionBar().getTitle().toString();
					if (view.getTitle().toString().length() > 5) {
						AdsActivity.this.getSupportActionBar().setTitle(view.getTitle().toString().substring(0, 5));
					} else {
						AdsActivity.this.getSupportActionBar().setTitle(view.getTitle().toString());
					}
				}
			});
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					// Puts back the title saved in onReceivedTitle, so the page's own title only
					// shows while loading.
					AdsActivity.this.getSupportActionBar().setTitle(placeholder);
				}
			});
			String url2 = ad.Url;
			// The user's id and session key go only to the backend's own host, over https.
			boolean ownHost = DataGate.IsOwnHost(url2);
			// Uses "&" when a query already exists and "?" otherwise; URLs on other hosts are
			// loaded exactly as ad.Url.
			if (ownHost && url2.contains("?")) {
				url2 += "&xzybuid=" + AppStore.getUser().Id + "&xzybsessionkey=" + AppStore.getSessionKey();
			} else if (ownHost) {
				url2 += "?xzybuid="+ AppStore.getUser().Id+ "&xzybsessionkey=" + AppStore.getSessionKey();
			}
			webView.loadUrl(url2);
			webUrl = url2;
			if (menu != null) {
				// Only when the menu already exists; if it is created later, onCreateOptionsMenu
				// adds WEB itself because webUrl is set by then.
				MenuItem item = menu.add("WEB").setIcon(R.drawable.ico_action_browser);
				MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
			}
		}
			// Runs in both modes: counts and red icons come from either the server flags or the
			// local ones set by the success callbacks.
			getShareButton().setText(String.valueOf(ad.ShareCount));
			getCollectButton().setText(String.valueOf(ad.FaviconCount));
            if (ad.IsFaviconed || ad.IsFavicon_Localuse) {
            	getCollectButton().setImageRsid(R.drawable.ico_mall_like_red);
            	getCollectButton().setTextColor(R.color.red);
            }
            if (ad.IsShared || ad.IsShare_Localuse) {
            	getShareButton().setImageRsid(R.drawable.ico_mall_share_red);
            	getShareButton().setTextColor(R.color.red);
            }
            getShareButton().setOnClickListener(new AdsShareClickListener(this));
            getCollectButton().setOnClickListener(new AdsFavoriteClickListener(this));
			if (ad.DataType == 2) {
				getShareButton().setVisibility(View.GONE);
				getCollectButton().setVisibility(View.GONE);
			}
			if (CommonUtils.isBlank(ad.Url) || !ad.Url.matches("^product://(\\d+)$")) {
				getClickButton().setVisibility(View.GONE);
			} else {
				getClickButton().setOnClickListener(new AdsProductClickListener(this));
			}
	}
	
	

	NetImageContainerView getImageContainer() {
		return (NetImageContainerView) findViewById(R.id.netImageContainerView1);
	}

	IcoButton getShareButton() {
		return (IcoButton) findViewById(R.id.shareButton);
	}
	
	IcoButton getCollectButton() {
		return (IcoButton) findViewById(R.id.collectButton);
	}

	TextView getNameView() {
		return (TextView) findViewById(R.id.textName);
	}
	
	TextView getDescriptionView() {
		return (TextView) findViewById(R.id.textDescription);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Any exception while adding items is swallowed, and the menu is still stored below.
		try {
			MenuItem collect = menu.add("COLLECT").setIcon(R.drawable.ico_action_like);
			MenuItemCompat.setShowAsAction(collect, MenuItem.SHOW_AS_ACTION_ALWAYS);
			MenuItem share = menu.add("SHARE").setIcon(R.drawable.lock_btn_share);
			MenuItemCompat.setShowAsAction(share, MenuItem.SHOW_AS_ACTION_ALWAYS);
			// the page may have been loaded before the menu was made
			if (webUrl != null) {
				MenuItem item = menu.add("WEB").setIcon(R.drawable.ico_action_browser);
				MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
			}
		} catch (Exception e) {
			e.getMessage();
		}
		this.menu = menu;
		return true;
	}
	
	/**
	 * Covers menu clicks that arrive before the ad is loaded, showing a failure toast instead of
	 * calling AdApi.
	 */
	private void share() {
		if (ad != null) {
			new AdApi(AdsActivity.this).shareAd(AdsActivity.this, ad);
		} else {
			Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void collect() {
		if (ad != null) {
			new AdApi(AdsActivity.this).collectAd(AdsActivity.this, ad);	
		} else {
			Toast.makeText(this, "收藏失败", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override  
    protected void onDestroy() {  
        if (webView != null) {  
            ((RelativeLayout) findViewById(R.id.layoutWebLink)).removeAllViews();  
            webView.removeAllViews();  
            webView.destroy();  
        }  
        super.onDestroy();  
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_MENU == keyCode) {
			if (drawerLayout != null) {
            	if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            		drawerLayout.openDrawer(Gravity.LEFT);
            	} else {
            		drawerLayout.closeDrawer(Gravity.LEFT);
            	}
            }
        }  else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// With a WebView, home steps back in page history or finishes without checking
		// backToCenter; only the native layout can open the member center.
		if (item.getItemId() == android.R.id.home) {
			if (webView != null) {
				if (webView.canGoBack()) {
					webView.goBack();
					return true;
				} else {
					finish();
				}
			} else {
				if (backToCenter) {
					Intent intent = new Intent(this, Index.class);
					intent.putExtra(Index.startExtraKey, Index.pointsTab);
					startActivity(intent);
				} 
				finish();
			}
				
		} else if (item.getTitle() == "WEB") {
			Intent in = new Intent();
			in.setData(Uri.parse(webUrl));
			in.setAction("android.intent.action.VIEW");
			startActivity(in);
		}
		// These checks run after the home and WEB chain; since every item has a different title,
		// at most one of them acts.
		if (item.getTitle() == "SHARE") {
			share();
		} else if (item.getTitle() == "COLLECT") {
			collect();
		}
		return true;
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	
	/**
	 * Created with this activity; onShared and onSuccess post empty messages to it after updating
	 * the ad.
	 */
	Handler handler3 = new AdsActivityRefreshHandler(this);
	
	@Override
	public void onScroll(int scrollY) {
		if (scrollY >= 30) {
			getBackAlpha().getBackground().setAlpha(150);
		} else if (scrollY <= 40) {
			getBackAlpha().getBackground().setAlpha(0);
		}
	}
	
	private LinearLayout getClickButton() {
		return (LinearLayout) findViewById(R.id.clickButton);
	}
	
	private LinearLayout getScrollLinear() {
		return findViewByIdTyped(LinearLayout.class, R.id.scro_linear);
	}
	
	private ScrollViewWidget getScrollWidget() {
		return findViewByIdTyped(ScrollViewWidget.class, R.id.scrollViewWidget);
	}
	
	private LinearLayout getBackAlpha() {
		return findViewByIdTyped(LinearLayout.class, R.id.back_alpha);
	}
	
}
