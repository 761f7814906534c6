/*
 * Feeds a ViewPager with a fixed list of fragments and their tab titles, matched by index.
 */
package tx.exchange.util;

import android.support.v4.app.Fragment;

import java.util.List;

public class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	private List<Fragment> fragments;   
	private List<String> titles;
	public TabPagerAdapter(android.support.v4.app.FragmentManager fm,List<Fragment> fragments ,List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}
	// 指定位置的页面
	@Override
	public Fragment getItem(int position) {
		// A null or empty fragment list yields null here, and getCount then reports zero pages.
		if (fragments == null || fragments.size() == 0) {
			return null;
		}  
		return fragments.get(position);   
	}
	// 页面数量
	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}
	// 页面标题
	@Override
	public CharSequence getPageTitle(int position) {
		// Positions past the end of the title list get an empty title.
		return  titles.size()>position?titles.get(position):"";
	}
}
