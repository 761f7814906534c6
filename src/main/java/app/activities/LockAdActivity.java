/*
 * Shows one ad fetched by id and type, either as an embedded web page or as an image with title
 * and description, and lets the user share or favorite it. loadData asks AdApi for the ad and
 * onAdLoaded stores it in the ad field, which onPosted then reads to build the screen. The share
 * and favorite callbacks update that same ad object and post a message to handler6. The activity
 * finishes itself whenever it is paused.
 */
package app.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import tx.android.ui.IcoButton;
import tx.android.ui.NetImageView;
import app.android.utils.CommonUtils;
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

public class LockAdActivity extends BaseSherlockActivity implements
		ActionCallback, AdCallback, ShareAdCallback {

	/**
	 * Set only by onAdLoaded; onPosted and the share and favorite callbacks dereference it, so
	 * they rely on it already being loaded.
	 */
	Ad ad;
	Handler handler6 = new LockAdCountHandler(this);
	/**
	 * Kept from onCreateOptionsMenu so onPosted can add the "WEB" item once it knows the ad has a
	 * web link.
	 */
	private Menu menu1;
	/**
	 * Final URL, with any added query parameters, that the "WEB" menu item opens outside the app.
	 */
	String webUrl = null;

	@Override
	public void onShared() {
		// The local flag lets onPosted show the shared icon even when the server's IsShared is
		// still false.
		ad.IsShare_Localuse = true;
		ad.ShareCount++;
		showMessage(MessageType.info, "分享成功", MessageHelper.DEFAULT_DURATION);
		handler6.sendMessage(new Message());
	}

	@Override
	public void onSuccess() {
		ad.IsFavicon_Localuse = true;
		ad.FaviconCount++;
		showMessage(MessageType.info, "收藏成功", MessageHelper.DEFAULT_DURATION);
		handler6.sendMessage(new Message());
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		setContentView(R.layout.activity_ad);

		onPosted();
	}

	@Override
	public void onAdLoaded(Ad detail) {
		this.ad = detail;

		// A null result returns without sendReadyMessage, so nothing further is signalled for a
		// missing ad.
		if (ad == null)
			return;

		sendReadyMessage();

	}

	@Override
	protected void loadData() {

		AdApi api = new AdApi(this);
		Intent intent = getIntent();
		// A missing "id" extra becomes 0 and a missing "type" becomes 1 before the request is
		// made.
		int id = intent.getIntExtra("id", 0);
		int type = intent.getIntExtra("type", 1);

		api.getAdById(this, id, type);
	}

	protected void onPosted() {
		setTitle(ad.Title);

		// Any URL starting with "http", including "https", takes the web branch and hides the
		// image layout; otherwise the image layout is used and the web layout is hidden.
		if (!CommonUtils.isBlank(ad.Url) && ad.Url.startsWith("http")) {
			findViewById(R.id.layoutNotWebLink).setVisibility(View.GONE);

			getWebView().getSettings().setJavaScriptEnabled(true);
			getWebView().getSettings()
					.setJavaScriptCanOpenWindowsAutomatically(false);
			getWebView().getSettings().setSupportMultipleWindows(false);
			getWebView().getSettings().setUseWideViewPort(true);
			getWebView().getSettings().setLoadWithOverviewMode(true);
			getWebView().getSettings().setSupportZoom(true);

			getWebView().getSettings().setBuiltInZoomControls(true);

			String url = ad.Url;
			// The user's id and session key go only to the backend's own host, over https.
			boolean ownHost = DataGate.IsOwnHost(url);

			if (ownHost && url.contains("?"))
				url += "&xzybuid=" + AppStore.getUser().Id;
			else if (ownHost)
				url += "?xzybuid=" + AppStore.getUser().Id;

			if (ownHost)
				url += "&xzybsessionkey=" + AppStore.getSessionKey();

			getWebView().loadUrl(url);

			webUrl = url;
			// The item is only added if the options menu already exists at this point.
			if (menu1 != null)
				menu1.add("WEB").setIcon(R.drawable.ico_action_browser);

			// The scroll view is disabled and given 50px of bottom padding, presumably so the web
			// view handles scrolling while staying above the bottom bar.
			getScrollView().setEnabled(false);
			getScrollView().setPadding(0, 0, 0, 50);

			getTopLayout().setPadding(0, 0, 0, 0);

			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getBottomLayout()
					.getLayoutParams();
			layoutParams.setMargins(0, 0, 0, 0);
			getBottomLayout().setLayoutParams(layoutParams);

			getBottomLayout().setBackgroundResource(R.drawable.sherlockbarbg);

			getScrollView().invalidate();
			getBottomLayout().invalidate();

		} else {

			findViewById(R.id.layoutWebLink).setVisibility(View.GONE);

			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			// Image is requested at the display size less 20px in width and 80px in height.
			int width = wm.getDefaultDisplay().getWidth() - 20;
			int height = wm.getDefaultDisplay().getHeight() - 80;

			// 将图片写入相应控件显示
			getImageView().load(ad.ImagePath, width, height);

			getNameText().setText(ad.Title);
			getDescriptionText().setText(ad.Description);

			getScrollView().fullScroll(ScrollView.FOCUS_DOWN);
		}

		getShareButton().setText(String.valueOf(ad.ShareCount));

		getCollectButton().setText(String.valueOf(ad.FaviconCount));
		// Either the server flag or the local flag selects the done icon and yellow text.
		if (ad.IsFaviconed || ad.IsFavicon_Localuse) {
			getCollectButton().setImageRsid(R.drawable.lock_btn_collect_did);
			getCollectButton().setTextColor(R.color.cyellow);
		}
		if (ad.IsShared || ad.IsShare_Localuse) {
			getShareButton().setImageRsid(R.drawable.lock_btn_share_did);
			getShareButton().setTextColor(R.color.cyellow);
		}

		getShareButton().setOnClickListener(
				new LockAdFavoriteClickListener(this));

		getCollectButton()
				.setOnClickListener(new LockAdShareClickListener(this));

		getGotoText().setOnClickListener(
				new LockAdMemberClickListener(this));
	}

	WebView getWebView() {
		return (WebView) findViewById(R.id.webView1);
	}

	NetImageView getImageView() {
		return (NetImageView) findViewById(R.id.netImageView1);
	}

	IcoButton getShareButton() {
		return (IcoButton) findViewById(R.id.shareButton);
	}

	IcoButton getCollectButton() {
		return (IcoButton) findViewById(R.id.collectButton);
	}

	TextView getNameText() {
		return (TextView) findViewById(R.id.textName);
	}

	TextView getDescriptionText() {
		return (TextView) findViewById(R.id.textDescription);
	}

	TextView getGotoText() {
		return (TextView) findViewById(R.id.textGoto);
	}

	ScrollView getScrollView() {
		return (ScrollView) findViewById(R.id.scrollView1);
	}

	View getBottomLayout() {
		return findViewById(R.id.layoutBottom);
	}

	View getTopLayout() {
		return findViewById(R.id.layout1);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No items are inflated here; returning true still shows the menu so the "WEB" item can be
		// added later.
		menu1 = menu;
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent intent = 
				new Intent(this, Index.class);
			intent.putExtra(Index.startExtraKey,
					Index.pointsTab);
			this.startActivity(intent);
			this.finish();

			break;

		default:
			// Any other item whose title is the "WEB" string instance opens webUrl via a VIEW
			// intent.
			if (item.getTitle() == "WEB") {
				Intent intent1 = new Intent();
				intent1.setData(Uri.parse(webUrl));
				intent1.setAction("android.intent.action.VIEW");

				startActivity(intent1); // 启动浏览器
			}
			break;

		}

		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Finishing on every pause means leaving the screen, including to the browser, closes the
		// ad.
		LockAdActivity.this.finish();
	}

}
