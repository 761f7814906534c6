package tx.xzyb.activities.membercenter.exchange;

import android.view.View;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stub.phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class Scratch2Ex2Test {
    Phone phone;
    @Before public void boot() throws Exception { phone = Phone.boot(); }
    @After public void stop() { phone.stop(); }
    void t(String id) { try { phone.scrollTo(id).tap(id); } catch (RuntimeException e) { System.out.println("FAIL " + e.getMessage().split("\n")[0]); } System.out.println("> tap " + id + "\n" + phone.describe()); }
    void tt(String text) { try { View v = phone.findText(text); v.requestRectangleOnScreen(new android.graphics.Rect(0,0,v.getWidth(),v.getHeight()), true); phone.run(200); phone.tapText(text); } catch (RuntimeException e) { System.out.println("FAIL " + e.getMessage().split("\n")[0]); } System.out.println("> tapText " + text + "\n" + phone.describe()); }
    void ty(String id, String text) { try { phone.scrollTo(id).type(id, text); } catch (RuntimeException e) { System.out.println("FAIL " + e.getMessage().split("\n")[0]); } }
    @Test public void scratch() throws Exception {
        phone.loginAs("13800000001", "123456");
        phone.tap("btn");
        phone.tapText("精彩生活"); phone.frames(1000);
        tt("精美壁纸");
        tt("风景"); phone.run(1500);
        System.out.println(phone.describe());
        tt("雪山日出");
        t("collectButton");
        t("shareButton");
        phone.menu("home");
        phone.menu("home");
        System.out.println(phone.describe());
        phone.menu("home"); phone.frames(800);
        t("layoutMyHome");
        for (String id : new String[] {"textEditProfile", "textTags", "textMessage", "textInvite", "textFavorites", "textShares", "textExchanges"}) {
            t(id); phone.run(1000); System.out.println(phone.describe()); phone.menu("home");
        }
    }
}
