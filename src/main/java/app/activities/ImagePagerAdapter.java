/*
 * Serves a fixed list of prebuilt views to a ViewPager. Each page is the view at its position; it
 * is added to the pager when instantiated and removed when destroyed.
 */
package app.activities;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private List<View> views;

    public ImagePagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public Parcelable saveState() {
        return super.saveState();
    }

    /**
     * Adds the view at child index 0 and returns the view itself as the page key, which
     * isViewFromObject then checks by identity.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
    }

    public void startUpdate(View container) {
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(this.views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // The page count follows the list's size, so a change to the list must be followed by the
        // pager's usual notifyDataSetChanged.
        return this.views.size();
    }

    @Override
    public void finishUpdate(View container) {
    }
}
