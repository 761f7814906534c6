/*
 * Sends a connectivity-change broadcast to the booted Phone and checks that it leads to exactly
 * one router-page request, recorded in the stub backend's routerKeys.
 */
package tx.xzyb.common;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.net.ConnectivityManager;
import stub.phone.Phone;

/** A change of network sends the router page request. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStateReceiverTest {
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
	public void aNetworkChangeRequestsTheRouterPage() {
		phone.broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
		// The count starts empty on a fresh boot, so one broadcast must add exactly one request.
		assertEquals(1, phone.server.backend().routerKeys.size());
	}
}
