package tx.xzyb.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import app.activities.AdsActivity;
import app.xzyb.AppStore;
import app.xzyb.R;
import app.xzyb.XzybApp;
import com.zxing.activity.CaptureActivity;
import stub.phone.Phone;
import stub.server.Backend;
import tx.xzyb.activities.auth.Login;
import tx.xzyb.activities.membercenter.Index;
import tx.xzyb.data.Ad;
import tx.xzyb.service.LockScreenAdManager;

/**
 * The lock screen: shown on screen-off with the stand-in's ad, the ring's drags (unlock, detail,
 * login), share and collect, the message cards and the tools panel.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private static final String USER = "13800000001";
    private static final String SCREEN_OFF = Intent.ACTION_SCREEN_OFF;
    private Phone phone;

    @Before
    public void boot() throws Exception {
        // a freshly started app: no ad request of an earlier test is still counted as in flight
        ReflectionHelpers.setStaticField(LockScreenAdManager.class, "requesting", false);
        phone = Phone.boot();
    }

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void screenOffAfterLoginShowsTheStandInsAd() {
        phone.loginAs(USER, "123456");
        phone.broadcast(SCREEN_OFF);
        assertTrue(phone.describe(), phone.current() instanceof LockScreen);
        // the ad fetched while the lock screen first showed is there from the next screen-off on
        phone.run(1500);
        phone.broadcast(SCREEN_OFF);
        LockScreen lock = (LockScreen) phone.current();

        assertEquals(1, ((Ad) phone.find("imageDetail").getTag()).AdId);
        assertEquals("详情", text(phone.find("txtDetail")));
        assertEquals("0", count("shareButton"));
        assertEquals("0", count("collectButton"));
        Bitmap background = ((BitmapDrawable) ((ImageView) lock.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
        assertEquals(0xFFE53935, background.getPixel(background.getWidth() / 2, background.getHeight() / 2));

        // the seeded user has bound no Weibo: sharing is refused
        phone.tap("shareButton");
        assertNotNull(phone.findText("分享失败: 你还未绑定微博"));
        assertEquals("0", count("shareButton"));
    }

    @Test
    public void screenOffWithARefusedSessionSignsInAgainWithTheSavedCredentials() {
        phone.loginAs(USER, "123456");
        AppStore.clearSession();
        phone.broadcast(SCREEN_OFF);
        phone.run(3000);
        assertNotNull(phone.describe(), AppStore.getSessionKey());
    }

    @Test
    public void unlockingFetchesTheNextAdAndTheDetailOpensIt() {
        lockScreenWithAd();
        int score = phone.server.user(USER).Score;

        dragRingOnto("imageUnlock");
        phone.run(1000);
        assertTrue(phone.describe(), phone.current() instanceof Index);
        assertEquals(score + 10, phone.server.user(USER).Score);   // ad 1's UnlockScore, reported with the next request
        assertEquals(2, XzybApp.cache.getAd().AdId);

        phone.broadcast(SCREEN_OFF);
        phone.broadcast(SCREEN_OFF);
        assertEquals(2, ((Ad) phone.find("imageDetail").getTag()).AdId);
        dragRingOnto("imageDetail");
        assertTrue(phone.describe(), phone.current() instanceof AdsActivity);
        assertTrue(phone.describe(), phone.describe().contains("万达影城 周二半价"));
        assertEquals(score + 10 + 20, phone.server.user(USER).Score);   // ad 2's ViewDetailScore
    }

    @Test
    public void shareAndCollectReachTheStandInAndShowThePoints() {
        phone.server.user(USER).SinaWeiboToken = "weibo-token";   // the user has bound Weibo
        lockScreenWithAd();
        int score = phone.server.user(USER).Score;

        // a click, not a tap: the phone plays the floating score's animation to its end at once
        phone.find("shareButton").performClick();
        assertNotNull(phone.findText("+50"));   // ad 1's ShareScore floats up
        phone.run(300);
        assertNotNull(phone.findText("分享成功"));
        assertEquals("1", count("shareButton"));
        phone.tap("collectButton");
        assertNotNull(phone.findText("收藏成功"));
        assertEquals("1", count("collectButton"));

        // both go to the stand-in with the request for the next ad
        dragRingOnto("imageUnlock");
        phone.run(1000);
        Backend.User user = phone.server.backend().byName(USER);
        assertEquals(1, user.shares.get(0).Adid);
        assertEquals(1, user.favicons.get(0).Adid);
        assertEquals(score + 50 + 5 + 10, user.info.Score);
    }

    @Test
    public void theClockIn24HourModeShowsTheHourAfterMidnightAsZero() {
        // 24-hour mode, in a zone where it is now half past midnight
        Settings.System.putString(phone.app.getContentResolver(), Settings.System.TIME_12_24, "24");
        long day = 24 * 3600 * 1000L;
        long toHalfPast = 30 * 60 * 1000L - System.currentTimeMillis() % day;
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(new SimpleTimeZone((int) ((toHalfPast + day + day / 2) % day - day / 2), "HalfPastMidnight"));
        try {
            phone.loginAs(USER, "123456");
            phone.broadcast(SCREEN_OFF);
            phone.run(1000);
            assertTrue(text(phone.find("clockMain")), text(phone.find("clockMain")).startsWith("00:"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void withNoSessionTheRingLeadsToLogin() {
        phone.launch();
        phone.broadcast(SCREEN_OFF);
        assertTrue(phone.describe(), phone.current() instanceof LockScreen);
        assertEquals("登录", text(phone.find("txtDetail")));

        dragRingOnto("imageDetail");
        assertTrue(phone.describe(), phone.current() instanceof Login);
    }

    @Test
    public void ringDragRules() {
        phone.loginAs(USER, "123456");
        phone.broadcast(SCREEN_OFF);
        LockScreen lock = (LockScreen) phone.current();
        View ring = phone.find("imageLockHander");
        int left = ring.getLeft(), top = ring.getTop();

        // no ad shown yet: a swipe shorter than a third of the screen width snaps back, the pager keeps its page;
        // a longer one, in any direction, unlocks
        assertNotNull(phone.findText("任意滑动圆环解锁"));
        phone.drag("imageLockHander", -80, 0);
        assertEquals(lock, phone.current());
        assertEquals(1, lock.viewPager.getCurrentItem());
        assertEquals(left, ring.getLeft());
        phone.drag("imageLockHander", -150, 0);
        assertTrue(phone.describe(), phone.current() instanceof Index);

        // with the ad: a drag that reaches neither target snaps back and reports nothing
        phone.broadcast(SCREEN_OFF);
        phone.broadcast(SCREEN_OFF);
        assertEquals(phone.describe(), "详情", text(phone.find("txtDetail")));
        int score = phone.server.user(USER).Score;
        phone.drag("imageLockHander", 0, -150);
        assertEquals(lock, phone.current());
        assertEquals(top, ring.getTop());
        assertTrue(phone.find("shareButton").isShown());
        assertEquals(score, phone.server.user(USER).Score);
    }

    @Test
    public void sidePagesShowTheMessagesAndProductsAndClosingAMessageMarksItRead() {
        phone.loginAs(USER, "123456");
        phone.broadcast(SCREEN_OFF);
        LockScreen lock = (LockScreen) phone.current();

        phone.drag("clockMain", 300, 0).frames(1000);   // a swipe beside the ring turns the page
        assertEquals(0, lock.viewPager.getCurrentItem());
        assertNotNull(phone.findText("积分到账"));
        assertNotNull(phone.findText("新品上架"));
        assertNotNull(phone.findText("欢迎"));

        phone.tap("imageViewClose");   // the first card's
        assertFalse(phone.describe().contains("积分到账"));
        assertTrue(phone.server.backend().byName(USER).read.contains(3));

        // the next screen-off shows the lock page again; on its other side, the stand-in's products
        phone.broadcast(SCREEN_OFF);
        phone.frames(500);
        assertEquals(1, lock.viewPager.getCurrentItem());
        phone.drag("clockMain", -300, 0).frames(1000);
        assertEquals(2, lock.viewPager.getCurrentItem());
        assertNotNull(phone.findText("10元话费"));
    }

    @Test
    public void toolsPanelOpensCameraScannerSettingsAndTorch() throws Exception {
        shadowOf(phone.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        phone.loginAs(USER, "123456");
        phone.broadcast(SCREEN_OFF);

        pullTools();
        phone.tap("t1");
        assertEquals("android.media.action.STILL_IMAGE_CAMERA", lastOutside().getAction());
        pullTools();
        phone.tap("t4");
        assertEquals(Settings.ACTION_SETTINGS, lastOutside().getAction());
        pullTools();
        phone.tap("t3");
        assertTrue(phone.describe(), phone.current() instanceof CaptureActivity);
        phone.back();
        assertTrue(phone.describe(), phone.current() instanceof LockScreen);

        // torch: its preview surface shows, the display creates it, the camera lights the flash
        pullTools();
        LockTools tools = (LockTools) phone.find("lockTools1");
        phone.tap("t2");
        assertEquals(View.VISIBLE, tools.surfaceView.getVisibility());
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(tools.surfaceView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = ReflectionHelpers.getField(tools.flashController, "camera");
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera.getParameters().getFlashMode());   // no torch mode here
        assertTrue(shadowOf(camera).isPreviewing());
        phone.tap("t2");
        assertEquals(View.GONE, tools.surfaceView.getVisibility());
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        assertTrue(shadowOf(camera).isReleased());
    }

    /** Logged in, the screen went off twice: the lock screen shows the stand-in's first ad. */
    private void lockScreenWithAd() {
        phone.loginAs(USER, "123456");
        phone.broadcast(SCREEN_OFF);
        phone.run(1500);
        phone.broadcast(SCREEN_OFF);
        assertEquals(phone.describe(), "详情", text(phone.find("txtDetail")));
    }

    private void dragRingOnto(String target) {
        int[] ring = centre(phone.find("imageLockHander"));
        int[] to = centre(phone.find(target));
        phone.drag("imageLockHander", to[0] - ring[0], to[1] - ring[1]);
    }

    /** Pulls the tools panel down from the strip at the top. */
    private void pullTools() {
        phone.drag("bottommask", 0, 200);
    }

    private Intent lastOutside() {
        return phone.outside.get(phone.outside.size() - 1);
    }

    private String count(String button) {
        return text(phone.find(button).findViewById(R.id.txtButton));
    }

    private static String text(View view) {
        return String.valueOf(((TextView) view).getText());
    }

    private static int[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[] {at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }
}
