/*
 * Drives the ad detail screen on a simulated phone and checks both what it shows and what the
 * server records. Each test gets a freshly booted phone, which is stopped afterwards.
 * openWallpapers logs in and reaches the wallpaper list, and openAd brings a tile into view before
 * tapping it. Points are read from the server's user record before and after an action. The lock
 * screen case skips the list and starts the screen with an intent carrying that screen's extras.
 */
package app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.xzyb.R;
import stub.phone.Phone;
import tx.android.ui.NetImageContainerView;
import tx.xzyb.activities.membercenter.Index;
import tx.xzyb.activities.membercenter.exchange.ProductDetail;

/**
 * Ad detail: the ad square's ads (image, web page, product link) and the lock screen's ad
 * click, with share and collect against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsActivityTest {
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void stop() {
		phone.stop();
	}

	/** Logged in, the wallpapers of the ad square listed. */
	private void openWallpapers() {
		phone.loginAs("13800000001", "123456");
		phone.tap("btn");
		phone.drag("viewpager", -300, 0).frames(1000);
		phone.tapText("精美壁纸");
	}

	/** Taps the ad square's tile of this title, scrolled into the window first. */
	private void openAd(String title) {
		View tile = phone.findText(title);
		// With immediate set to true, the scrolling parents jump to show the whole tile. Without
		// this, a tile further down would be tapped outside the window, and run(300) lets the
		// layout follow.
		tile.requestRectangleOnScreen(new Rect(0, 0, tile.getWidth(), tile.getHeight()), true);
		phone.run(300);
		phone.tapText(title);
		// describe() as the message shows which screen opened instead when the check fails.
		assertTrue(phone.describe(), phone.current() instanceof AdsActivity);
	}

	/**
	 * A view that is not a TextView throws ClassCastException and fails the test.
	 */
	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * Reads the server's record, so score checks see what the backend stored, not what the screen
	 * shows.
	 */
	private int score() {
		return phone.server.user("13800000001").Score;
	}

	@Test
	public void anImageAdOfTheAdSquareShowsItsTitleImageAndTextAndIsShared() {
		openWallpapers();
		openAd("雪山日出");
		phone.run(1000);
		assertEquals("雪山日出", ((AppCompatActivity) phone.current()).getSupportActionBar().getTitle());
		assertEquals("雪山日出", text(phone.find("textName")));
		assertEquals("风景壁纸", text(phone.find("textDescription")));
		// The image view holds the decoded bitmap, so one sampled pixel checks that the served
		// image reached it.
		Bitmap image = ((NetImageContainerView) phone.find("netImageContainerView1")).getImagedata();
		assertEquals("the stand-in's image (ad5, 5E35B1)", 0xFF5E35B1, image.getPixel(0, 0));
		// The OR is false only when neither the web page area nor the product button is shown.
		assertFalse("no page, no product link", phone.current().findViewById(R.id.layoutWebLink).isShown()
				|| phone.current().findViewById(R.id.clickButton).isShown());

		int before = score();
		phone.menu("SHARE");
		assertNotNull(phone.findText("分享成功"));
		// A score of 100 before the share must read 110 after it.
		assertEquals("the wallpaper's share points", before + 10, score());
	}

	@Test
	public void aWebAdLoadsItsPageOpensInTheBrowserAndAProductLinkOpensTheProduct() {
		openWallpapers();
		openAd("城市夜景");
		// The page's WebView is the first child of layoutWebLink, and its shadow records the last
		// URL loaded without any network.
		WebView web = (WebView) ((ViewGroup) phone.find("layoutWebLink")).getChildAt(0);
		// the advertiser's page is on another host than the backend's: it gets no user id or session key
		String page = "https://promo.example/ad/6";
		assertEquals(page, shadowOf(web).getLastLoadedUrl());
		phone.menu("WEB");
		// outside collects intents that leave the app, and the browser launch is the latest one.
		Intent browser = phone.outside.get(phone.outside.size() - 1);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(page, String.valueOf(browser.getData()));
		// Back returns to the list so the second tile can be tapped.
		phone.back();

		openAd("猫咪日常");
		phone.tap("clickButton");
		assertTrue(phone.describe(), phone.current() instanceof ProductDetail);
		assertEquals("肯德基早餐券", text(phone.find("textProductName")));
	}

	@Test
	public void theLockScreensAdClickSharesAndCollectsInRedAndHomeLeadsToThePointsTab() {
		phone.loginAs("13800000001", "123456");
		phone.tap("btn");
		// the extras of tx.xzyb.lockscreen.AdClickRunnable
		Intent intent = new Intent(phone.app, AdsActivity.class);
		intent.putExtra("id", 2);
		intent.putExtra("type", 1);
		intent.putExtra("backcenter", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		phone.app.startActivity(intent);
		phone.settle();
		assertEquals("万达影城 周二半价", text(phone.find("textName")));

		int before = score();
		phone.tap("shareButton");
		phone.tap("collectButton");
		// Share adds 50 and collect adds 5, so a score of 200 must read 255.
		assertEquals("share and collect points", before + 50 + 5, score());
		int red = phone.app.getResources().getColor(R.color.red);
		// After one action each, both buttons' count text must read "1" in the red color.
		for (String button : new String[] {"shareButton", "collectButton"}) {
			View view = phone.find(button);
			assertEquals(button, "1", text(view.findViewById(R.id.txtButton)));
			assertEquals(button, red, ((TextView) view.findViewById(R.id.txtButton)).getCurrentTextColor());
		}
		// getCreatedFromResId names the drawable resource the icon was built from, confirming the
		// red variants.
		assertEquals(R.drawable.ico_mall_share_red, shadowOf(((ImageView) phone.find("shareButton")
				.findViewById(R.id.imgIcon)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.ico_mall_like_red, shadowOf(((ImageView) phone.find("collectButton")
				.findViewById(R.id.imgIcon)).getDrawable()).getCreatedFromResId());

		phone.tap("collectButton");
		assertNotNull("a second collect is refused", phone.findText("您已经收藏过该促销信息"));
		// The refused second collect leaves the count at 1.
		assertEquals("1", text(phone.find("collectButton").findViewById(R.id.txtButton)));

		phone.menu("home");
		assertTrue(phone.describe(), phone.current() instanceof Index);
		// The default of -1 makes the check fail when Index was started without the tab extra.
		assertEquals(Index.pointsTab, phone.current().getIntent().getIntExtra(Index.startExtraKey, -1));
	}
}
