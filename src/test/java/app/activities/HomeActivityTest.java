/*
 * Covers the start-up route of a launched app. The intro pager shows on the first launch only and
 * enters at Login from its last page, by a tap or by a left swipe. A launch with a saved session
 * makes one router-page request and lands in the member centre. A launch whose local session was
 * cleared signs in again, and a failed init shows a layout whose tap reloads.
 */
package app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.widget.TextView;
import app.xzyb.AppStore;
import stub.phone.Phone;
import tx.xzyb.activities.auth.Login;
import tx.xzyb.activities.membercenter.Index;
import tx.xzyb.data.DataGate;

/** The start-up route and the intro. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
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
	public void theIntroShowsOnceAndItsLastPageEntersTheAppAtLogin() {
		phone.launch();
		assertTrue(phone.describe(), phone.current() instanceof WelcomeActivity);
		phone.tap("viewpager");
		assertTrue("only the last page enters", phone.current() instanceof WelcomeActivity);
		// After two left drags, a tap on the pager enters the app.
		phone.drag("viewpager", -400, 0).drag("viewpager", -400, 0).tap("viewpager");
		assertTrue(phone.describe(), phone.current() instanceof Login);

		// A second launch skips the intro, because the intro shows only once.
		phone.launch();
		assertTrue(phone.describe(), phone.current() instanceof Login);
	}

	@Test
	public void aLeftSwipeOnTheLastIntroPageEntersTheApp() {
		phone.launch();
		// After three left drags the intro is still showing; only the fourth left swipe enters
		// Login.
		phone.drag("viewpager", -400, 0).drag("viewpager", -400, 0).drag("viewpager", -400, 0);
		assertTrue(phone.describe(), phone.current() instanceof WelcomeActivity);
		phone.drag("viewpager", -400, 0);
		assertTrue(phone.describe(), phone.current() instanceof Login);
	}

	@Test
	public void aStartWhoseSessionWasRefusedSignsInAgainWithTheSavedCredentials() {
		phone.loginAs("13800000001", "123456");
		// Only the local session is dropped; the login made above stays saved, so the start signs
		// in without the form.
		AppStore.clearSession();
		phone.launch();
		// Gives the sign-in request 3 s of main-thread time to finish.
		phone.run(3000);
		assertTrue(phone.describe(), phone.current() instanceof Index);
	}

	@Test
	public void aStartWithASessionRequestsTheRouterPageAndLandsInTheMemberCentre() {
		phone.loginAs("13800000001", "123456");
		// Counted before launch, so the check is for exactly one new router request.
		int routerRequests = phone.server.backend().routerKeys.size();
		phone.launch();
		assertTrue(phone.describe(), phone.current() instanceof Index);
		assertEquals(routerRequests + 1, phone.server.backend().routerKeys.size());
	}

	@Test
	public void aFailedInitShowsTheErrorLayoutWhoseTapReloads() {
		// Points the app's requests at an address where the init fails, as the error layout then
		// shows.
		DataGate.Host = "127.0.0.1:1";
		phone.launch();
		phone.drag("viewpager", -400, 0).drag("viewpager", -400, 0).tap("viewpager");
		assertTrue(phone.describe(), phone.current() instanceof HomeActivity);
		assertEquals("网络连接失败\n点击屏幕重新加载", ((TextView) phone.find("textMsg")).getText().toString());

		// Restored to the test server before the reload tap, so the retry succeeds and moves on to
		// Login.
		DataGate.Host = phone.server.host();
		phone.tap("layoutEmpty");
		assertTrue(phone.describe(), phone.current() instanceof Login);
	}
}
