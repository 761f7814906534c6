/*
 * Walks the three-step password reset, starting from the login screen. The steps take the phone
 * number, then the SMS code read through phone.smsCode, then a new password. At each step the
 * error message for a bad input is checked before the right input is given. The test ends at
 * login, where the old password is refused and the new one enters the member centre.
 */
package tx.xzyb.activities.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.phone.Phone;
import stub.server.StubServer;
import tx.xzyb.activities.membercenter.Index;

/**
 * Finding a forgotten password in three steps.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {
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

	/** Types into a field without waiting. */
	private void fill(String idName, String text) {
		((TextView) phone.find(idName)).setText(text);
	}

	@Test
	public void aForgottenPasswordIsResetInThreeStepsAndTheNewOneLogsIn() {
		phone.launch();
		phone.drag("viewpager", -400, 0).drag("viewpager", -400, 0).tap("viewpager");
		// Polls in 200 ms steps, up to 50 times (10 s), until Login is current, since the intro's
		// entry can take more than one step.
		for (int i = 0; i < 50 && !(phone.current() instanceof Login); i++) {
			phone.run(200);
		}
		phone.tap("btnFindpassword");
		assertTrue(phone.describe(), phone.current() instanceof FindPassword);
		phone.tap("btnEnter");
		// An empty number is refused with its message before any number is typed.
		phone.findText("请输入手机号码");
		phone.type("txbTel", USER).tap("btnEnter");
		assertTrue(phone.describe(), phone.current() instanceof FindPasswordStep2);

		// the code may be sent again only after the count
		TextView resend = (TextView) phone.find("btnReGetCode");
		assertFalse(resend.isClickable());
		// Right after the code is sent, the resend button counts down from a value between 110 and
		// 119 and cannot be clicked.
		assertTrue(resend.getText().toString(), resend.getText().toString().matches("重新获取\\(11\\d\\)"));
		int sent = StubServer.smsLog().size();
		phone.tap("btnReGetCode");
		// A tap during the count sends no SMS, so the log size is unchanged.
		assertEquals(sent, StubServer.smsLog().size());

		phone.tap("btnEnter");
		phone.findText("请输入验证码");
		String code = phone.smsCode(USER);
		// Picks a wrong code that surely differs from the sent one: 222222 if the sent code is
		// 111111, and 111111 otherwise.
		fill("txbValidCode", code.equals("111111") ? "222222" : "111111");
		phone.tap("btnEnter");
		phone.findText("验证码错误");
		fill("txbValidCode", code);
		phone.tap("btnEnter");
		assertTrue(phone.describe(), phone.current() instanceof FindPasswordStep3);

		fill("txbPassword", "newpass1");
		fill("txbRePassword", "newpass2");
		phone.tap("btnEnter");
		phone.findText("两次密码不一致");
		// The two entries match but are only 3 characters long, below the 6-character minimum.
		fill("txbPassword", "abc");
		fill("txbRePassword", "abc");
		phone.tap("btnEnter");
		phone.findText("密码最少6位");
		fill("txbPassword", "newpass1");
		fill("txbRePassword", "newpass1");
		phone.tap("btnEnter");
		assertTrue(phone.describe(), phone.current() instanceof Login);

		phone.type("txbUserName", USER).type("txbPassword", "123456").tap("btnLogin");
		// The old password no longer works after the reset.
		phone.findText("用户名或密码错误");
		phone.type("txbPassword", "newpass1").tap("btnLogin");
		assertTrue(phone.describe(), phone.current() instanceof Index);
	}
}
