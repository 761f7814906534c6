/*
 * Tests the points exchange against the stub server: the order form, SMS-code checks, the success
 * screen, refusals with their messages, the quantity limit, the code button's countdown, and
 * refilling the form from a saved input. openOrder logs in, dismisses a first-run hint and opens
 * the product through openProduct, then the order form. exchangeWithCode types the form's phone
 * number, requests a code, reads it back with phone.smsCode and submits. Tests that need a given
 * balance set the server user's Score before navigating, and each test boots a fresh Phone.
 */
package tx.xzyb.activities.membercenter.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.phone.Phone;
import stub.server.StubServer;

/** Exchanging a product for points (WriteExchange, ExChangeSuccess, QuickChoose, ExchangeDetail). */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
	private static final String USER = "13800000001";
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void stop() {
		phone.stop();
	}

	/** Logs in, closes the swipe hint and opens the product's detail from the shop, then its order form. */
	private void openOrder(String product) {
		phone.loginAs(USER, "123456");
		phone.tap("btn");
		openProduct(product);
		phone.scrollTo("btnExchange").tap("btnExchange");
	}

	/** Taps the product in the shop's list, scrolled into the window as a user does. */
	private void openProduct(String product) {
		View item = phone.findText(product);
		// The product may lie outside the visible list, so its rectangle is scrolled on screen
		// before tapText hits it.
		item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()), true);
		phone.tapText(product);
	}

	private String text(String idName) {
		return ((TextView) phone.find(idName)).getText().toString();
	}

	private void submit() {
		phone.scrollTo("btnSubmit").tap("btnSubmit");
	}

	private void exchangeWithCode(String formPhone) {
		phone.type("editText1", formPhone);
		phone.scrollTo("btnGetCode").tap("btnGetCode");
		// The code is read for USER, the logged-in account, not for the number typed into the
		// form, and only after the request tap has been made.
		phone.type("txtCode", phone.smsCode(USER));
		submit();
	}

	@Test
	public void exchangeWithSmsCodeSpendsThePointsAndShowsInMyExchanges() {
		openOrder("10元话费");
		assertTrue(phone.describe(), phone.current() instanceof WriteExchange);
		exchangeWithCode("13900000002");

		assertTrue(phone.describe(), phone.current() instanceof ExChangeSuccess);
		// The remaining points must be the same on screen and in the server's user record.
		assertEquals("4000", text("textScore"));
		assertEquals(4000, phone.server.user(USER).Score);
		// The order number is kept so the same order can be found later on ExchangeDetail.
		String orderNo = text("textOrderNo");

		phone.tap("btnHome");
		// Written out in full because the app has more than one class named Index.
		assertTrue(phone.describe(), phone.current() instanceof tx.xzyb.activities.membercenter.dhscfx.Index);
		assertEquals("10元话费", text("textTitle"));
		phone.tap("layoutdata");
		assertTrue(phone.describe(), phone.current() instanceof ExchangeDetail);
		phone.findText(orderNo);
		phone.findText("13900000002");
	}

	@Test
	public void aRefusedExchangeShowsItsReason() {
		// With 2000 points the 30-yuan item is refused on ProductDetail itself, so the order form
		// is never reached.
		phone.server.user(USER).Score = 2000;
		openOrder("30元话费");
		assertTrue(phone.describe(), phone.current() instanceof ProductDetail);
		phone.findText("你的积分不足");

		phone.menu("home");
		openProduct("10元话费");
		phone.scrollTo("btnExchange").tap("btnExchange");
		// Each submit passes one more check: first an empty number, then a malformed one, then a
		// missing code, then a wrong code; the screen stays on WriteExchange and the score stays
		// at 2000.
		submit();
		phone.findText("请填写手机号码");
		phone.type("editText1", "12345");
		submit();
		phone.findText("手机号码不正确");
		phone.type("editText1", "13900000002");
		submit();
		phone.findText("请输入验证码");
		phone.scrollTo("btnGetCode").tap("btnGetCode");
		// Types a code that cannot be the one sent: if the sent code is 000000, 111111 is typed
		// instead.
		phone.type("txtCode", "000000".equals(phone.smsCode(USER)) ? "111111" : "000000");
		submit();
		phone.findText("验证码错误");
		assertTrue(phone.describe(), phone.current() instanceof WriteExchange);
		assertEquals(2000, phone.server.user(USER).Score);
	}

	@Test
	public void theCountStaysWithinThePointsAndTheCodeWaitsItsCountdown() {
		phone.server.user(USER).Score = 9000;
		openOrder("30元话费");
		// The count starts at 1 and two increases reach 3; at 3000 points each (3000 for a count
		// of 1) that uses all 9000, so a fourth press is refused with a message and the count
		// stays at 3.
		phone.tap("btnIncrease").tap("btnIncrease");
		assertEquals("3", text("textNumber"));
		assertEquals("9000积分", text("textNeedScore"));
		phone.tap("btnIncrease");
		phone.findText("你的积分不足，最多可兑换3个");
		assertEquals("3", text("textNumber"));
		phone.tap("btnDecrease").tap("btnDecrease").tap("btnDecrease");
		assertEquals("1", text("textNumber"));
		assertEquals("3000积分", text("textNeedScore"));

		// The SMS log is static on StubServer, so the test compares against its size before the
		// tap, not against an absolute count.
		int sent = StubServer.smsLog().size();
		phone.scrollTo("btnGetCode").tap("btnGetCode");
		assertEquals(sent + 1, StubServer.smsLog().size());
		// Right after the tap the label shows the countdown in its 110s, the button stops taking
		// clicks, and a second tap sends no SMS.
		assertTrue(text("btnGetCode"), text("btnGetCode").startsWith("重新获取(11"));
		assertFalse(phone.find("btnGetCode").isClickable());
		phone.tap("btnGetCode");
		assertEquals(sent + 1, StubServer.smsLog().size());
		// the end of the 120 s countdown, without waiting for it
		((WriteExchange) phone.current()).remainingSeconds = 1;
		phone.run(2500);
		assertEquals("获取验证码", text("btnGetCode"));
		assertTrue(phone.find("btnGetCode").isClickable());
	}

	@Test
	public void quickChooseFillsTheFormWithASavedInput() {
		openOrder("10元话费");
		exchangeWithCode("13900000002");
		phone.menu("home");
		assertTrue(phone.describe(), phone.current() instanceof ProductDetail);
		phone.scrollTo("btnExchange").tap("btnExchange");
		// The earlier exchange saved its phone number, which QuickChoose lists as a row; tapping
		// that row goes back to the form with the number filled in.
		phone.scrollTo("btnChoose").tap("btnChoose");
		assertTrue(phone.describe(), phone.current() instanceof QuickChoose);
		phone.tapText("手机号码：13900000002");
		assertTrue(phone.describe(), phone.current() instanceof WriteExchange);
		assertEquals("13900000002", text("editText1"));
	}
}
