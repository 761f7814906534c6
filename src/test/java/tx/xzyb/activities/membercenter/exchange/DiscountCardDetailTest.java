/*
 * Drives the app from login to a discount card's detail screen and checks the consumer code.
 * Getting a code shows an eight-digit code and a number above 55, and disables the button. After
 * back, the button counts down, and once the main looper's clock passes 61 seconds it is enabled
 * again with its first label. Each test boots its own Phone and stops it afterwards, so no state
 * carries from one test to the next.
 */
package tx.xzyb.activities.membercenter.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.phone.Phone;

/** A discount card's detail (DiscountCardDetail): its consumer code and the wait before the next one. */
@RunWith(RobolectricTestRunner.class)
public class DiscountCardDetailTest {
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void stop() {
		phone.stop();
	}

	private String text(String idName) {
		return ((TextView) phone.find(idName)).getText().toString();
	}

	@Test
	public void theConsumerCodeShowsAndTheNextWaitsAMinute() {
		phone.loginAs("13800000001", "123456");
		phone.tap("btn");
		phone.tapText("精彩生活");
		phone.frames(1000);
		phone.tapText("折扣卡");
		phone.frames(1000);
		View card = phone.findText("9折会员卡");
		// The card may lie below the visible area, so its whole rectangle is brought on screen at
		// once before tapText tries to hit it.
		card.requestRectangleOnScreen(new Rect(0, 0, card.getWidth(), card.getHeight()), true);
		phone.tapText("9折会员卡");
		assertTrue(phone.describe(), phone.current() instanceof DiscountCardDetail);
		assertEquals("0人已使用", text("textUseCount"));

		phone.scrollTo("btnGetCode").tap("btnGetCode");
		assertTrue(text("textCode"), text("textCode").matches("\\d{8}"));
		// Only a lower bound is checked, so a second or so used by the steps before this line
		// cannot fail the test.
		assertTrue(text("title4"), Integer.parseInt(text("title4")) > 55);
		// This one View reference is kept across back, so the later enabled check is made on the
		// same button that was disabled here.
		View button = phone.find("btnGetCode");
		assertFalse(button.isEnabled());

		// back closes the code; the button counts down, then offers a new code after the minute
		phone.back();
		assertTrue(phone.describe(), phone.current() instanceof DiscountCardDetail);
		assertTrue(text("btnGetCode"), text("btnGetCode").endsWith("秒后再次获取"));
		// Advancing the main looper's clock by 61 seconds runs the countdown's delayed ticks
		// without a real minute's wait; run(200) then lets the final label update be applied.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		phone.run(200);
		assertEquals("获取消费码", text("btnGetCode"));
		assertTrue(button.isEnabled());
	}
}
