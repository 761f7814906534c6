/*
 * Tests the feedback screen and its history. An entry made only of blanks is refused with a
 * message and sends nothing to the server. A real entry is stored first in the user's feedback
 * list and opens FeedbackList, where entries sit under date headers and a reply area shows only
 * for an entry that has one.
 */
package tx.xzyb.activities.membercenter.feedbackandmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.phone.Phone;

/**
 * Feedback and its history.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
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

	@Test
	public void anEmptyFeedbackIsRefusedAndASentOneShowsInTheHistory() {
		phone.loginAs(USER, "123456");
		phone.tap("btn");   // the member centre's first-run tip
		phone.menu("home").frames(800);
		// Position 5 of the drawer's list opens Feedback.
		phone.pick("listMenu", 5);
		assertTrue(phone.describe(), phone.current() instanceof Feedback);

		phone.type("editText1", "   ").tap("btnEnter");
		phone.findText("请填写反馈内容");
		// One seeded feedback exists already, so a count still at 1 shows the blank entry was not
		// sent.
		assertEquals(1, phone.server.backend().byName(USER).feedbacks.size());

		phone.type("editText1", "锁屏广告再多一些");
		// The typed text is 8 characters and 292 remain, so the limit is 300.
		assertEquals("还可以输入292字", ((TextView) phone.find("textView1")).getText().toString());
		phone.tap("btnEnter");
		assertTrue(phone.describe(), phone.current() instanceof FeedbackList);
		assertEquals("锁屏广告再多一些", phone.server.backend().byName(USER).feedbacks.get(0).Content);

		// the new one under today's header, the earlier one with its reply under its date
		phone.findText("今天");
		phone.findText("锁屏广告再多一些");
		phone.findText("2026-11-30");
		phone.findText("希望多一些话费");
		phone.findText("已增加30元话费");
		// The new entry's row is the parent of its text; its reply area is hidden because it has
		// no reply yet.
		View newRow = (View) phone.findText("锁屏广告再多一些").getParent();
		assertEquals(View.GONE, newRow.findViewById(app.xzyb.R.id.layoutReply).getVisibility());
	}
}
