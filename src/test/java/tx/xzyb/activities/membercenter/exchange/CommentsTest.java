/*
 * Posts comments on a product and on a life square entry, then checks the comment count and the
 * list. comments gathers the shown textViewContent texts of commentPagerView1 depth first, top to
 * bottom, so the newest comment comes first. Both tests log in and tap btn first. tapShown scrolls
 * a found text onto the screen before tapping it, which lets items below the fold be reached.
 */
package tx.xzyb.activities.membercenter.exchange;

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

import app.xzyb.R;
import stub.phone.Phone;

/** Comments on a product (Comments, WriteComment) and on a life-square entry (LifeComments). */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void stop() {
		phone.stop();
	}

	private void tapShown(String text) {
		View view = phone.findText(text);
		// The true flag asks for an immediate scroll, so the tap that follows lands on the visible
		// view.
		view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
		phone.tapText(text);
	}

	private String text(String idName) {
		return ((TextView) phone.find(idName)).getText().toString();
	}

	/** The comment texts of the list on the screen, top to bottom. */
	private List<String> comments() {
		List<String> texts = new ArrayList<>();
		collect(phone.find("commentPagerView1"), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getId() == R.id.textViewContent && view.isShown()) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	@Test
	public void aCommentPostedOnAProductShowsInItsList() {
		phone.loginAs("13800000001", "123456");
		phone.tap("btn");
		tapShown("10元话费");
		phone.scrollTo("btnuser").tap("btnuser");
		assertTrue(phone.describe(), phone.current() instanceof Comments);
		// The product starts with one comment.
		assertEquals("1", text("txtCount"));

		phone.tap("btnExchange");
		// An empty submission is refused with a prompt.
		phone.findText("请输入点评信息");
		// Makes 121 copies of 好 (a new char array is all zero characters, each replaced): one over
		// the 120 limit.
		phone.type("inputtxt", new String(new char[121]).replace('\0', '好'));
		phone.tap("btnExchange");
		phone.findText("点评信息不能超出120个字符");
		phone.type("inputtxt", "很划算");
		phone.tap("btnExchange");
		// The accepted comment raises the count to 2 and goes above the older one.
		assertEquals("2", text("txtCount"));
		assertEquals(Arrays.asList("很划算", "到账很快"), comments());

		// the full form: a bad rating, and the open list reloads
		phone.tap("btnWrite");
		assertTrue(phone.describe(), phone.current() instanceof WriteComment);
		phone.tap("radioBad");
		phone.type("txtComment", "到账慢了");
		phone.tap("btnSubmit");
		phone.findText("点评成功");
		// Returning to Comments reloads it, so the count reads 3 and the bad-rated comment is on
		// top.
		phone.menu("home");
		assertEquals("3", text("txtCount"));
		assertEquals(Arrays.asList("到账慢了", "很划算", "到账很快"), comments());
	}

	@Test
	public void aCommentPostedOnALifeSquareEntryShowsInItsList() {
		phone.loginAs("13800000001", "123456");
		phone.tap("btn");
		phone.tapText("精彩生活");
		phone.frames(1000);
		// Category, then subcategory, then entry, each scrolled into view before the tap.
		tapShown("美食");
		tapShown("火锅");
		tapShown("小肥羊火锅");
		assertTrue(phone.describe(), phone.current() instanceof LifeInfoDetail);
		// Tapping textName on the detail screen opens LifeComments, which already holds one
		// comment.
		phone.scrollTo("textName").tap("textName");
		assertTrue(phone.describe(), phone.current() instanceof LifeComments);
		assertEquals(Arrays.asList("环境很好"), comments());

		phone.type("inputtxt", "锅底不错");
		phone.tap("btnExchange");
		assertEquals("2", text("txtCount"));
		assertEquals(Arrays.asList("锅底不错", "环境很好"), comments());
	}
}
