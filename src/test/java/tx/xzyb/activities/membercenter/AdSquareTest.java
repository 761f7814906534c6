package tx.xzyb.activities.membercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.activities.AdsActivity;
import app.android.TXApplication;
import app.xzyb.R;
import stub.phone.Phone;
import tx.exchange.util.Aditem;

/**
 * The life square tab (AdSquareFragment) and the ad square (AdSquare): categories of the city, the ad and life
 * lists with their area and category filters and paging, the city choice by its letter index.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSquareTest {

    private Phone phone;

    @Before
    public void boot() throws Exception {
        phone = Phone.boot();
        // Marks the first-run tip of this version code as shown, so it does not cover the tab.
        TXApplication.instance.saveInt("oneceShown" + TXApplication.instance.getVersionCode() + "ISSHOWED", 1);
        phone.loginAs("13800000001", "123456");
        // A drag to the left brings up the life square tab.
        phone.drag("viewpager", -300, 0).frames(1000);
    }

    @After
    public void stop() {
        phone.stop();
    }

    /** The stand-in's categories of the city, the wallpaper list of one, and an ad opening its detail. */
    @Test
    public void adSquareListsTheCategoriesAndTheAdsAndOpensAnAd() {
        // These are the categories of the default city, 北京.
        for (String category : new String[] {"美食", "休闲娱乐", "购物", "精美壁纸"}) {
            assertTrue(phone.describe(), shows(category));
        }
        phone.tapText("精美壁纸");
        phone.run(2000);
        assertTrue(phone.describe(), phone.current() instanceof AdSquare);
        assertEquals("分类:精美壁纸", text(phone.find("textViewAllcategory")));
        assertTrue(shows("雪山日出"));
        assertTrue(shows("城市夜景"));
        phone.tapText("城市夜景");
        assertTrue(phone.describe(), phone.current() instanceof AdsActivity);
        // The detail gets the ad's id and type as extras.
        assertEquals(6, phone.current().getIntent().getIntExtra("id", 0));
        assertEquals(2, phone.current().getIntent().getIntExtra("type", 0));
    }

    /** The wallpaper list pages 5 ads at a time and narrows to an area; "全部区域" lifts the area again. */
    @Test
    public void wallpaperListPagesOnAndFiltersByArea() {
        phone.tapText("精美壁纸");
        phone.run(2000);
        // A page holds 5 ads.
        assertEquals(5, tiles().size());
        assertFalse(shows("五道口雪后"));
        // A long drag up reaches the end of the list and loads the next page, which holds one more
        // ad, for 6.
        phone.drag("adsPagerView1", 0, -1500).frames(1500);
        phone.run(2000);
        assertEquals(6, tiles().size());
        assertTrue(shows("五道口雪后"));
        // layoutOver shows once there are no more pages.
        assertEquals(View.VISIBLE, phone.find("adsPagerView1").findViewById(R.id.layoutOver).getVisibility());

        pickArea("朝阳");
        assertEquals("区域:朝阳", text(phone.find("textViewCurrArea")));
        // Only the 4 wallpapers of 朝阳 remain, in list order.
        assertEquals("[雪山日出, 城市夜景, 猫咪日常, 国贸夜色]", tiles().toString());

        pickArea("全部区域");
        // Lifting the area starts again at the first page of 5.
        assertEquals(5, tiles().size());
        assertTrue(shows("中关村街景"));
    }

    /** A category picked in the ad square switches between the life list and the wallpaper list; the area stays. */
    @Test
    public void categoryChoiceSwitchesTheListAndKeepsTheArea() {
        phone.tapText("美食");
        phone.tapText("火锅");
        phone.run(1500);
        assertTrue(phone.describe(), phone.current() instanceof AdSquare);
        assertTrue(shows("小肥羊火锅"));
        pickArea("朝阳");
        // This category has nothing in 朝阳, so the empty message shows.
        assertTrue(phone.describe(), shows("暂无信息"));

        phone.tap("layoutchoosemenu");
        focusTopWindow();
        phone.tapText("休闲娱乐");
        phone.tapText("KTV");
        phone.run(1500);
        assertEquals("分类:KTV", text(phone.find("textViewAllcategory")));
        assertTrue(phone.describe(), shows("一号KTV"));

        phone.tap("layoutchoosemenu");
        focusTopWindow();
        phone.tapText("精美壁纸");
        phone.run(2000);
        // A wallpaper category hides the life list, and 朝阳 still applies to the wallpapers.
        assertEquals(View.GONE, phone.current().findViewById(R.id.lifePagerView).getVisibility());
        assertEquals("[雪山日出, 城市夜景, 猫咪日常, 国贸夜色]", tiles().toString());
    }

    /** ChooseCity by its letter index: the categories and lists follow the chosen city; the location row is no city. */
    @Test
    public void choosingACityByItsLetterChangesWhatIsListed() {
        assertEquals("北京", text(phone.find("textViewCurrArea")));
        phone.tap("textViewCurrArea");
        assertTrue(phone.current() instanceof ChooseCity);
        // The location row is not a city, so tapping it leaves ChooseCity open.
        phone.tapText("定位失败");
        assertTrue(phone.current() instanceof ChooseCity);
        assertFalse(shows("上海"));
        View index = phone.find("cityLetterListView");
        // The index has 27 equal rows, '#' then A to Z. S is row 19, so y = height × 19.5 / 27
        // hits its middle.
        float y = index.getHeight() * ("#ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf("S") + 0.5f) / 27;
        touch(index, MotionEvent.ACTION_DOWN, index.getWidth() / 2f, y);
        phone.run(300);
        // The overlay shows the pressed letter, and it is hidden after the finger lifts.
        assertEquals("S", text(phone.find("overlay")));
        touch(index, MotionEvent.ACTION_UP, index.getWidth() / 2f, y);
        phone.run(2000);
        assertEquals(View.GONE, phone.current().findViewById(R.id.overlay).getVisibility());
        phone.tapText("上海");
        phone.run(2000);

        assertTrue(phone.current() instanceof Index);
        assertEquals("上海", text(phone.find("textViewCurrArea")));
        assertTrue(shows("休闲娱乐"));
        // The chosen city's categories replace 北京's, and 上海 has no 美食.
        assertFalse(shows("美食"));
        phone.tapText("休闲娱乐");
        phone.tapText("电影");
        phone.run(1500);
        // With no area picked, the area label shows the city.
        assertEquals("区域:上海", text(phone.find("textViewCurrArea")));
        assertTrue(phone.describe(), shows("徐家汇影院"));
    }

    /** Opens the area popup of the ad square and picks an area. */
    private void pickArea(String area) {
        phone.tap("layoutchoosecity");
        focusTopWindow();
        phone.tapText(area);
        phone.run(2000);
    }

    /** The titles of the shown ad tiles, in list order. */
    private java.util.List<String> tiles() {
        java.util.List<String> titles = new java.util.ArrayList<>();
        collect(phone.find("adsPagerView1"), titles);
        return titles;
    }

    private static void collect(View view, java.util.List<String> titles) {
        // Only tiles on screen count, so hidden ones are left out.
        if (view instanceof Aditem && view.isShown()) {
            titles.add(text(view.findViewById(R.id.textView1)));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    /**
     * The window manager gives a shown dialog the focus, and the ad square's popups size themselves to the screen
     * then; Robolectric gives none.
     */
    private void focusTopWindow() {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        String[] names = global.getViewRootNames();
        // The last root is the topmost window, which is the popup just opened.
        global.getRootView(names[names.length - 1]).dispatchWindowFocusChanged(true);
        phone.run(300);
    }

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

    /**
     * DOWN and the following UP share this down time, so they form one gesture.
     */
    private static long down;

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            down = now;
        }
        MotionEvent event = MotionEvent.obtain(down, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
