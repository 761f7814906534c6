/*
 * Activity that hosts three swipeable tabs, in page order exchanges, shares and favourites, and
 * serves as the ViewCallback their pagers report to. onCreate builds the fragments and titles in
 * matching order and hands them to a TabPagerAdapter. It then picks the starting page from the
 * START extra and calls onAction on that fragment, so the fragment loads its first page when it is
 * created. Messages, loading and clear-state calls are delegated to an ActivityController that
 * onCreate creates, so that controller must exist before any callback arrives.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import app.xzyb.MessageType;
import app.xzyb.R;
import app.xzyb.ViewCallback;
import app.activities.ActivityController;
import app.activities.BaseSherlockActivity;
import tx.xzyb.data.CommException;
import tx.xzyb.data.ResponseBase;
import tx.exchange.util.MessageHelper;
import tx.exchange.util.TabPagerAdapter;

public class Index extends BaseSherlockActivity implements ViewCallback {
    List<Fragment> fragments;
    List<String> titles;
    private PagerTabStrip tabStrip;
    private ViewPager viewPager;
    public static String EXTRA_TAB = "START";
    /**
     * These tab codes are not page indices. TAB_EXCHANGES (1) opens page 0, TAB_FAVORITES (2)
     * opens page 2, and TAB_SHARES (3) opens page 1.
     */
    public static int TAB_EXCHANGES = 1;
    public static int TAB_FAVORITES = 2;
    public static int TAB_SHARES = 3;

    @Override
    public void onReadyGo() {
        presenter3.startHomeOrUpdate();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showToast(String text) {
        presenter3.showToast(text);
    }

    @Override
    public void showMessage(MessageType messageType, String text, int durationMSeconds) {
        presenter3.showMessage(messageType, text, durationMSeconds);
    }

    @Override
    public void onError(Exception exception) {
        // The loading state is ended first, so an error never leaves it running.
        hideLoading();
        if (exception instanceof CommException) {
            // A session-key error goes to sendDismissMessage instead of a warning. Every other
            // failure, whether a CommException or not, shows its message as a warning for the
            // default duration.
            if (((CommException) exception).CommStatusCode == ResponseBase.SessionkeyError) {
                presenter3.sendDismissMessage();
            } else {
                showMessage(MessageType.warning, exception.getMessage(), MessageHelper.DEFAULT_DURATION);
            }
        } else {
            showMessage(MessageType.warning, exception.getMessage(), MessageHelper.DEFAULT_DURATION);
        }
    }

    @Override
    public void showLoading() {
        presenter3.sendStartMessage();
    }

    @Override
    public void hideLoading() {
        presenter3.sendSuccessMessage();
    }

    @Override
    public void clearState() {
        presenter3.sendClearBroadcast();
    }

    /**
     * Assigned at the start of onCreate; every delegating method above dereferences it.
     */
    protected ActivityController presenter3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter3 = new ActivityController(this);

        setContentView(R.layout.activity_dhscfx_index);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabStrip = (PagerTabStrip) findViewById(R.id.pagertitle);
        tabStrip.setTabIndicatorColor(getResources().getColor(R.color.cred));

        fragments = new ArrayList<Fragment>();
        titles = new ArrayList<String>();
        ExchangesFragment fragment1 = new ExchangesFragment();
        SharesFragment fragment2 = new SharesFragment();
        FaviconsFragment fragment3 = new FaviconsFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        titles.add("我的兑换");
        titles.add("我的分享");
        titles.add("我的收藏");

        // Fragments and titles must stay in the same order, because IndexPageChangeListener looks
        // titles up by page position.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new IndexPageChangeListener(this));
        // A limit of 3 covers both neighbours of any page, so all three fragments stay attached
        // once they are created.
        viewPager.setOffscreenPageLimit(3);

        // A missing extra gives 2, which equals TAB_FAVORITES, so the favourites page opens. Any
        // unrecognised value falls back to the shares page.
        int t = getIntent().getIntExtra(EXTRA_TAB, 2);
        if (t == TAB_EXCHANGES) {
            viewPager.setCurrentItem(0);
            this.setTitle("我的兑换");
            // onAction runs before the fragment's own onCreate, so that onCreate sees
            // visibleToUser set and loads the first page.
            fragment1.onAction();
        } else if (t == TAB_FAVORITES) {
            viewPager.setCurrentItem(2);
            this.setTitle("我的收藏");
            fragment3.onAction();
        } else if (t == TAB_SHARES) {
            viewPager.setCurrentItem(1);
            this.setTitle("我的分享");
            fragment2.onAction();
        } else {
            viewPager.setCurrentItem(1);
            this.setTitle("我的分享");
            fragment2.onAction();
        }

    }

    @Override
    protected void onDestroy() {
        // Undoes the receiver registration made in onPause.
        presenter3.unregisterClearReceiver();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // The menu key toggles the left drawer when one exists and is consumed even when there is
        // no drawer.
        if (KeyEvent.KEYCODE_MENU == keyCode) {
            if (drawerLayout != null) {
                if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.openDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }
            }
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every item is reported as handled, but only the home button acts, by finishing this
        // screen.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing ends any loading state and starts listening for clear broadcasts.
        hideLoading();
        presenter3.registerClearReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
