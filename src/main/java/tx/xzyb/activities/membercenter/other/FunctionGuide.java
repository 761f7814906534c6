/*
 * Runs a swipeable guide: each layout in guideLayouts is inflated into a page for a ViewPager, and
 * one indicator image per page is added to a dot container below it. The activity listens to its
 * own pager; on each scroll callback it repaints every dot with the inactive image and paints the
 * dot for the reported page index with the active one. The dot views are found again by numeric
 * id, so the dot count and the page count both come from guideLayouts.length and must stay equal.
 * The menu key and home item behave as on the other member-center screens.
 */
package tx.xzyb.activities.membercenter.other;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.xzyb.R;
import app.activities.BaseSherlockActivity;
import app.activities.ImagePagerAdapter;

public class FunctionGuide extends BaseSherlockActivity implements ViewPager.OnPageChangeListener {


	/**
	 * Order here is page order; adding or removing an entry changes both the page count and the
	 * number of indicator dots.
	 */
	private final int[] guideLayouts=new int[]{
			R.layout.guide_1,
			R.layout.guide_2,
			R.layout.guide_3,
			R.layout.guide_4,
			R.layout.guide_6};
	private ViewPager pager;
	
	
	@Override
	protected void onInitedHook() {
	
	}

	@Override
	public void onPageSelected(int page) {
	}

	/**
	 * ViewPager reports the index of the leftmost visible page while the user drags, so the
	 * highlight stays on that page until the next page becomes the leftmost. For example, dragging
	 * from page 0 toward page 1 keeps dot 1000 active until the pager settles on page 1.
	 */
	@Override
	public void onPageScrolled(int page, float offset, int offsetPixels) {
		// Resetting all dots first guarantees that only one dot shows d1, whichever page was
		// active before.
		for (int i=0;i<guideLayouts.length;i++){
			((ImageView)this.findViewById(1000+i)).setImageResource(R.drawable.d2);
		}
		
		((ImageView)this.findViewById(1000+page)).setImageResource(R.drawable.d1);
	}
	
	int currentPage=0;boolean pageSelected=false;

	
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		setContentView(R.layout.activity_function_guide);
		
		List<View> dots = new ArrayList<View>();
		// One LayoutParams instance is shared by all pages; each page fills the pager in both
		// directions.
		LinearLayout.LayoutParams imgParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		
		// Container that receives the indicator dots created below.
		LinearLayout layout=(LinearLayout) findViewById(R.id.welcomedotcontainer);
		
		// Pages are inflated with a null parent, so their own root layout params are dropped and
		// the shared imgParams set on the next line take their place.
		for (int i=0;i<guideLayouts.length;i++){
			View view = LayoutInflater.from(this).inflate(guideLayouts[i], null);
			view.setLayoutParams(imgParams);
			dots.add(view);
		}
		
		pager=(ViewPager) findViewById(R.id.viewpager); 
		// The adapter receives the inflated views in the same order as guideLayouts, so page i
		// shows guideLayouts[i].
		ImagePagerAdapter myPagerAdapter = new ImagePagerAdapter(dots);
		pager.setAdapter(myPagerAdapter);
		// The pager must have its adapter and listener in place before the user can swipe, because
		// onPageScrolled assumes the dots exist.
		pager.setOnPageChangeListener(this);

		// page indicator dots get the ids 1000 + page index
		for (int i=0;i<guideLayouts.length;i++){
			ImageView im=new ImageView(this);
			// The first dot starts active to match the pager's initial page 0, before any scroll
			// callback has arrived.
			if (i==0)
				im.setImageResource(R.drawable.d1);
			else
				im.setImageResource(R.drawable.d2);
			
			// A fixed 5-pixel padding on every side spaces the dots apart.
			im.setId(1000+i);im.setPadding(5, 5, 5, 5);
			layout.addView(im);
		}
	}

	@Override
	public void onPageScrollStateChanged(int value) {
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;

		// the menu key toggles the side drawer
		if (KeyEvent.KEYCODE_MENU == keyCode)
		{
			if (null != drawerLayout)
			{
				if (drawerLayout.isDrawerOpen(Gravity.LEFT))
					drawerLayout.closeDrawer(Gravity.LEFT);
				else
					drawerLayout.openDrawer(Gravity.LEFT);
			}

			result = true;
		}
		else
			result = super.onKeyDown(keyCode, event);

		return result;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			this.finish();
			break;	
		}
		return true;
	}
}
