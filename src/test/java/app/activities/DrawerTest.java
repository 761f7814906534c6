package app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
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
import stub.phone.Phone;
import tx.xzyb.activities.auth.Login;
import tx.xzyb.activities.membercenter.ChooseCity;
import tx.xzyb.activities.membercenter.Index;
import tx.xzyb.activities.membercenter.feedbackandmsg.Feedback;
import tx.xzyb.activities.membercenter.other.AboutUs;
import tx.xzyb.activities.membercenter.other.Helper;
import tx.xzyb.activities.membercenter.other.Invite;
import tx.xzyb.activities.membercenter.other.Setting;

/** The drawer of the member-centre screens. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void stop() {
		phone.stop();
	}

	/** Opens the drawer with the action bar's home button (once the screen has drawn out any slide) and picks this row. */
	private Activity pick(int position) {
		openDrawer();
		phone.pick("listMenu", position);
		return phone.current();
	}

	private Phone openDrawer() {
		// frames(300) lets any slide-in finish before the home button is pressed, and frames(800)
		// lets the drawer open.
		return phone.frames(300).menu("home").frames(800);
	}

	@Test
	public void eachDrawerItemOpensItsScreen() throws Exception {
		phone.loginAs("13800000001", "123456");
		phone.tap("btn");
		// Rows 1 to 5 in order; row 0 starts a new member centre.
		Class<?>[] screens = {Invite.class, Setting.class, AboutUs.class, Helper.class, Feedback.class};
		for (int i = 0; i < screens.length; i++) {
			assertEquals(phone.describe(), screens[i], pick(i + 1).getClass());
			// Home returns each screen to the member centre before the next pick.
			phone.menu("home");
			assertTrue(phone.describe(), phone.current() instanceof Index);
		}
		openDrawer().tap("layoutMyHome");
		assertTrue(phone.describe(), phone.current() instanceof MyHomeActivity);
		phone.menu("home");

		openDrawer().tap("textCity");
		assertTrue(phone.describe(), phone.current() instanceof ChooseCity);
		phone.pick("city_list", 3);
		assertEquals("鞍山", ((TextView) phone.find("textCity")).getText().toString());

		// The city choice leaves the drawer open; its first row starts a new member centre.
		Activity index = phone.current();
		phone.pick("listMenu", 0);
		assertTrue(phone.describe(), phone.current() instanceof Index);
		// A new Index, not the one that was showing.
		assertNotSame(index, phone.current());

		// The update check keeps the drawer open too.
		pick(6);
		assertEquals("当前版本1.0,已是最新版", phone.lastToast());
		phone.pick("listMenu", 7);
		assertTrue(phone.describe(), phone.current() instanceof Login);
		assertNull(AppStore.getSessionKey());
	}
}
