/*
 * Exercises the member centre after login: the titles of its three tabs, the current city, the
 * swipe hint and the paging of the score shop and discount card lists. The swipe hint's show
 * counters are stored in TXApplication under keys built from the version code, so the tests set
 * them before logging in. Taps go through Phone. Raw gestures come from touch, which builds
 * MotionEvents that share one static down time; touchLetter and swipeRight are built on it.
 */
package tx.xzyb.activities.membercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.android.TXApplication;
import app.xzyb.R;
import stub.phone.Phone;

/** The member centre (membercenter.Index): its tabs, its city, the swipe hint, the score shop and discount card lists. */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    private Phone phone;

    @Before
    public void boot() throws Exception {
        phone = Phone.boot();
    }

    @After
    public void stop() {
        phone.stop();
    }

    /** The tabs and the city after login; a city chosen in the drawer is shown and the score shop lists that city's products. */
    @Test
    public void memberCentreShowsItsTabsAndTheCityAndFollowsAChosenCity() {
        phone.loginAs("13800000001", "123456");
        assertTrue(phone.describe(), phone.current() instanceof Index);
        ViewPager pager = (ViewPager) phone.find("viewpager");
        // Three tabs, in this order: score shop, life square, discount card.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("积分商城", pager.getAdapter().getPageTitle(0));
        assertEquals("精彩生活", pager.getAdapter().getPageTitle(1));
        assertEquals("折扣卡", pager.getAdapter().getPageTitle(2));
        phone.tap("btn");
        assertTrue(shows("星巴克中杯券"));
        assertEquals("北京", text(phone.find("textViewCurrArea")));

        phone.menu("home").frames(1000);
        assertEquals("北京", text(phone.find("textCity")));
        phone.tap("textCity");
        assertTrue(phone.current() instanceof ChooseCity);
        // 上海 is not on screen until the city list jumps to section S.
        touchLetter("S");
        phone.tapText("上海");
        phone.run(2000);
        assertTrue(phone.describe(), phone.current() instanceof Index);
        assertEquals("上海", text(phone.current().findViewById(R.id.textCity)));
        // After the change, the score shop lists only the new city's products, and the Beijing
        // coupon is gone.
        assertTrue(phone.describe(), shows("30元话费"));
        assertFalse(shows("星巴克中杯券"));
    }

    /** The swipe hint: shown until it is swiped away once, or closed with its button for the third time. */
    @Test
    public void swipeHintStaysAwayAfterOneSwipeOrThreeCloses() {
        int version = TXApplication.instance.getVersionCode();
        // Set to 2 so that one more close with the button makes three. The key contains the
        // version code, so each app version keeps its own counter.
        TXApplication.instance.saveInt("threeShown" + version + "ISSHOWED", 2);
        phone.loginAs("13800000001", "123456");
        assertTrue(shows("向右滑动打开菜单"));
        phone.tap("btn");
        assertFalse(shows("向右滑动打开菜单"));
        // Closing with btn raised the count to 3, and a fresh Index no longer shows the hint.
        assertEquals(3, TXApplication.instance.getSavedInt("threeShown" + version + "ISSHOWED"));
        openIndexFromTheDrawer();
        assertFalse(phone.describe(), shows("向右滑动打开菜单"));

        // Reset to 0 so the hint shows again. One swipe then sets the oneceShown counter to 1, and
        // that alone keeps the hint away.
        TXApplication.instance.saveInt("threeShown" + version + "ISSHOWED", 0);
        openIndexFromTheDrawer();
        View hint = phone.findText("向右滑动打开菜单");
        swipeRight(hint.getRootView());
        assertFalse(shows("向右滑动打开菜单"));
        assertEquals(1, TXApplication.instance.getSavedInt("oneceShown" + version + "ISSHOWED"));
        openIndexFromTheDrawer();
        assertFalse(shows("向右滑动打开菜单"));
    }

    /** The score shop pages 3 products at a time, the discount cards 5; the next page loads at the bottom of the list. */
    @Test
    public void scoreShopAndDiscountCardListsPageOnAtTheBottom() {
        // oneceShown set to 1 before login keeps the hint from covering the lists.
        TXApplication.instance.saveInt("oneceShown" + TXApplication.instance.getVersionCode() + "ISSHOWED", 1);
        phone.loginAs("13800000001", "123456");
        View shop = phone.find("shopPagerView1");
        assertTrue(shows("10元话费"));
        assertFalse(shows("肯德基早餐券"));
        // layoutOver stays hidden while more pages can load. It becomes visible once the last page
        // is in.
        assertEquals(View.GONE, shop.findViewById(R.id.layoutOver).getVisibility());
        phone.drag("shopPagerView1", 0, -600).frames(1500);
        phone.run(1500);
        assertTrue(shows("肯德基早餐券"));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.layoutOver).getVisibility());

        // Two left drags move from tab 0 to tab 2, the discount cards.
        phone.drag("viewpager", -300, 0).frames(1000);
        phone.drag("viewpager", -300, 0).frames(1000);
        phone.run(2000);
        View cards = phone.find("discountCardPageView1");
        assertTrue(phone.describe(), shows("9折会员卡"));
        assertTrue(shows("书店满50减10"));
        assertFalse(shows("洗车8折"));
        // The card listed as expired never shows, not even after the next page loads.
        assertFalse(shows("过期的卡"));
        phone.drag("discountCardPageView1", 0, -900).frames(1500);
        phone.run(1500);
        assertTrue(shows("洗车8折"));
        assertFalse(shows("过期的卡"));
        assertEquals(View.VISIBLE, cards.findViewById(R.id.layoutOver).getVisibility());
    }

    private void openIndexFromTheDrawer() {
        Object before = phone.current();
        phone.menu("home").frames(1000);
        phone.pick("listMenu", 0);
        phone.run(1500);
        // The identity check makes sure that drawer item 0 started a new Index rather than leaving
        // the old one on top.
        assertTrue(phone.current() instanceof Index && phone.current() != before);
    }

    /**
     * Turns the IllegalStateException that findText throws for absent text into false.
     */
    private boolean shows(String text) {
        try {
            phone.findText(text);
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    private static String text(View view) {
        return String.valueOf(((TextView) view).getText());
    }

    /** A finger on one letter of the city list's letter index, lifted after a moment. */
    private void touchLetter(String letter) {
        View index = phone.find("cityLetterListView");
        // The index has 27 rows, # then A to Z. S is at position 19, so y = height × 19.5 / 27,
        // the middle of the S row; a height of 540 gives 390.
        float y = index.getHeight() * ("#ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(letter) + 0.5f) / 27;
        touch(index, MotionEvent.ACTION_DOWN, index.getWidth() / 2f, y);
        // The pause between down and up lets the list react to the letter before the finger lifts.
        phone.run(300);
        touch(index, MotionEvent.ACTION_UP, index.getWidth() / 2f, y);
        phone.run(300);
    }

    /** A quick left-to-right swipe across a window. */
    private void swipeRight(View root) {
        // The swipe goes from x 20 to 220 in ten moves of 20 px, 16 ms apart, at a third of the
        // window's height.
        float y = root.getHeight() / 3f;
        touch(root, MotionEvent.ACTION_DOWN, 20, y);
        for (int i = 1; i <= 10; i++) {
            phone.run(16);
            touch(root, MotionEvent.ACTION_MOVE, 20 + 20 * i, y);
        }
        touch(root, MotionEvent.ACTION_UP, 220, y);
        phone.run(1000);
    }

    /**
     * Set on ACTION_DOWN and reused by the MOVE and UP events that follow, so every event of a
     * gesture carries the same downTime. A gesture must therefore start with ACTION_DOWN.
     */
    private static long down;

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            down = now;
        }
        // metaState is 0. Recycling returns the event to MotionEvent's pool once it has been
        // dispatched.
        MotionEvent event = MotionEvent.obtain(down, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
