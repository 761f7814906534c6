package tx.xzyb.activities.membercenter.feedbackandmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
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
	public void explore() throws Exception {
		List<tx.xzyb.data.Message> messages = phone.server.backend().byName("13800000001").messages;
		for (int i = 0; i < 12; i++) {
			tx.xzyb.data.Message m = new tx.xzyb.data.Message();
			m.MessageId = 100 + i;
			m.MessageData = new Date();
			m.Title = "消息" + i;
			m.Content = "内容" + i;
			m.MessageType = 1;
			messages.add(0, m);
		}
		phone.loginAs("13800000001", "123456");
		phone.tap("btn");
		phone.menu("home").frames(800).tap("layoutMyHome");
		System.out.println(phone.describe());
		phone.scrollTo("textMessage").tap("textMessage");
		System.out.println(phone.describe());
		phone.drag("scrollView1", 0, -3000);
		phone.settle();
		System.out.println(phone.describe());
		phone.menu("Delete");
		View cb = checkBoxOf(3);
		int[] at = new int[2]; cb.getLocationInWindow(at);
		System.out.println("cb at " + at[0] + "," + at[1] + " " + cb.getWidth() + "x" + cb.getHeight() + " root " + cb.getRootView().getHeight());
		dump(phone.current().findViewById(10003), "");
		phone.tapView(cb);
		System.out.println("checked " + ((android.widget.CheckBox) cb).isChecked());
		dump(find(phone.current().getWindow().getDecorView(), "ActionBarContextView"), "");
		View item = find(phone.current().getWindow().getDecorView(), "ActionMenuItemView");
		System.out.println("item " + item.getContentDescription() + " " + ((android.view.MenuItem) ((android.support.v7.view.menu.ActionMenuItemView) item).getItemData()).getTitle());
		phone.tapView(item);
		System.out.println(phone.describe());
		phone.tap("negativeButton");
		System.out.println(phone.describe());
	}

	private static void dump(View v, String ind) {
		if (v == null) { System.out.println(ind + "null"); return; }
		System.out.println(ind + v.getClass().getName() + " shown=" + v.isShown() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
	}

	private View checkBoxOf(int messageId) {
		return find(phone.current().findViewById(10000 + messageId), "CheckBox");
	}

	/** The first shown view under root whose class name ends with this name. */
	private static View find(View root, String className) {
		if (!root.isShown()) {
			return null;
		}
		if (root.getClass().getName().endsWith(className)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), className);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
