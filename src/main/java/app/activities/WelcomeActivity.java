/*
 * Intro screen of three pages in a ViewPager that leads to HomeActivity. The last page enters on a
 * click. A left swipe on it also enters, but only after a touch has been released with that page
 * showing; swipeReady carries that state from the up event to the next move.
 */
package app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.xzyb.R;

public class WelcomeActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnTouchListener {
	private final int[] pageLayoutIds = {R.layout.start_1,R.layout.start_2,R.layout.start_3};
	private ViewPager viewPager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
	  
		List<View> pageViews = new ArrayList<View>();
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Every page shares one LayoutParams with wrap-content width and full height.
		for(int i = 0; i < pageLayoutIds.length ; i++){
			View v = LayoutInflater.from(WelcomeActivity.this).inflate(pageLayoutIds[i], null);			
			v.setLayoutParams(lp);
			pageViews.add(v);
			// Only the last page gets the enter click listener.
			if(i == pageLayoutIds.length -1){
                 v.setOnClickListener(new WelcomeEnterClickListener(this));
			}
		}
		
		viewPager = (ViewPager)this.findViewById(R.id.viewpager);
		ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnTouchListener(this);
		viewPager.setOnPageChangeListener(this);
	}
	
	int touchStartX = 0;
	boolean swipeReady = false;
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN: // 捕获手指触摸按下动作  
	        	  this.touchStartX = (int)event.getX();
	               
	          break;  
	          case MotionEvent.ACTION_MOVE: // 捕获手指触摸移动动  
	        	   //<100  向右滑动 ，>100 向左滑动 
		          if((this.touchStartX - event.getX() > 100) && this.swipeReady){
		        	  // Clearing the flag first keeps later move events of the same drag from
		        	  // launching HomeActivity again. For example, down at x 400 and a move to 280
		        	  // give 120, which is past 100, so it launches if ready.
		        	  this.swipeReady = false;
		        	  Intent intent = new Intent(this,HomeActivity.class);
						// NEW_TASK is needed because the start goes through the application
						// context rather than this activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						getApplicationContext().startActivity(intent);
						this.finish();
		          }
			      
	          break;  
	          case MotionEvent.ACTION_UP: // 捕获手指触摸离开动  
	        	// Compare against the total number of intro pages, not the attached child views.
	        	if(viewPager.getCurrentItem() == pageLayoutIds.length - 1 ){
	  			    this.swipeReady = true;
	  		        
	  		    }else{
	  		    	this.swipeReady = false;
	  		    }
	          break;  
	         } 
		// Returning false lets the ViewPager still receive every touch and page normally.
		return false;
	}
	
	@Override
	public void onPageSelected(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

}
