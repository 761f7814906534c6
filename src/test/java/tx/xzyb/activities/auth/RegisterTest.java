/*
 * Registers a new number through the Register form and the profile steps that follow it: nickname,
 * sex and birthday, tags, and the first setting. It then checks what the server stored. A second
 * test feeds in a table of bad inputs, showing that each field is checked in order with its own
 * message and that nothing gets registered. A third test follows the SMS code button's countdown,
 * which survives leaving the screen and ends early when the server refuses the number. Each test
 * reaches the form through toRegister, which passes through the intro and Login first.
 */
package tx.xzyb.activities.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.android.TXApplication;
import stub.phone.Phone;
import tx.xzyb.activities.completeprofile.FirstSetting;
import tx.xzyb.activities.completeprofile.NikeName;
import tx.xzyb.activities.completeprofile.SexAndBirthday;
import tx.xzyb.activities.completeprofile.Tags;
import tx.xzyb.activities.membercenter.Index;
import tx.xzyb.data.UserInfo;

/**
 * Registering with the SMS code and completing the profile after it.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
	private static final String NEW = "13900000009";
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void stop() {
		phone.stop();
	}

	/** From the launcher through the intro to the login form, then to the register form. */
	private void toRegister() {
		phone.launch();
		phone.drag("viewpager", -400, 0).drag("viewpager", -400, 0).tap("viewpager");
		// Waits in 200 ms steps, at most 50 times, for Login before its register button is tapped.
		for (int i = 0; i < 50 && !(phone.current() instanceof Login); i++) {
			phone.run(200);
		}
		phone.tap("btnRegister");
		assertTrue(phone.describe(), phone.current() instanceof Register);
	}

	/** Types into a field without waiting. */
	private void fill(String idName, String text) {
		((TextView) phone.find(idName)).setText(text);
	}

	private String text(String idName) {
		return String.valueOf(((TextView) phone.find(idName)).getText());
	}

	/** The chip of a chosen tag. */
	private View chip(String name) {
		ViewGroup chosen = (ViewGroup) phone.find("selectedContainer");
		ArrayList<View> found = new ArrayList<View>();
		// Collects the views in selectedContainer whose text matches the name; found.get(0) throws
		// IndexOutOfBoundsException when no chip shows that tag.
		chosen.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	/** The count shown on the code button, "N秒后再次获取". */
	private static int secondsLeft(Button sms) {
		String text = sms.getText().toString();
		assertTrue(text, text.endsWith("秒后再次获取"));
		// Parses the digits before 秒, so "85秒后再次获取" gives 85.
		return Integer.parseInt(text.substring(0, text.indexOf('秒')));
	}

	@Test
	public void newUserRegistersWithTheSentCodeCompletesTheProfileAndLandsInTheMemberCentre() throws Exception {
		toRegister();
		phone.tap("imageViewHelper1");
		assertTrue(phone.describe(), phone.current() instanceof RegisterHelper);
		phone.menu("home");
		phone.tap("imageViewHelper2");
		assertTrue(phone.describe(), phone.current() instanceof RegisterHelper);
		phone.menu("home");

		// The code is requested first and then read from the phone's inbox with smsCode.
		phone.type("txbUserName", NEW).tap("btnSms");
		phone.type("txtSms", phone.smsCode(NEW));
		// Invite id 10001 is the existing user whose invite count is checked at the end.
		phone.type("txbPassword", "abcdef").type("txbRePassword", "abcdef").type("txbYqId", "10001");
		phone.tap("btnRegister");
		assertTrue(phone.describe(), phone.current() instanceof NikeName);

		phone.type("txbNikeName", "小新").tap("btnEnter");
		assertTrue(phone.describe(), phone.current() instanceof SexAndBirthday);
		phone.tap("linearLayout1");
		((DatePicker) ((ViewGroup) phone.find("plcContent")).getChildAt(0)).updateDate(1990, 4, 12);
		// In this dialog negativeButton confirms the chosen date, as the field's value afterwards
		// shows.
		phone.tap("negativeButton");
		assertEquals("1990-05-12", text("txtBirthday"));
		phone.tap("linearLayout2").tapText("男生");
		phone.tap("btnEnter");
		assertTrue(phone.describe(), phone.current() instanceof Tags);

		phone.tapText("美食").tapText("电影").tapText("旅游");
		// Three tags out of the 12 allowed are shown as chosen.
		assertEquals("已选标签(3/12)", text("txtSelected"));
		phone.tapView(chip("旅游"));   // a chosen tag's chip takes it off again
		assertEquals("已选标签(2/12)", text("txtSelected"));
		// Scrolls first, since the tag list can push the button off screen.
		phone.scrollTo("btnEnter").tap("btnEnter");
		assertTrue(phone.describe(), phone.current() instanceof FirstSetting);

		// Ticking this box stores "0" for disableKeyguard, which is checked at the end.
		phone.tap("chkDisableOrlScreen").tap("btnEnter");
		assertTrue(phone.describe(), phone.current() instanceof Index);

		UserInfo user = phone.server.user(NEW);
		assertEquals("小新", user.NikeName);
		// Sex 1 matches the 男生 choice made above.
		assertEquals(1, user.Sex);
		assertEquals("1990-05-12", new SimpleDateFormat("yyyy-MM-dd").format(user.Birthday));
		assertEquals("美食", user.Tags.get(0).Name);
		assertEquals("电影", user.Tags.get(1).Name);
		// The tag taken off before saving was not stored.
		assertEquals(2, user.Tags.size());
		// The invite id typed at registration credited that user with one invite.
		assertEquals(1, phone.server.user("13800000001").InviteCount);
		assertEquals("0", TXApplication.instance.getSavedString("disableKeyguard"));
	}

	@Test
	public void eachFieldIsCheckedInTurnWithItsOwnMessage() {
		toRegister();
		// The code button checks the number on its own, before any other field of the form.
		phone.tap("btnSms");
		phone.findText("请输入手机号码");
		// Eleven digits but starting with 12, which the format check refuses.
		fill("txbUserName", "12900000009");
		phone.tap("btnSms");
		phone.findText("手机号码不正确");

		// Each row fills every field checked earlier and breaks the next one, so the messages
		// trace the order of checks: phone, password length from 6 to 20 (the 21-letter password
		// fails), repeat, code (a single space counts as empty), invite id being digits, and
		// finally the server's code check.
		String[][] cases = {
				// phone, password, again, invite id, code, message
				{"", "", "", "", "", "请输入手机号码"},
				{"1390000000", "", "", "", "", "手机号码不正确"},
				{NEW, "", "", "", "", "请输入密码"},
				{NEW, "abcde", "", "", "", "密码最少6位"},
				{NEW, "abcdefghijklmnopqrstu", "", "", "", "密码最多20位"},
				{NEW, "abcdef", "", "", "", "请再次输入密码"},
				{NEW, "abcdef", "abcdeg", "", "", "两次密码输入不一致"},
				{NEW, "abcdef", "abcdef", "", " ", "请输入短信验证码"},
				{NEW, "abcdef", "abcdef", "10a01", "123456", "邀请人ID必须是数字"},
				{NEW, "abcdef", "abcdef", "", "123456", "验证码错误"},
		};
		for (String[] c : cases) {
			fill("txbUserName", c[0]);
			fill("txbPassword", c[1]);
			fill("txbRePassword", c[2]);
			fill("txbYqId", c[3]);
			fill("txtSms", c[4]);
			phone.tap("btnRegister");
			phone.findText(c[5]);
			assertTrue(phone.describe(), phone.current() instanceof Register);
		}
		// None of the rows registered the number.
		assertEquals(null, phone.server.user(NEW));
	}

	@Test
	public void theCodeButtonCountsDownNinetySecondsAndComesBackOnARefusal() {
		toRegister();
		fill("txbUserName", NEW);
		phone.tap("btnSms");
		Button sms = (Button) phone.find("btnSms");
		phone.findText("验证码已发送");
		assertTrue(phone.smsCode(NEW) != null);
		assertFalse(sms.isEnabled());
		int left = secondsLeft(sms);
		// Read soon after the send, the count lies between 71 and 89 of its 90 seconds.
		assertTrue(sms.getText().toString(), left > 70 && left < 90);

		// leaving the screen and coming back keeps the lock and the count
		phone.tap("imageViewHelper1").menu("home");
		sms = (Button) phone.find("btnSms");
		assertFalse(sms.isEnabled());
		// The count kept running while the screen was left, so it is lower than before yet still
		// above 60.
		assertTrue(sms.getText().toString(), secondsLeft(sms) > 60 && secondsLeft(sms) < left);

		// Advancing the main looper by 90 s runs the countdown out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
		assertTrue(sms.isEnabled());
		assertEquals("获取短信验证码", sms.getText().toString());

		// a number that is registered already: the stand-in refuses, the button is free at once
		fill("txbUserName", "13800000001");
		phone.tap("btnSms");
		phone.findText("该手机号码已注册");
		assertTrue(sms.isEnabled());
		assertEquals("获取短信验证码", sms.getText().toString());
	}
}
