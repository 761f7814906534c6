package app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import app.xzyb.AppStore;
import stub.phone.Phone;

/**
 * The in-app browser, opened from a banner of my home page. Robolectric's WebView loads
 * nothing: the test plays the web engine's part (progress, a followed link, its history).
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void stop() {
		phone.stop();
	}

	@Test
	public void aBannerOfMyHomeOpensItsPageWithTitleAndProgressAndBackWalksTheHistory() {
		phone.loginAs("13800000001", "123456");
		phone.tap("btn");
		phone.menu("home").frames(800).tap("layoutMyHome");
		// the banners are added on top of each other: the last activity of the stand-in comes first
		phone.tapView(((ViewGroup) phone.find("layoutBanners")).getChildAt(0));
		assertTrue(phone.describe(), phone.current() instanceof WebPageActivity);
		// The page title is shown once the page is open.
		assertEquals("邀请好友", phone.current().getTitle().toString());
		WebView web = (WebView) phone.find("webView1");
		ShadowWebView engine = shadowOf(web);
		String page = "https://campaigns.example/Activity2/?activityid=2&xzybuid=10001&xzybsessionkey="
				+ AppStore.getSessionKey();
		assertEquals(page, engine.getLastLoadedUrl());

		// Progress below 100 swaps the title for the loading text, and 100 brings the page title
		// back.
		engine.getWebChromeClient().onProgressChanged(web, 40);
		assertEquals("页面加载中,请稍等...", phone.current().getTitle().toString());
		engine.getWebChromeClient().onProgressChanged(web, 100);
		assertEquals("邀请好友", phone.current().getTitle().toString());

		// a link of the page opens in the same view
		String link = "https://campaigns.example/Activity2/rules";
		// The shadow keeps no history of its own. Pushing the entries gives getUrl and back
		// something to walk.
		engine.pushEntryToHistory(page);
		// True means the activity handled the link itself by loading it into the same WebView.
		assertTrue(engine.getWebViewClient().shouldOverrideUrlLoading(web, link));
		assertEquals(link, engine.getLastLoadedUrl());
		engine.pushEntryToHistory(link);
		// a volume key leaves the page where it is
		phone.current().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(link, web.getUrl());

		// The first back steps to the previous page. The second, at the start of the history,
		// leaves the activity.
		phone.back();
		assertTrue(phone.describe(), phone.current() instanceof WebPageActivity);
		assertEquals(page, web.getUrl());
		phone.back();
		assertTrue(phone.describe(), phone.current() instanceof MyHomeActivity);
	}
}
