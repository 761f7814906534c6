/*
 * Checks behaviour that the member-centre screens share. Each test starts logged in, with the
 * first-run tip dismissed. One test makes a server call after the sessions have expired and
 * expects a return to Login with the session key cleared. Another sends score and warning messages
 * from a background thread, checks how long they stay, and shows and hides the loading window. A
 * third checks the exit that needs two back presses within three seconds.
 */
package app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.widget.TextView;
import app.xzyb.AppStore;
import app.xzyb.MessageType;
import app.xzyb.ViewCallback;
import stub.phone.Phone;
import tx.xzyb.activities.auth.Login;
import tx.xzyb.activities.membercenter.Index;

/** What every screen shows (messages, the loading window), the double-back exit and the session-expired logout. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
		phone.loginAs("13800000001", "123456");
		// Dismisses the first-run tip so that Index is the current screen when each test begins.
		phone.tap("btn");
	}

	@After
	public void stop() {
		phone.stop();
	}

	private String text(String idName) {
		return ((TextView) phone.find(idName)).getText().toString();
	}

	@Test
	public void aCallWithAnExpiredSessionLeadsBackToLogin() {
		// Every session on the server is expired, so the next request, made by drawer row 1, is
		// refused.
		phone.server.backend().expireSessions();
		phone.frames(300).menu("home").frames(800);
		phone.pick("listMenu", 1);
		assertTrue(phone.describe(), phone.current() instanceof Login);
		assertEquals("账号异常，请重新登录", phone.lastToast());
		assertNull(AppStore.getSessionKey());
	}

	@Test
	public void messagesFromAnyThreadShowTheirKindAndCloseAfterTheirTime() throws Exception {
		final BaseSherlockActivity screen = (BaseSherlockActivity) phone.current();
		Thread worker = new Thread() {
			@Override
			public void run() {
				// Sent from a thread other than the main one; the text splits at the bar, so "20"
				// is shown as +20 and the rest becomes the message, and 2500 is how long it stays,
				// after which it is gone.
				screen.sendDialogMessage(MessageType.score, "20|分享成功", 2500);
			}
		};
		worker.start();
		// Joined so that the message has been posted before the main looper is run.
		worker.join();
		// Runs 500 ms of main-thread time so the posted message appears on screen.
		phone.run(500);
		assertEquals("分享成功", text("txt_tip_txt"));
		assertEquals("+20", text("txt_tip_score"));
		phone.run(2500);
		assertFalse(phone.describe().contains("分享成功"));

		screen.sendDialogMessage(MessageType.warning, "网络连接失败", 2500);
		phone.run(500);
		assertEquals("网络连接失败", text("txt_tip_txt"));
		// A warning carries no score, so the score field stays empty.
		assertEquals("", text("txt_tip_score"));

		screen.showLoading();
		phone.run(200);
		assertEquals("请稍等...", text("txt_waiting"));
		screen.hideLoading();
		phone.run(200);
		assertFalse(phone.describe().contains("请稍等..."));
	}

	@Test
	public void twoBackPressesWithinThreeSecondsLeaveTheMemberCentre() {
		Activity index = phone.current();
		assertTrue(index instanceof Index);
		phone.back();
		assertEquals("再按一次退出应用！", phone.lastToast());
		// Waits out the three-second window, so the next press counts as a first press again and
		// only warns.
		phone.run(3000);
		phone.back();
		assertFalse("a slow second press only warns again", index.isFinishing());
		phone.back();
		assertTrue(index.isFinishing());
	}
}
