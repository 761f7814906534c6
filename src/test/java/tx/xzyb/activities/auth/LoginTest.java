/*
 * Drives the login form, starting from the end of the intro. The first test checks that empty
 * fields and a wrong password are refused in turn, each with its message and with no session key
 * stored. It then logs in, logs out from the drawer and logs in again. The second test logs in an
 * account with no phone number and is sent to BindTel, where the number checks run before a free
 * number is bound on the server.
 */
package tx.xzyb.activities.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.xzyb.AppStore;
import stub.phone.Phone;
import tx.xzyb.activities.membercenter.Index;

/**
 * Login with its field checks and status branches, and binding a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void stop() {
		phone.stop();
	}

	private void toLogin() {
		phone.launch();
		phone.drag("viewpager", -400, 0).drag("viewpager", -400, 0).tap("viewpager");
		// Polls in 200 ms steps, 10 s at most, because entering from the intro can take more than
		// one step.
		for (int i = 0; i < 50 && !(phone.current() instanceof Login); i++) {
			phone.run(200);
		}
		assertTrue(phone.describe(), phone.current() instanceof Login);
	}

	/** Types into a field without waiting. */
	private void fill(String idName, String text) {
		((TextView) phone.find(idName)).setText(text);
	}

	@Test
	public void emptyFieldsAndAWrongPasswordAreRefusedThenTheUserLogsInOutAndInAgain() {
		toLogin();
		// Fields are checked in order: the user name first, then the password, then the server's
		// answer.
		phone.tap("btnLogin");
		phone.findText("请输入用户名");
		fill("txbUserName", "13800000001");
		phone.tap("btnLogin");
		phone.findText("请输入密码");
		fill("txbPassword", "654321");
		phone.tap("btnLogin");
		phone.findText("用户名或密码错误");
		assertTrue(phone.describe(), phone.current() instanceof Login);
		// A refused login stores no session key.
		assertNull(AppStore.getSessionKey());

		fill("txbPassword", "123456");
		phone.tap("btnLogin");
		assertTrue(phone.describe(), phone.current() instanceof Index);

		phone.tap("btn");   // the member centre's first-run tip
		phone.menu("home").frames(800);
		phone.pick("listMenu", 7);   // logout
		assertTrue(phone.describe(), phone.current() instanceof Login);
		assertNull(AppStore.getSessionKey());

		phone.type("txbUserName", "13800000001").type("txbPassword", "123456").tap("btnLogin");
		assertTrue(phone.describe(), phone.current() instanceof Index);
	}

	@Test
	public void anAccountWithoutAPhoneIsSentToBindTelAndBindsOne() {
		toLogin();
		// An account name with no phone bound to it.
		phone.type("txbUserName", "weibo_10002").type("txbPassword", "123456").tap("btnLogin");
		assertTrue(phone.describe(), phone.current() instanceof BindTel);

		phone.tap("btnBind");
		phone.findText("请输入手机号码");
		fill("txbTel", "13900000007");
		fill("txbReTel", "13900000008");
		phone.tap("btnBind");
		phone.findText("两次输入不一致");
		// Ten digits, one short of a mobile number, so the format check refuses it before any
		// request is made.
		fill("txbTel", "1390000000");
		fill("txbReTel", "1390000000");
		phone.tap("btnBind");
		phone.findText("手机号码不正确");
		// A number already bound to another account is refused by the server, and the screen stays
		// on BindTel.
		fill("txbTel", "13800000001");
		fill("txbReTel", "13800000001");
		phone.tap("btnBind");
		phone.findText("该手机号码已被绑定");
		assertTrue(phone.describe(), phone.current() instanceof BindTel);

		fill("txbTel", "13900000007");
		fill("txbReTel", "13900000007");
		phone.tap("btnBind");
		assertTrue(phone.describe(), phone.current() instanceof Index);
		// The server now holds the new number for this account, and the local user is still the
		// same account.
		assertEquals("13900000007", phone.server.backend().byName("weibo_10002").tel);
		assertEquals("weibo_10002", AppStore.getUser().UserName);
	}
}
