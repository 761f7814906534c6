/*
 * Checks the update prompt that follows start-up init once the backend has been given a newer
 * release before launch. In these tests, release's third argument 2 hides the dialog's skip
 * checkbox and the negative button downloads and installs. With 0, the box can be ticked, which
 * stores the skipped version and goes on to login. The last test backdates the last init time so
 * that coming back to Index runs the check again.
 */
package tx.exchange.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.widget.CheckBox;
import stub.phone.Phone;
import tx.xzyb.activities.auth.Login;
import tx.xzyb.activities.membercenter.Index;
import tx.xzyb.service.InitService;

/** The update that Init tells of, its dialog (required or optional) and the download of the package. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void stop() {
		phone.stop();
	}

	private void startThroughTheIntro() {
		phone.launch();
		// Two drags and a tap carry the intro pager to its end, where the app goes on to its
		// start-up check.
		phone.drag("viewpager", -400, 0).drag("viewpager", -400, 0).tap("viewpager");
	}

	@Test
	public void aRequiredUpdateDownloadsThePackageAndHandsItToTheInstaller() throws Exception {
		phone.server.backend().release(2, "V2.0", 2);
		startThroughTheIntro();
		// describe() is the screen's whole text, so the version label is searched within it.
		assertTrue(phone.describe(), phone.describe().contains("最新版本：V2.0"));
		// The checkbox is looked up from the positive button's root view, which is the dialog's
		// window.
		assertFalse("a required update cannot be skipped", phone.find("positiveButton").getRootView()
				.findViewById(app.xzyb.R.id.checkoxUpdate).isShown());

		phone.tap("negativeButton");
		// Gives the download thread and its posted install time to run before the intents are
		// read.
		phone.run(2000);
		Intent install = phone.outside.get(phone.outside.size() - 1);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// handed on through the app's FileProvider with a read grant, as a file:// address throws from Android 7 on
		assertEquals("content", install.getData().getScheme());
		// The message prints the flags when the read grant is missing.
		assertTrue(install.getFlags() + "", (install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// The name comes from the last path segment of the download address.
		assertEquals("xzyb-2.0.apk", install.getData().getLastPathSegment());
		// Reading back through the content resolver proves the provider serves the file, and the
		// package's first zip entry holds one text line.
		try (ZipInputStream zip = new ZipInputStream(phone.app.getContentResolver().openInputStream(install.getData()))) {
			zip.getNextEntry();
			assertEquals("Update package xzyb-2.0.apk served by the backend stand-in.\n",
					new String(zip.readAllBytes(), StandardCharsets.UTF_8));
		}
		// The app still went on to Login behind the installer.
		assertTrue(phone.describe(), phone.current() instanceof Login);
	}

	@Test
	public void anOptionalUpdateCanBeSkippedAndTheDrawerChecksAgain() {
		phone.server.backend().release(2, "V2.0", 0);
		startThroughTheIntro();
		CheckBox skip = (CheckBox) phone.find("checkoxUpdate");
		skip.setChecked(true);
		phone.tap("positiveButton");
		assertTrue(phone.describe(), phone.current() instanceof Login);
		// Ticking the box and confirming stored release 2 as the skipped version.
		assertEquals(2, InitService.getSkipVersion(phone.app));

		phone.type("txbUserName", "13800000001").type("txbPassword", "123456").tap("btnLogin");
		phone.run(3000);
		assertTrue(phone.describe(), phone.current() instanceof Index);
		phone.tap("btn");
		phone.frames(300).menu("home").frames(800).pick("listMenu", 6);
		// The drawer's check shows the prompt even though version 2 was marked as skipped.
		assertTrue(phone.describe(), phone.describe().contains("最新版本：V2.0"));
	}

	@Test
	public void returningToTheMemberCentreAfterTheInitExpiredShowsTheUpdate() {
		startThroughTheIntro();
		phone.type("txbUserName", "13800000001").type("txbPassword", "123456").tap("btnLogin");
		phone.run(3000);
		phone.tap("btn");
		// Opens another screen, so that back returns to Index.
		phone.frames(300).menu("home").frames(800).pick("listMenu", 3);
		phone.server.backend().release(2, "V2.0", 2);
		// Backdates the last init by 5 × 3600 × 1000 ms, that is five hours, so that Index, shown
		// again by back, inits anew and finds the required release added just before.
		InitService.setLastInitTime(new Date(System.currentTimeMillis() - 5 * 3600 * 1000L));
		phone.back();
		assertTrue(phone.describe(), phone.current() instanceof Index);
		assertTrue(phone.describe(), phone.describe().contains("最新版本：V2.0"));
		assertFalse("a required update cannot be skipped", phone.find("positiveButton").getRootView()
				.findViewById(app.xzyb.R.id.checkoxUpdate).isShown());
	}
}
