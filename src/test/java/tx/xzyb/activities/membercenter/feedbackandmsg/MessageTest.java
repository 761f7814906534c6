/*
 * Tests the messages screen opened from My home. The list loads more rows when the scroll view is
 * dragged, and a delete mode entered from the menu gives rows check boxes. After a confirmation
 * dialog, the selected messages leave both the screen and the server's list. Rows are found by id
 * 10000 plus the message id, and checkBoxOf scrolls a row into view before taking its first shown
 * check box.
 */
package tx.xzyb.activities.membercenter.feedbackandmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;

import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.phone.Phone;

/**
 * The messages page: paged list, delete mode in the support action mode, confirm dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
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

	/** Logs in, opens My home from the drawer's header and its messages. */
	private Message openMessages() {
		phone.loginAs(USER, "123456");
		phone.tap("btn");   // the member centre's first-run tip
		phone.menu("home").frames(800).tap("layoutMyHome");
		phone.scrollTo("textMessage").tap("textMessage");
		assertTrue(phone.describe(), phone.current() instanceof Message);
		return (Message) phone.current();
	}

	private int rows(Message screen) {
		return screen.getItemContainer().getChildCount();
	}

	/** The shown check box of a message's row, scrolled into the window. */
	private View checkBoxOf(int messageId) {
		// A row's view id is 10000 + MessageId, so message 105 is view 10105.
		View row = phone.current().findViewById(10000 + messageId);
		row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
		// The short run lets the scroll settle, so the check box is shown when it is looked up.
		phone.run(200);
		return Phone.firstShown(row, view -> view instanceof CheckBox);
	}

	@Test
	public void theListPagesOnAndTheSelectedMessagesAreDeleted() {
		List<tx.xzyb.data.Message> messages = phone.server.backend().byName(USER).messages;
		// Twelve messages with ids 100 to 111 go to the front, ahead of the three seeded ones, for
		// 15 in all; each insert is at index 0, so 消息11 ends up first and is on the first page of
		// 10.
		for (int i = 0; i < 12; i++) {
			tx.xzyb.data.Message m = new tx.xzyb.data.Message();
			m.MessageId = 100 + i;
			m.MessageData = new Date();
			m.Title = "消息" + i;
			m.Content = "内容" + i;
			m.MessageType = 1;
			messages.add(0, m);
		}
		Message screen = openMessages();
		assertEquals(10, rows(screen));
		phone.findText("消息11");

		// A long upward drag reaches the end of the list and loads the next page, so all 15 rows
		// are present.
		phone.drag("scrollView1", 0, -3000).frames(1500);
		assertEquals(15, rows(screen));
		phone.findText("[公告]欢迎");

		phone.menu("Delete");
		assertEquals("小提示：公告是由系统定期清理的！", phone.lastToast());
		phone.tapView(checkBoxOf(105));
		phone.tapView(checkBoxOf(3));
		phone.menu("删除所选");
		phone.findText("确定吗？");
		phone.tap("negativeButton");   // 确定

		// Deleting messages 105 and 3 leaves 13 of the 15, both on screen and on the server.
		assertEquals(13, rows(screen));
		assertNull(screen.findViewById(10105));
		assertNull(screen.findViewById(10003));
		assertEquals(13, messages.size());
		for (tx.xzyb.data.Message m : messages) {
			assertTrue(m.MessageId != 105 && m.MessageId != 3);
		}
	}

	@Test
	public void deletingWithNothingSelectedIsRefused() {
		Message screen = openMessages();
		// Only the three seeded messages exist in this test.
		assertEquals(3, rows(screen));
		phone.menu("Delete");
		phone.menu("删除所选");
		assertNotNull(phone.findText("请选择要删除的信息"));
		assertEquals(3, rows(screen));
		assertEquals(3, phone.server.backend().byName(USER).messages.size());
	}
}
