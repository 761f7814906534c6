package tx.exchange.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.phone.Phone;
import tx.xzyb.activities.auth.Login;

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

	@Test
	public void requiredUpdate() throws Exception {
		phone.server.backend().release(2, "V2.0", 2);
		phone.launch();
		phone.drag("viewpager", -400, 0).drag("viewpager", -400, 0).tap("viewpager");
		System.out.println(phone.describe());
		phone.tapText("下载新版本");
		phone.run(3000);
		System.out.println(phone.describe());
		System.out.println(phone.outside);
	}
}
