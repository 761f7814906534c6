/*
 * Shows one web page in a WebView, alongside the drawer from BaseSherlockActivity. The caller
 * passes the page address and screen title as url and title extras, which onStart reads and loads
 * each time the activity starts.
 */
package app.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;

import app.xzyb.R;

public class WebPageActivity extends BaseSherlockActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_page);
	}
	
	
		@Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The menu key toggles the left drawer and is consumed even when there is no drawer.
			if(KeyEvent.KEYCODE_MENU == keyCode){
				if(this.drawerLayout != null){
					if(!drawerLayout.isDrawerOpen(Gravity.LEFT)){
						drawerLayout.openDrawer(Gravity.LEFT);
					} else {
						drawerLayout.closeDrawer(Gravity.LEFT);
					}
				}
				return true;
			} else {
				// The back key first steps back through web history, so back walks pages before
				// leaving the activity.
				WebView web = (WebView)findViewById(R.id.webView1);
				if(KeyEvent.KEYCODE_BACK == keyCode && web.canGoBack()){
					web.goBack();
					return true;
				}else {
					return  super.onKeyDown(keyCode, event);
				}
			}
		}
	 

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// The home button steps back in web history first and finishes the activity only when
			// there is no history. Every item is reported as handled.
			if (item.getItemId() == android.R.id.home) {
				WebView web = (WebView)findViewById(R.id.webView1);
				if(web.canGoBack()){
					web.goBack();
				}else{
					this.finish();
				}
			}
			return true;
		}
		
		@Override
		protected void onStart() {
			super.onStart();
			
			// Because this runs in onStart, the page reloads each time the activity becomes
			// visible again. A missing extras bundle throws here.
			Bundle bundle = getIntent().getExtras();   
			String url = bundle.getString("url");
			String title = bundle.getString("title");
			this.setTitle(title);
			
			WebView web = (WebView)findViewById(R.id.webView1);
			web.getSettings().setJavaScriptEnabled(true); 
			web.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
			web.getSettings().setSupportMultipleWindows(false);
			web.getSettings().setUseWideViewPort(true);
			web.getSettings().setLoadWithOverviewMode(true);
			web.getSettings().setSupportZoom(true);
			web.getSettings().setBuiltInZoomControls(true);
			web.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			web.setWebChromeClient(new WebPageChromeClient(this));
			web.setWebViewClient(new WebPageViewClient(this));		
			// Exceptions from loadUrl are caught and dropped, leaving the view as it was.
			try {
				web.loadUrl(url);
			} catch (Exception e) {
				 
			}
			
		}		
		
		 
}
