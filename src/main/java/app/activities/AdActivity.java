/*
 * Shows one ad, loaded by the id in the intent, in one of two ways. Native views show the image,
 * title, HTML description, phone, address, extra pictures and comments. A WebView is used instead
 * when the ad's Url begins with "http". loadData asks AdApi for the ad, and onAdLoaded stores it
 * in the shared ad field, signalling readiness only for a non-null result. onCreateContent then
 * builds the screen through onPosted, which reads ad throughout. Share and favorite requests go
 * back through AdApi, and their success callbacks bump the local counters and post to handler2.
 */
package app.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.math.BigDecimal;

import tx.android.ui.IcoButton;
import tx.android.ui.NetImageContainerView;
import app.android.utils.CommonUtils;
import app.android.utils.ScreenUtils;
import app.xzyb.AppStore;
import app.xzyb.MessageType;
import app.xzyb.R;
import tx.xzyb.activities.membercenter.Index;
import tx.xzyb.data.Ad;
import tx.xzyb.data.AdPicture;
import tx.xzyb.data.Comment;
import tx.xzyb.data.DataGate;
import tx.xzyb.service.ActionCallback;
import tx.xzyb.service.AdApi;
import tx.xzyb.service.AdCallback;
import tx.xzyb.service.ShareAdCallback;
import tx.exchange.util.AdComment;
import tx.exchange.util.AdPictureItem;
import tx.exchange.util.MessageHelper;

public class AdActivity extends BaseSherlockActivity implements ActionCallback, AdCallback, ShareAdCallback {
	
	/**
	 * Kept so onPosted can add the WEB item; if the menu does not exist yet when onPosted runs, no
	 * WEB item is added for this ad.
	 */
	private Menu menu;
	/**
	 * Read from the "backcenter" extra in loadData; when true, leaving through the home button
	 * also opens the member center on its points tab.
	 */
	private boolean backToCenter = false;
	
	/**
	 * The URL actually loaded into the WebView, including any appended user id and session key;
	 * stays null for native ads and is what the WEB item opens.
	 */
	String webUrl = null;
	
	@Override
	public void onShared() {
		ad.IsShare_Localuse = true;
		ad.ShareCount = ad.ShareCount + 1;
		showMessage(MessageType.info, "分享成功", MessageHelper.DEFAULT_DURATION);
		handler2.sendMessage(new Message());
	}

	@Override
	public void onSuccess() {
		ad.IsFavicon_Localuse = true;
		ad.FaviconCount = ad.FaviconCount + 1;
		showMessage(MessageType.info, "收藏成功", MessageHelper.DEFAULT_DURATION);
		handler2.sendMessage(new Message());
	}
	
	/**
	 * Distances above 1000 meters are shown in kilometers rounded half-up to one decimal, e.g.
	 * 1560 becomes 1.56 and then "1.6"; exactly 1000 stays "1000米". A distance of 0 writes nothing
	 * and leaves the view's visibility as the layout set it.
	 */
	public void showDistance(int distance) {
		TextView textViewDistance = (TextView) findViewById(R.id.textViewDistance);
		if (distance != 0) {
            textViewDistance.setVisibility(View.VISIBLE);
        
		if (distance > 1000) {
			BigDecimal bigDecimal = new BigDecimal((double)distance / 1000);
			double temp = bigDecimal.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
			textViewDistance.setText("距离" + temp + "千米");
		} else {
			textViewDistance.setText("距离" + distance + "米");
		}
		}
	}
	
	@Override
	protected void onCreateContent(Bundle paramBundle) {
		super.onCreateContent(paramBundle);
		setContentView(R.layout.activity_ad);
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
		setTitle(ad.Title);
		// A blank Url or one not starting with "http" uses the native layout; anything starting
		// with "http" goes to the WebView branch.
		if (CommonUtils.isBlank(ad.Url) || !ad.Url.startsWith("http")) {
			findViewById(R.id.layoutWebLink).setVisibility(View.GONE);
			int width = ScreenUtils.getScreenWidth(getActivity());
			getImageContainer().setUrl(ad.ImagePath);
			getImageContainer().setImageWidth(width);
			getImageContainer().load();
			getNameView().setText(ad.Title);
			getDescriptionView().setText(Html.fromHtml(ad.Description));
			getScrollView().fullScroll(ScrollView.FOCUS_DOWN); 
			
			// When both are blank the whole contact block is hidden and showDistance is skipped as
			// well.
			if (CommonUtils.isBlank(ad.Tel) 
					&& CommonUtils.isBlank(ad.Address)) {
				getTelAddrLayout().setVisibility(View.GONE);
			} else {
				showDistance(ad.Distance);
				// The splitter sits between the phone and address rows, so it is hidden when
				// either one is missing.
				if (CommonUtils.isBlank(ad.Tel) 
						|| CommonUtils.isBlank(ad.Address)) {
					getSplitterLayout().setVisibility(View.GONE);
				}
				if (!CommonUtils.isBlank(ad.Tel)) {
					getTelView().setText("电话：" + ad.Tel); 
					getCallImage().setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// ACTION_CALL places the call directly rather than opening the dialer,
							// which on Android requires the CALL_PHONE permission.
							Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ad.Tel));
							startActivity(intent);					
						}
					});
				} else {
					getTelLayout().setVisibility(View.GONE);
				}
				if (!CommonUtils.isBlank(ad.Address)) {
					getAddrView().setText("地址：" + ad.Address);
				} else {
					getAddrLayout().setVisibility(View.GONE);
				}
			}
			// One AdPictureItem per picture, appended in list order; an empty or null list hides
			// the whole picture section.
			if (ad.AdPictures != null && ad.AdPictures.size() > 0) {
				for(AdPicture item : ad.AdPictures) {
					AdPictureItem adPicItem = new AdPictureItem(this);
					getPicContainer().addView(adPicItem);
					adPicItem.setAdPicture(item);
				}
			} else {
				getPicWarper().setVisibility(View.GONE);
			}
			if (ad.Comments != null && ad.Comments.size() > 0) {
				for(Comment item : ad.Comments) {
					AdComment adPicItem = new AdComment(this);
					getCommentContainer().addView(adPicItem);
					adPicItem.setComment(item);
				}
			} else {
				getCommentWarp().setVisibility(View.GONE);
			}
		} else {
			// Web mode hides the native block; the ScrollView is disabled further down so the
			// WebView handles scrolling itself.
			findViewById(R.id.layoutNotWebLink).setVisibility(View.GONE);
			WebView webView = getWebView();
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
					// Titles longer than five characters keep only their first five;
					// onPageFinished later replaces this with the full page title.
					if (view.getTitle().length() > 5) {
						AdActivity.this.setTitle(view.getTitle().substring(0, 5));
					} else {
						AdActivity.this.setTitle(view.getTitle());
					}
				}
				
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
	                // The loading overlay is hidden at 100 percent progress as well as in
	                // onPageFinished, whichever comes first.
	                if(newProgress==100){
						findViewById(R.id.layoutLoading).setVisibility(View.GONE);
	            	}
					super.onProgressChanged(view, newProgress);
				}
			});
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					AdActivity.this.setTitle(view.getTitle());
					findViewById(R.id.layoutLoading).setVisibility(View.GONE);
				}
			});
			String url2 = ad.Url;
			// The user's id and session key go only to the backend's own host, over https.
			boolean ownHost = DataGate.IsOwnHost(url2);
			// Uses "&" when the URL already has a query and "?" otherwise, so the two parameters
			// extend the query rather than start a second one; other hosts get ad.Url unchanged.
			if (ownHost && url2.contains("?")) {
				url2 += "&xzybuid=" + AppStore.getUser().Id + "&xzybsessionkey=" + AppStore.getSessionKey();
			} else if (ownHost) {
				url2 += "?xzybuid="+ AppStore.getUser().Id+ "&xzybsessionkey=" + AppStore.getSessionKey();
			}
			webView.loadUrl(url2);
			webUrl = url2;
			if (menu != null) {
				menu.add("WEB").setIcon(R.drawable.ico_action_browser);
			}
			getScrollView().setEnabled(false);
			getScrollView().setPadding(0, 0, 0, 50);
			// In web mode the bottom bar is pinned with zero margins and given the action-bar
			// background.
			getTopLayout().setPadding(0, 0, 0, 0);
			
			RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) getBottomLayout().getLayoutParams();
			params1.setMargins(0, 0, 0, 0);
			getBottomLayout().setLayoutParams(params1);
			getBottomLayout().setBackgroundResource(R.drawable.sherlockbarbg);
			getScrollView().invalidate();
			getBottomLayout().invalidate();
		}
			// Runs in both modes: counts and red icons reflect either the server flags or the
			// local ones set by onShared and onSuccess.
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
			getShareButton().setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					new AdApi(AdActivity.this).shareAd(AdActivity.this, ad);
				}
			});
			getCollectButton().setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// An already favorited ad ignores the click, so no second collect request is
					// sent.
					if (ad.IsFaviconed || ad.IsFavicon_Localuse) {
						return;
					}
					new AdApi(AdActivity.this).collectAd(AdActivity.this, ad);
				}
			});
			getGotoView().setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});
			// Ads with DataType 2 show neither the share nor the favorite button.
			if (ad.DataType == 2) {
				getShareButton().setVisibility(View.GONE);
				getCollectButton().setVisibility(View.GONE);
			}
	}

	WebView getWebView() {
		return (WebView) findViewById(R.id.webView1);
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

	TextView getGotoView() {
		return (TextView) findViewById(R.id.textGoto);
	}
	
	TextView getTelView() {
		return (TextView) findViewById(R.id.textViewTel);	
	}

	TextView getAddrView() {
		return (TextView) findViewById(R.id.textViewAddr);	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.menu = menu;
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// In native mode the layout's WebView never loaded anything, so canGoBack is false and
		// home goes straight to the exit branch.
		if (item.getItemId() == android.R.id.home) {
			
			final WebView webView = getWebView();
			if (webView.canGoBack()) {
				webView.goBack();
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
		return true;
	}
	
	
	@Override
	public void onPause() {
		// Finishing on pause means any activity coming to the front, including the dialer or
		// browser started from here, closes this screen.
		super.onPause();
		finish();
	}
	
	ScrollView getScrollView() {return (ScrollView) findViewById(R.id.scrollView1);}
	
	View getBottomLayout() { return findViewById(R.id.layoutBottom);}
	
	View getTopLayout() { return findViewById(R.id.layout1);}
	
	View getTelAddrLayout() {return findViewById(R.id.layouttelandaddr);}

	View getTelLayout() {return findViewById(R.id.layouttel);}

	View getSplitterLayout() {return findViewById(R.id.layoutspliter);}

	View getAddrLayout() {return findViewById(R.id.layoutaddr);}
	
	View getCallImage() {return findViewById(R.id.imageViewCall);};	
	
	LinearLayout getPicContainer() {return (LinearLayout) findViewById(R.id.layoutpiccontainer);};
	
	View getPicWarper() {return findViewById(R.id.layoutPicWarper);};
	
	LinearLayout getCommentContainer() {return (LinearLayout) findViewById(R.id.layoutcommentWarper);}
	
	View getCommentWarp() {return findViewById(R.id.CommentWarp);};
	
	/**
	 * Created together with this activity; onShared and onSuccess post empty messages to it.
	 */
	Handler handler2 = new AdActivityMessageHandler(this);
}
