/*
 * Checks my favourites and shares against actions posted straight to the backend. send makes the
 * collect and share calls with the current session key, so login must come first. The tabs' lists
 * are read by titles, a depth-first walk over shown textView1 views. A long press deletes a
 * favourite after a confirmation, and the test checks both the list and the count the backend
 * keeps.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.xzyb.AppStore;
import app.xzyb.R;
import stub.phone.Phone;

/** My favourites and shares (dhscfx.Index and its tabs), and deleting a favourite. */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void stop() {
		phone.stop();
	}

	/** The item titles of a tab's list, top to bottom. */
	private List<String> titles(String listIdName) {
		List<String> titles = new ArrayList<>();
		collect(phone.find(listIdName), titles);
		return titles;
	}

	private static void collect(View view, List<String> titles) {
		if (view.getId() == R.id.textView1 && view.isShown()) {
			titles.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), titles);
			}
		}
	}

	/** What the lock screen's buttons send for the logged-in user: a collect or a share of an ad. */
	private void send(String call, int adId) throws Exception {
		// The body is JSON carrying Sessionkey and AdId, and the call name gets the V3/ prefix.
		// Ads 1 and 2 are collected and ad 3 is shared.
		phone.server.backend().call("V3/" + call, "{\"Sessionkey\":\"" + AppStore.getSessionKey() + "\",\"AdId\":" + adId + "}");
	}

	@Test
	public void favouritesAndSharesListWhatTheUserDidAndAFavouriteCanBeDeleted() throws Exception {
		phone.loginAs("13800000001", "123456");
		phone.tap("btn");
		send("CollectAdvertisement", 1);
		send("CollectAdvertisement", 2);
		send("ShareAdvertisement", 3);

		phone.frames(300).menu("home").frames(800).tap("layoutMyHome");
		phone.scrollTo("textFavorites").tap("textFavorites");
		assertTrue(phone.describe(), phone.current() instanceof Index);
		// Items are grouped under a day heading, and today's heading must be present.
		phone.findText("今天");
		assertEquals(Arrays.asList("万达影城 周二半价", "海底捞火锅 8折"), titles("faviconsPagerView1"));

		View item = phone.findText("海底捞火锅 8折");
		// Scrolls the item into view before the long press.
		item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()), true);
		phone.run(300);
		phone.longPress(item);
		phone.findText("确认删除海底捞火锅 8折");
		phone.tapText("确定");
		assertEquals(Arrays.asList("万达影城 周二半价"), titles("faviconsPagerView1"));
		// The deletion reaches the backend: one favourite is left of the two.
		assertEquals(1, phone.server.backend().byName("13800000001").favicons.size());

		phone.tapText("我的分享");
		// The frames let the tab switch finish before the shares list is read.
		phone.frames(1000);
		assertEquals(Arrays.asList("麦乐迪KTV 欢唱三小时"), titles("sharesPagerView1"));
	}
}
