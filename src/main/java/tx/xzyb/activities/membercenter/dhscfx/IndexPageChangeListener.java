/*
 * Sets the Index title to the tab title at the newly selected page position, which relies on
 * titles being kept in page order; scroll events are ignored.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import android.support.v4.view.ViewPager;

class IndexPageChangeListener implements ViewPager.OnPageChangeListener {
    final Index index;

    IndexPageChangeListener(Index index) {
        this.index = index;
    }

    @Override
    public void onPageSelected(int arg0) {
        String title = index.titles.get(arg0);
        index.setTitle(title);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
