/*
 * Checks the order of the score shop's first page and the shop search through a logged-in session.
 * names walks a list's view tree depth first and gathers the text of each shown textViewTitle,
 * which gives the products in layout order. The test reads the first page, searches twice and then
 * opens one result's detail to read its score.
 */
package tx.xzyb.activities.membercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import app.xzyb.R;
import stub.phone.Phone;
import tx.xzyb.activities.membercenter.exchange.ProductDetail;

/** The score shop tab (ScoreShopFragment, ShopPagerView) and the shop search (ShopSearchActivity). */
@RunWith(RobolectricTestRunner.class)
public class ScoreShopTest {
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void stop() {
		phone.stop();
	}

	/** The product names shown in a shop list, top to bottom. */
	private static List<String> names(View list) {
		List<String> names = new ArrayList<>();
		collect(list, names);
		return names;
	}

	private static void collect(View view, List<String> names) {
		// The view itself is checked before its children, and the walk always descends, so a title
		// nested anywhere is found. Views that are not shown are skipped.
		if (view.getId() == R.id.textViewTitle && view.isShown()) {
			names.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), names);
			}
		}
	}

	@Test
	public void theShopListsSortsAndSearchesProducts() {
		phone.loginAs("13800000001", "123456");
		phone.tap("btn");
		// a page of three, full-width products first, then the half-width ones
		assertEquals(Arrays.asList("30元话费", "星巴克中杯券", "10元话费"), names(phone.find("shopPagerView1")));

		phone.menu("SEARCH");
		phone.type("search_text", "星巴克");
		phone.tap("btn_search");
		assertTrue(phone.describe(), phone.current() instanceof ShopSearchActivity);
		// Each search replaces the results rather than adding to them, and the search field is
		// typed into again.
		assertEquals(Arrays.asList("星巴克中杯券"), names(phone.find("shopPagerView1")));
		phone.type("search_text", "话费");
		phone.tap("btn_search");
		assertEquals(Arrays.asList("30元话费", "10元话费"), names(phone.find("shopPagerView1")));

		phone.tapText("30元话费");
		assertTrue(phone.describe(), phone.current() instanceof ProductDetail);
		// The detail screen shows the product's score as plain text.
		assertEquals("3000", ((TextView) phone.find("textScore")).getText().toString());
	}
}
