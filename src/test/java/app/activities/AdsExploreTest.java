package app.activities;

import android.content.Intent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stub.phone.Phone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsExploreTest {
    private Phone phone;
    @Before public void boot() throws Exception { phone = Phone.boot(); }
    @After public void stop() { phone.stop(); }
    void p(String s) { System.out.println("> " + s + "\n" + phone.describe()); }
    static void dumpTree(android.view.View v, String ind) {
        if (!v.isShown()) return;
        int[] at = new int[2]; v.getLocationInWindow(at);
        String id = ""; try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) {}
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " @" + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "") + (v.hasOnClickListeners() ? " CLICK" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dumpTree(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test public void explore() throws Exception {
        phone.loginAs("13800000001", "123456");
        phone.tap("btn");
        phone.menu("home").frames(800).tap("layoutMyHome"); p("myhome");
        android.view.ViewGroup banners = (android.view.ViewGroup) phone.find("layoutBanners");
        phone.tapView(banners.getChildAt(0)); p("web page");
        android.webkit.WebView web = (android.webkit.WebView) phone.find("webView1");
        org.robolectric.shadows.ShadowWebView sw = org.robolectric.Shadows.shadowOf(web);
        System.out.println("URL " + sw.getLastLoadedUrl() + " title " + phone.current().getTitle());
        sw.getWebChromeClient().onProgressChanged(web, 40); p("progress 40");
        sw.getWebChromeClient().onProgressChanged(web, 100); p("progress 100");
        sw.pushEntryToHistory(sw.getLastLoadedUrl());
        sw.getWebViewClient().shouldOverrideUrlLoading(web, "https://campaigns.example/next");
        sw.pushEntryToHistory("https://campaigns.example/next");
        System.out.println("URL " + sw.getLastLoadedUrl() + " canGoBack " + web.canGoBack());
        phone.back(); p("back 1");
        System.out.println("URL " + web.getUrl() + " canGoBack " + web.canGoBack());
        phone.back(); p("back 2");
    }
}
