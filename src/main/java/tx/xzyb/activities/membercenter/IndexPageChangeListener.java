package tx.xzyb.activities.membercenter;

import android.support.v4.view.ViewPager;

/**
 * Keeps the activity title in step with the selected tab, using the tab titles by index.
 */
class IndexPageChangeListener implements ViewPager.OnPageChangeListener {
	final Index index;

	IndexPageChangeListener(Index index) {
		this.index = index;
	}

	@Override
	public void onPageSelected(int position) {
		// tabTitles must hold one title per page, in page order, or get throws
		// IndexOutOfBoundsException.
		index.setTitle(index.tabTitles.get(position));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
