package tx.xzyb.activities.membercenter;

import android.view.View;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stub.phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class Mc2ScratchTest {
    private Phone phone;
    @Before public void boot() throws Exception { phone = Phone.boot(); }
    @After public void stop() { phone.stop(); }

    static String where(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        return v + " at " + at[0] + "," + at[1] + " size " + v.getWidth() + "x" + v.getHeight() + " root " + root.getWidth() + "x" + root.getHeight();
    }

    @Test public void scratch() {
        phone.loginAs("13800000001", "123456");
        phone.tap("btn");
        phone.run(2000);
        View sp = phone.find("shopPagerView1");
        System.out.println(where(sp) + " content " + ((android.view.ViewGroup) sp).getChildAt(0).getHeight() + " scrollY " + sp.getScrollY());
        phone.drag("shopPagerView1", 0, -600);
        System.out.println("scrollY " + sp.getScrollY());
        phone.frames(1500);
        System.out.println("scrollY " + sp.getScrollY() + " content " + ((android.view.ViewGroup) sp).getChildAt(0).getHeight());
        phone.run(2000);
        System.out.println("scrollY " + sp.getScrollY() + " content " + ((android.view.ViewGroup) sp).getChildAt(0).getHeight());
        dump(sp, "");
    }
    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
