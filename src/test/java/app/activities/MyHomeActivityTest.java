/*
 * Opens my home page from the drawer header as a logged-in user and checks the nickname, the two
 * activity banners and where each link leads. The open helper taps a link, records the screen it
 * opened, and goes back with the action bar's home, asserting that it has returned to
 * MyHomeActivity. Because of that, each link check starts from the same page. The three list links
 * at the end are told apart by their title only.
 */
package app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.phone.Phone;
import tx.xzyb.activities.membercenter.EditProfile;
import tx.xzyb.activities.membercenter.SetTags;
import tx.xzyb.activities.membercenter.feedbackandmsg.Message;
import tx.xzyb.activities.membercenter.other.Invite;

/** My home page (MyHomeActivity): the activity banners and the links to the user's screens. */
@RunWith(RobolectricTestRunner.class)
public class MyHomeActivityTest {
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void stop() {
		phone.stop();
	}

	/** Taps the link and returns the screen it opened, then goes back with the action bar's home. */
	private Activity open(String idName) {
		// Scrolls first, since links lower on the page may sit off screen.
		phone.scrollTo(idName).tap(idName);
		Activity opened = phone.current();
		// Going back before returning means the next open call also starts from my home.
		phone.menu("home");
		assertTrue(phone.describe(), phone.current() instanceof MyHomeActivity);
		return opened;
	}

	@Test
	public void theDrawerHeaderOpensMyHomeWithItsBannersAndLinks() {
		phone.loginAs("13800000001", "123456");
		phone.tap("btn");
		// The frames before and after home let the drawer finish sliding before its header is
		// tapped.
		phone.frames(300).menu("home").frames(800).tap("layoutMyHome");
		assertTrue(phone.describe(), phone.current() instanceof MyHomeActivity);
		assertEquals("小明", ((TextView) phone.find("textNikeName")).getText().toString());

		// the stand-in's two activities, the newest on top; a banner opens its campaign page
		ViewGroup banners = (ViewGroup) phone.find("layoutBanners");
		assertEquals(2, banners.getChildCount());
		// Child 0 is the top banner, and its page URL carries activity id 2, the user's id and the
		// session key.
		phone.tapView(banners.getChildAt(0));
		assertTrue(phone.describe(), phone.current() instanceof WebPageActivity);
		String url = phone.current().getIntent().getStringExtra("url");
		// Only the path and query are checked; the host and the session key's value are left out.
		assertTrue(url, url.contains("/Activity2/?activityid=2&xzybuid=10001&xzybsessionkey="));
		// Back to my home, because the link checks that follow expect to start there.
		phone.menu("home");

		assertTrue(open("imageAvatar") instanceof EditProfile);
		assertTrue(open("textNikeName") instanceof EditProfile);
		assertTrue(open("textEditProfile") instanceof EditProfile);
		assertTrue(open("textTags") instanceof SetTags);
		assertTrue(open("textEditTags") instanceof SetTags);
		assertTrue(open("textMessage") instanceof Message);
		assertTrue(open("textInvite") instanceof Invite);
		assertEquals("我的收藏", open("textFavorites").getTitle().toString());
		assertEquals("我的分享", open("textShares").getTitle().toString());
		assertEquals("我的兑换", open("textExchanges").getTitle().toString());
	}
}
