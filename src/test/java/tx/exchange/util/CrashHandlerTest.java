/*
 * Throws an uncaught exception on a worker thread and checks the result. Exactly one bug report
 * must reach the backend, holding the exception's line and an "at Android.FINGERPRINT" line.
 */
package tx.exchange.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.phone.Phone;

/** An uncaught exception anywhere in the app is reported to the backend. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void stop() {
		phone.stop();
	}

	@Test
	public void anUncaughtExceptionSendsABugReport() throws Exception {
		Thread worker = new Thread() {
			@Override
			public void run() {
				throw new IllegalStateException("crash in a worker");
			}
		};
		worker.start();
		// Joined so that the exception has been handled before settle runs the pending work.
		worker.join();
		phone.settle();
		// One crash gives one report, not one per handler or per retry.
		assertEquals(1, phone.server.backend().bugReports.size());
		String report = phone.server.backend().bugReports.get(0);
		assertTrue(report, report.contains("java.lang.IllegalStateException: crash in a worker"));
		assertTrue(report, report.contains("at Android.FINGERPRINT"));
	}
}
