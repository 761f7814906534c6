/*
 * Checks the Invite screen's figures and its two share targets. The sharing entry points record
 * what they send in the static lists WXAPIFactory.SENT and Tencent.SHARED. The test sets invite
 * counts on two server users, opens Invite from the drawer and compares the ID, count, points and
 * rank shown. It then shares once to WeChat and once to QQ and inspects each recorded request.
 */
package tx.xzyb.activities.membercenter.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.phone.Phone;

/**
 * Invite: the user's invite information and sharing the invitation to WeChat and QQ.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
		// These lists are static and outlive a single test; clearing them here lets each size
		// check expect exactly 1.
		WXAPIFactory.SENT.clear();
		Tencent.SHARED.clear();
	}

	@After
	public void stop() {
		phone.stop();
	}

	private String text(String idName) {
		return ((TextView) phone.find(idName)).getText().toString();
	}

	@Test
	public void theInvitePageShowsTheUsersInviteInfoAndSharesItToWeChatAndQQ() throws Exception {
		phone.server.user("13800000001").InviteCount = 2;
		phone.server.user("weibo_10002").InviteCount = 5;
		phone.loginAs("13800000001", "123456");
		phone.tap("btn");   // the member centre's first-run tip
		phone.menu("home").frames(800);
		phone.pick("listMenu", 1);
		assertTrue(phone.describe(), phone.current() instanceof Invite);
		assertEquals("我的邀请ID:10001", text("txtyqid"));
		assertEquals("2", text("txtYqValue"));
		assertEquals("600", text("txtYqJfValue"));   // 2 invited, 300 points each
		assertEquals("2", text("txtPmValue"));       // weibo_10002 invited more

		// The share choices are opened anew before each target.
		phone.tap("layoutScoreGuide");
		phone.tapText("微信");
		assertEquals(1, WXAPIFactory.SENT.size());
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.SENT.get(0);
		// WXSceneSession sends the page to a chat rather than to the timeline.
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		assertEquals("快来小赚一笔", req.message.title);
		assertTrue(req.message.description, req.message.description.contains("填写推荐ID：10001"));
		assertEquals("http://m.sampleapp.example/", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

		phone.tap("layoutScoreGuide");
		phone.tapText("QQ");
		// The QQ share is recorded only after the main looper has run for a while.
		phone.run(500);
		assertEquals(1, Tencent.SHARED.size());
		Bundle qq = Tencent.SHARED.get(0);
		assertEquals("快来小赚一笔", qq.getString("title"));
		assertTrue(qq.getString("summary"), qq.getString("summary").contains("填写推荐ID：10001"));
		assertEquals("http://m.sampleapp.example/", qq.getString("targetUrl"));
	}
}
