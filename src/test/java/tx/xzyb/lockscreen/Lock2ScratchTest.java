package tx.xzyb.lockscreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stub.phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class Lock2ScratchTest {
    private Phone phone;
    @Before public void boot() throws Exception { ShadowLog.stream = System.out; phone = Phone.boot(); }
    @After public void stop() { phone.stop(); }

    int[] at(String id) { android.view.View v = phone.find(id); int[] a = new int[2]; v.getLocationInWindow(a); return new int[]{a[0] + v.getWidth() / 2, a[1] + v.getHeight() / 2}; }

    @Test public void explore() {
        phone.loginAs("13800000001", "123456");
        phone.broadcast("android.intent.action.SCREEN_OFF");
        org.robolectric.Shadows.shadowOf(phone.app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_FLASH, true);
        phone.drag("bottommask", 0, 200);
        phone.tap("t2");
        LockTools t = (LockTools) phone.find("lockTools1");
        android.view.SurfaceView sv = t.surfaceView;
        System.out.println("XX1 vis=" + sv.getVisibility() + " on=" + t.flashController.isFlashOn());
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = org.robolectric.Shadows.shadowOf(sv).getFakeSurfaceHolder();
        for (android.view.SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceCreated(holder);
        System.out.println("XX2 lastopened=" + org.robolectric.shadows.ShadowCamera.getLastOpenedCameraId() + " " + phone.lastToast());
        phone.tap("t2");
        System.out.println("XX3 vis=" + sv.getVisibility() + " on=" + t.flashController.isFlashOn());
    }
}
