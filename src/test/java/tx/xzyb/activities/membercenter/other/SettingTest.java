/*
 * Tests the settings screen together with the lock screen that uses its choices. The keyguard
 * check box saves its state and switches the keyguard lock held in a static field of
 * DisableKeyguardService, which is read here through reflection and its Robolectric shadow. A
 * built-in or a picked background is saved in AppStore, and the lock screen shown by a screen-off
 * broadcast is compared by its centre pixel with the expected image. Native graphics mode is
 * needed so that decoded bitmaps carry real pixels.
 */
package tx.xzyb.activities.membercenter.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.util.ReflectionHelpers;

import app.android.TXApplication;
import app.xzyb.AppStore;
import app.xzyb.R;
import stub.phone.Phone;
import tx.android.lockscreen.DisableKeyguardService;
import tx.xzyb.lockscreen.LockScreen;

/**
 * Settings: the keyguard switch and the lock background, built in or picked, as the lock
 * screen then uses them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingTest {
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void stop() {
		phone.stop();
	}

	private void openLockBackgrounds() {
		phone.loginAs("13800000001", "123456");
		phone.tap("btn");   // the member centre's first-run tip
		phone.menu("home").frames(800);
		phone.pick("listMenu", 2);
		assertTrue(phone.describe(), phone.current() instanceof Setting);
	}

	private static boolean keyguardEnabled() {
		// keyguardLock is a private static field, so it is read through reflection, and its shadow
		// reports whether the lock is enabled.
		Object lock = ReflectionHelpers.getStaticField(DisableKeyguardService.class, "keyguardLock");
		return ((ShadowKeyguardManager.ShadowKeyguardLock) Shadow.extract(lock)).isEnabled();
	}

	/** The centre pixel of the lock screen's background image. */
	private int lockScreenBackground() {
		phone.broadcast(Intent.ACTION_SCREEN_OFF);
		assertTrue(phone.describe(), phone.current() instanceof LockScreen);
		Bitmap shown = ((BitmapDrawable) ((ImageView) phone.current().findViewById(R.id.imageView1)).getDrawable())
				.getBitmap();
		// Only the centre pixel is compared; lock_bg_1 and lock_bg_2 are checked to differ there,
		// so a match shows which one is displayed.
		return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
	}

	private int centre(int drawable) {
		Bitmap bitmap = BitmapFactory.decodeResource(phone.app.getResources(), drawable);
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	@Test
	public void keepingTheKeyguardAndABuiltInBackgroundAreSavedAndUsedByTheLockScreen() {
		openLockBackgrounds();
		CheckBox keep = (CheckBox) phone.find("chkDisableOrlScreen");
		assertFalse(keep.isChecked());
		assertFalse(keyguardEnabled());
		phone.tap("chkDisableOrlScreen");
		assertTrue(keep.isChecked());
		// Checking the box stores 0 under disableKeyguard and enables the keyguard lock, so a
		// checked box means the keyguard is kept.
		assertEquals("0", TXApplication.instance.getSavedString("disableKeyguard"));
		assertTrue(keyguardEnabled());

		phone.tap("layoutDftscreen");
		assertTrue(phone.describe(), phone.current() instanceof SetDefaultLockBg);
		// Background tiles are tagged with their drawable id; a tile's textView1 marks the current
		// choice and stays hidden until that tile is picked.
		View second = phone.find("flowLayout1").findViewWithTag(R.drawable.lock_bg_2);
		assertEquals(View.GONE, second.findViewById(R.id.textView1).getVisibility());
		phone.tapView(second);
		phone.findText("设置成功");
		second = phone.find("flowLayout1").findViewWithTag(R.drawable.lock_bg_2);
		assertEquals(View.VISIBLE, second.findViewById(R.id.textView1).getVisibility());
		// Type 0 is a built-in resource whose id is stored separately; a picked image gives type 1
		// in the next test.
		assertEquals(0, AppStore.getLockBgType());
		assertEquals(R.drawable.lock_bg_2, AppStore.getLockBgRes());
		phone.menu("home");

		assertEquals(centre(R.drawable.lock_bg_2), lockScreenBackground());
		assertTrue(centre(R.drawable.lock_bg_1) != centre(R.drawable.lock_bg_2));
		assertTrue(keyguardEnabled());   // screen-off left the system keyguard on
	}

	@Test
	public void aPickedImageBecomesTheLockScreenBackground() throws Exception {
		openLockBackgrounds();
		phone.tap("layoutDftscreen");
		phone.tap("btnSlt");   // the gallery crops a picture into the file it was given
		phone.findText("设置成功");
		assertEquals(1, AppStore.getLockBgType());
		phone.menu("home");

		// A match with Phone.GALLERY_COLOR at the centre shows the lock screen loaded the picked
		// image instead of a built-in one.
		assertEquals(Phone.GALLERY_COLOR, lockScreenBackground());
	}
}
