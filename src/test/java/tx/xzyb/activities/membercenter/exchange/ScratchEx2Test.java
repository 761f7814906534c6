package tx.xzyb.activities.membercenter.exchange;

import android.view.View;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stub.phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class ScratchEx2Test {
    Phone phone;
    @Before public void boot() throws Exception { phone = Phone.boot(); }
    @After public void stop() { phone.stop(); }
    void t(String id) { try { phone.scrollTo(id).tap(id); } catch (RuntimeException e) { System.out.println("FAIL " + e.getMessage().split("\n")[0]); } System.out.println("> tap " + id + "\n" + phone.describe()); }
    void ty(String id, String text) { try { phone.scrollTo(id).type(id, text); } catch (RuntimeException e) { System.out.println("FAIL " + e.getMessage().split("\n")[0]); } }
    @Test public void scratch() throws Exception {
        phone.loginAs("13800000001", "123456");
        phone.tap("btn");
        phone.tapText("30元话费");
        t("btnExchange");
        ty("editText1", "13800000001");
        t("btnGetCode");
        ty("txtCode", phone.smsCode("13800000001"));
        t("btnSubmit");
        phone.run(1000);
        System.out.println(phone.describe());
        t("btnHome");
        phone.run(1000);
        System.out.println(phone.describe());
        android.view.ViewGroup fl = (android.view.ViewGroup) phone.current().findViewById(app.xzyb.R.id.exchangesPagerView1);
        android.view.ViewGroup w = (android.view.ViewGroup) fl.findViewById(app.xzyb.R.id.flowlayout);
        System.out.println("FLOW " + w.getChildCount() + " shown " + w.isShown() + " vis " + w.getVisibility() + " pv " + fl.isShown() + " " + fl.getHeight()+ " w " + w.getHeight());
        t("layoutdata");
        phone.menu("home"); phone.menu("home"); phone.menu("home");
        System.out.println(phone.describe());
        t("btnExchange");
        phone.menu("home");
        View v10 = phone.findText("10元话费"); v10.requestRectangleOnScreen(new android.graphics.Rect(0,0,v10.getWidth(),v10.getHeight()), true); phone.run(300);
        phone.tapText("10元话费");
        t("btnExchange");
        t("btnChoose");
        System.out.println(phone.describe());
        phone.tapText("手机号码：13800000001");
        System.out.println(phone.describe());
        System.out.println("SCORE " + phone.server.user("13800000001").Score);
    }
}
