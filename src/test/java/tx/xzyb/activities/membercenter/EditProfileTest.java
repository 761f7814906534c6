/*
 * Drives the profile screens through a logged-in session and checks each change twice: once in the
 * row's TextView and once in the user record that phone.server keeps. Every test first reaches
 * EditProfile through openEditProfile, then opens a row's dialog or screen, edits it and confirms.
 * A test passes only if the edit reaches both the screen and the server record. The password test
 * then leaves through the drawer and logs in again with the new password.
 */
package tx.xzyb.activities.membercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.phone.Phone;
import tx.xzyb.activities.auth.Login;
import tx.xzyb.data.NameValue;
import tx.xzyb.data.UserInfo;

/** The profile (EditProfile), the tags (SetTags) and the password (ModifyPassword), opened from my home page. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
	/**
	 * Login name for every test, and also the key for looking up that user's record on
	 * phone.server and its backend.
	 */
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

	/**
	 * Precondition for each test. It logs in, taps btn, opens the drawer through the home menu,
	 * goes to my home page and then to EditProfile. The frames calls give the drawer time to open
	 * before its row is tapped. The final assertion stops the test at the first screen that didn't
	 * arrive.
	 */
	private void openEditProfile() {
		phone.loginAs(USER, "123456");
		phone.tap("btn");
		phone.frames(300).menu("home").frames(800).tap("layoutMyHome");
		phone.tap("textEditProfile");
		assertTrue(phone.describe(), phone.current() instanceof EditProfile);
	}

	private String text(String idName) {
		return ((TextView) phone.find(idName)).getText().toString();
	}

	/** The content of the dialog on top (a ContentDialog's custom view). */
	private View dialogContent() {
		// Only valid while a ContentDialog is on top. The callers cast this to EditText,
		// ViewGroup, DatePicker or ListView, depending on which row opened the dialog.
		return ((ViewGroup) phone.find("plcContent")).getChildAt(0);
	}

	private void row(String idName) {
		// Scrolls first so that rows lower in the profile list can also be reached and tapped.
		phone.scrollTo(idName).tap(idName);
	}

	@Test
	public void eachProfileFieldChangesOnTheStandInAndShowsTheNewValue() {
		openEditProfile();
		// Held across all steps. Each assertion reads its fields right after a dialog closes, so
		// it sees the record as the screen updated it.
		UserInfo user = phone.server.user(USER);

		row("layoutNikename");
		((EditText) dialogContent()).setText("大明");
		phone.tapText("确定");
		assertEquals("大明", text("txtNikeName"));
		assertEquals("大明", user.NikeName);

		row("layoutSex");
		// Child 1 of the choice group is the second option. It shows 女生 and is stored as Sex 0.
		phone.tapView(((ViewGroup) dialogContent()).getChildAt(1));
		assertEquals("女生", text("txtSex"));
		assertEquals(0, user.Sex);

		row("layoutBirthday");
		((DatePicker) dialogContent()).updateDate(1995, 2, 8);
		phone.tapText("确定");
		assertEquals("1995-03-08", text("txtBirthday"));
		assertEquals("1995-03-08", new SimpleDateFormat("yyyy-MM-dd").format(user.Birthday));

		row("layoutEmail");
		((EditText) dialogContent()).setText("ming@");
		phone.tapText("确定");
		phone.findText("请输入正确的邮箱地址");
		row("layoutEmail");
		((EditText) dialogContent()).setText("ming@example.com");
		phone.tapText("确定");
		assertEquals("ming@example.com", text("txtEmail"));
		assertEquals("ming@example.com", user.Email);

		row("layoutDegree");
		// Child 2 is the third entry, and it is stored as Degree 3. In the same way, income child
		// 1 is stored as 2, so the stored codes count from one.
		phone.tapView(((ListView) dialogContent()).getChildAt(2));
		assertEquals("本科", text("txtDegree"));
		assertEquals(3, user.Degree);

		row("layoutIncome");
		phone.tapView(((ListView) dialogContent()).getChildAt(1));
		assertEquals("2000-5000", text("txtIncome"));
		assertEquals(2, user.Income);
	}

	@Test
	public void weiboIsBoundFromTheSignInAndUnboundAfterItsConfirmation() {
		openEditProfile();
		UserInfo user = phone.server.user(USER);
		row("layoutSinaWeibo");
		assertEquals("已绑定", text("txtSinaWeibo"));
		// Tapping the row binds at once. The token is checked only for its shape: 32 lowercase hex
		// characters.
		assertTrue(user.SinaWeiboToken, user.SinaWeiboToken.matches("[0-9a-f]{32}"));

		row("layoutSinaWeibo");
		phone.findText("确定要解除绑定新浪微博?");
		phone.tapText("确定");
		assertEquals("未绑定", text("txtSinaWeibo"));
		// Unbinding happens only after the confirmation dialog, and it clears the stored token to
		// null.
		assertEquals(null, user.SinaWeiboToken);
	}

	@Test
	public void chosenTagsAreSaved() {
		openEditProfile();
		row("layoutTags");
		assertTrue(phone.describe(), phone.current() instanceof SetTags);
		phone.tapText("美食");
		phone.tapText("电影");
		// The counter shows how many tags are chosen out of the limit of 12.
		assertEquals("已选标签(2/12)", text("txtSelected"));
		phone.scrollTo("btnEnter").tap("btnEnter");
		assertTrue(phone.describe(), phone.current() instanceof EditProfile);
		// Tags are compared by name, in the order they were tapped.
		assertEquals(Arrays.asList("美食", "电影"), names(phone.server.user(USER).Tags.toArray(new NameValue[0])));

		// Reopening EditProfile from my home page shows the saved tags joined by a comma.
		phone.menu("home");
		phone.tap("textEditProfile");
		assertEquals("美食,电影", text("txtTags"));
	}

	private static java.util.List<String> names(NameValue[] tags) {
		java.util.List<String> names = new java.util.ArrayList<>();
		for (NameValue tag : tags) {
			names.add(tag.Name);
		}
		return names;
	}

	@Test
	public void thePasswordChangesAfterItsChecksAndTheNewOneLogsIn() {
		openEditProfile();
		row("layoutModifyPassword");
		assertTrue(phone.describe(), phone.current() instanceof ModifyPassword);
		// The checks come in this order: a mismatched repeat first, then a password shorter than 6
		// characters. The backend assertion below proves that both refused attempts left the
		// stored password as it was.
		phone.type("txbPassword", "abcdef").type("txbRePassword", "abcdeg").tap("btnEnter");
		phone.findText("两次密码不一致");
		phone.type("txbPassword", "abcde").type("txbRePassword", "abcde").tap("btnEnter");
		phone.findText("密码最少6位");
		assertEquals("123456", phone.server.backend().byName(USER).password);
		phone.type("txbPassword", "abcdef").type("txbRePassword", "abcdef").tap("btnEnter");
		phone.findText("密码修改成功");

		// Three home-menu presses step back to Index. Drawer item 7 then leads to Login.
		phone.menu("home");
		phone.menu("home");
		phone.menu("home");
		assertTrue(phone.describe(), phone.current() instanceof Index);
		phone.frames(300).menu("home").frames(800).pick("listMenu", 7);
		assertTrue(phone.describe(), phone.current() instanceof Login);
		// Reaching Index with the new password proves the backend took the change.
		phone.type("txbUserName", USER).type("txbPassword", "abcdef").tap("btnLogin");
		phone.run(3000);
		assertTrue(phone.describe(), phone.current() instanceof Index);
	}
}
