/*
 * Drives a logged-in Phone through sharing ad 2 from the ads screen. It then reopens the ad from
 * the My Shares list and checks the AdActivity detail, then collects the ad, which must add 5 to
 * the user's score on the server. Last, it taps the call button and checks the dialing intent it
 * fires. Each test boots a fresh Phone in boot and stops it in stop, so no state carries from one
 * test to the next.
 */
package app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.xzyb.R;
import stub.phone.Phone;

/**
 * Ad detail with phone, address, distance, pictures and comments, opened from my shares.
 */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void stop() {
		phone.stop();
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void aSharedAdOpensFromMySharesWithPhoneAddressDistancePicturesAndComments() {
		phone.loginAs("13800000001", "123456");
		// Dismisses the member centre's first-run tip, so that later taps reach the screen beneath
		// it.
		phone.tap("btn");
		// shared from the lock screen's ad detail (the extras of AdClickRunnable)
		Intent intent = new Intent(phone.app, AdsActivity.class);
		intent.putExtra("id", 2);
		intent.putExtra("backcenter", true);
		// The activity is started from the application context rather than from an Activity, and
		// Android requires NEW_TASK for that.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		phone.app.startActivity(intent);
		// Lets the ads screen finish loading before its share button is tapped.
		phone.settle();
		phone.tap("shareButton");
		phone.menu("home");

		// The 800 ms of frames let the drawer finish sliding out before its header is tapped.
		phone.menu("home").frames(800).tap("layoutMyHome");
		phone.scrollTo("textShares").tap("textShares");
		phone.tapText("万达影城 周二半价");
		assertTrue(phone.describe(), phone.current() instanceof AdActivity);
		assertEquals("万达影城 周二半价", text(phone.find("textName")));
		assertEquals("每周二全天半价观影", text(phone.find("textDescription")));
		assertEquals("电话：010-12345678", text(phone.find("textViewTel")));
		assertEquals("地址：朝阳区建国路93号", text(phone.find("textViewAddr")));
		assertEquals("距离1.5千米", text(phone.find("textViewDistance")));
		assertEquals("万达影城 周二半价", text(phone.find("layoutpiccontainer").findViewById(R.id.textViewName)));
		assertNotNull(phone.findText("味道不错"));
		// The share made above is counted on the share button, and the count is shown in red.
		assertEquals("shared once", "1", text(phone.find("shareButton").findViewById(R.id.txtButton)));
		assertEquals(phone.app.getResources().getColor(R.color.red),
				((TextView) phone.find("shareButton").findViewById(R.id.txtButton)).getCurrentTextColor());

		// Read before the collect, so the check is on the increase and not on an absolute score.
		int before = phone.server.user("13800000001").Score;
		phone.tap("collectButton");
		assertNotNull(phone.findText("收藏成功"));
		assertEquals(before + 5, phone.server.user("13800000001").Score);
		assertEquals("1", text(phone.find("collectButton").findViewById(R.id.txtButton)));

		// scrolled up from under the bottom bar, as a user's swipe does
		phone.scrollTo("imageViewCall").drag("scrollView1", 0, -150);
		phone.tap("imageViewCall");
		// The last intent recorded in phone.outside is the one the call tap produced.
		Intent call = phone.outside.get(phone.outside.size() - 1);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The tel: URI carries the number from textViewTel without the label that precedes it on
		// screen.
		assertEquals("tel:010-12345678", String.valueOf(call.getData()));
	}
}
