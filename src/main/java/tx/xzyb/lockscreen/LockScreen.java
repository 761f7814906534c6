/*
 * Lock screen activity built around a three-page pager of messages, the main LockScreenFragment
 * and products, starting on the middle page. Scrolling fades a mask image so it is clear on the
 * middle page and darkest at either side. The back key always returns to the middle page. A
 * screen-off receiver is registered in onCreate and unregistered in onDestroy.
 */
package tx.xzyb.lockscreen;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import tx.android.ui.CanStopViewPager;
import tx.android.ui.LockScreenPage;
import tx.exchange.util.TabPagerAdapter;
import app.xzyb.R;

public class LockScreen extends LockScreenPage implements OnPageChangeListener {

	private ImageView backgroundImage;
	List<Fragment> pageFragments;
	CanStopViewPager viewPager;
	private ImageView maskImage;

	private void initViews() {
		backgroundImage = (ImageView) findViewById(R.id.imageView1);

		pageFragments = new ArrayList<Fragment>();
		viewPager = (CanStopViewPager) findViewById(R.id.viewpager);
		pageFragments.add(new MessageFragment());
		LockScreenFragment main = new LockScreenFragment();
		pageFragments.add(main);
		pageFragments.add(new ProductFragment());
		TabPagerAdapter pagertAdapter = new TabPagerAdapter(
				getSupportFragmentManager(), pageFragments, new ArrayList<String>());

		viewPager.setAdapter(pagertAdapter);
		// Index 1 is the LockScreenFragment, which matches the mask alpha of 0 set below.
		viewPager.setCurrentItem(1);

		viewPager.setOnPageChangeListener(this);
		// A limit of 2 around any of the three pages keeps all three fragments alive.
		viewPager.setOffscreenPageLimit(2);
		maskImage = (ImageView) this.findViewById(R.id.mask);
		maskImage.setAlpha(0);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// ratio runs from 0 to 2 across the pages and is folded at 1, so the middle page gives 1.
		// Example: position 0 with offset 0.5 gives ratio 0.5, alpha 142 and mask alpha 113. At
		// the middle page, alpha is 255 and the mask is 0.
		float ratio = (float) arg0 + arg1;
		if (ratio > 1) {
			ratio = 2 - ratio;
		}
		int alpha = (int) (ratio * 225) + 30;

		if (viewPager.isScanScrollEnabled()) {
			maskImage.setAlpha(255 - alpha);
		}
	}

	@Override
	public void onPageSelected(int arg0) {
	}

	ScreenChangeReceiver screenOffReceiver = new ScreenChangeReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_lockscreen);
		initViews();

		IntentFilter screenOffFilter = new IntentFilter();
		screenOffFilter.addAction(Intent.ACTION_SCREEN_OFF);
		this.registerReceiver(screenOffReceiver, screenOffFilter);
				
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; skipping it leaves the receiver registered
		// after the activity is gone.
		this.unregisterReceiver(this.screenOffReceiver);
		super.onDestroy();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
      switch (keyCode){
          case KeyEvent.KEYCODE_BACK:
      	  // Back is always consumed, so it never closes the lock screen; off the middle page it
      	  // only scrolls back.
      	  if(viewPager.getCurrentItem()!=1)
      	  {
      		viewPager.setCurrentItem(1, true);
      	  }
      	  break;
      	  default: return super.onKeyDown(keyCode, event);
      }
      return true;
    }

}
