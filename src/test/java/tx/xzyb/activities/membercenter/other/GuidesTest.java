/*
 * Walks through the drawer's About, Help and guide screens. About shows the app's version name and
 * opens its links through ACTION_VIEW intents, which the phone records in outside. Help opens and
 * closes an answer on each tap. The function guide's pager has five pages, and its dot images
 * change drawable as the page changes. The score guide leads on to Feedback.
 */
package tx.xzyb.activities.membercenter.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.xzyb.R;
import stub.phone.Phone;
import tx.xzyb.activities.membercenter.Index;
import tx.xzyb.activities.membercenter.feedbackandmsg.Feedback;

/**
 * About, help and the guides.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidesTest {
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void stop() {
		phone.stop();
	}

	private void drawer(int position) {
		phone.menu("home").frames(800);
		phone.pick("listMenu", position);
	}

	private String lastOutside() {
		// Intents are recorded in order, so the last entry comes from the latest tap; each one
		// must be a view action.
		Intent intent = phone.outside.get(phone.outside.size() - 1);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	private int dot(int page) {
		// Dot image views have id 1000 + page; the resource the drawable was created from tells
		// which dot image is set.
		return shadowOf(((ImageView) phone.current().findViewById(1000 + page)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aboutHelpAndTheGuidesOpen() {
		phone.loginAs("13800000001", "123456");
		phone.tap("btn");   // the member centre's first-run tip
		drawer(3);
		assertTrue(phone.describe(), phone.current() instanceof AboutUs);
		assertEquals(phone.app.getString(R.string.versionname), ((TextView) phone.find("textView1")).getText().toString());
		phone.tap("textView5");
		assertTrue(lastOutside(), lastOutside().startsWith("http://m.sampleapp.example"));
		phone.tap("buttonSinaWeibo");
		assertTrue(lastOutside(), lastOutside().startsWith("http://m.weibo.com/"));
		phone.tap("buttonTencent");
		assertTrue(lastOutside(), lastOutside().startsWith("http://t.qq.com/"));
		phone.menu("home").frames(1000);
		assertTrue(phone.describe(), phone.current() instanceof Index);

		drawer(4);
		assertTrue(phone.describe(), phone.current() instanceof Helper);
		View answer = phone.current().findViewById(R.id.texta1);
		assertEquals(View.GONE, answer.getVisibility());
		// Each tap on the question flips its answer's visibility, so two taps bring it back to
		// GONE.
		phone.tap("layoutq1");
		assertEquals(View.VISIBLE, answer.getVisibility());
		phone.tap("layoutq1");
		assertEquals(View.GONE, answer.getVisibility());

		phone.tap("layoutFunctionGuide");
		assertTrue(phone.describe(), phone.current() instanceof FunctionGuide);
		ViewPager pager = (ViewPager) phone.find("viewpager");
		assertEquals(5, pager.getAdapter().getCount());
		assertEquals(R.drawable.d1, dot(0));
		phone.drag("viewpager", -200, 0).frames(800);
		assertEquals(1, pager.getCurrentItem());
		// On page 0 the first dot uses d1; after the swipe to page 1 the first dot uses d2 and the
		// second uses d1, so d1 marks the current page.
		assertEquals(R.drawable.d2, dot(0));
		assertEquals(R.drawable.d1, dot(1));
		phone.menu("home");

		phone.tap("layoutScoreGuide");
		assertTrue(phone.describe(), phone.current() instanceof ScoreGuide);
		phone.tap("btnFeedback");
		assertTrue(phone.describe(), phone.current() instanceof Feedback);
	}
}
