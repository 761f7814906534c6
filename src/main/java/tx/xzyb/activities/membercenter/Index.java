/*
 * Hosts the member-center home screen: a three-page ViewPager of fragments with a tab strip, a
 * left drawer, and action-bar search and share items. onCreate shows the first-run swipe hint or
 * the GPS reminder, builds the pages in initViews, then opens the page asked for by the START
 * intent extra and calls that fragment's onAction. Loading, toast, message and error calls from
 * the ViewCallback interface are handed to the ActivityController held in presenter2. presenter2
 * registers its clear receiver on each pause, unregisters it in onDestroy, and runs
 * startHomeOrUpdate on each start.
 */
package tx.xzyb.activities.membercenter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.android.TXApplication;
import app.xzyb.MessageType;
import app.xzyb.R;
import app.xzyb.ViewCallback;
import app.activities.ActivityController;
import app.activities.BaseSherlockActivity;
import tx.xzyb.common.Callback;
import tx.xzyb.common.Checkable;
import tx.xzyb.data.CommException;
import tx.xzyb.data.ResponseBase;
import tx.exchange.util.CityHelper;
import tx.exchange.util.GpsDisabledDialog;
import tx.exchange.util.MessageHelper;
import tx.exchange.util.SearchDialog;
import tx.exchange.util.ShareHelper;
import tx.exchange.util.SwipeHintDialog;
import tx.exchange.util.TabPagerAdapter;

@SuppressWarnings("deprecation")
public class Index extends BaseSherlockActivity implements ViewCallback
{

	/**
	 * Intent extra key read in onCreate; its value is compared with the three tab constants below,
	 * and any other value falls back to the points page.
	 */
	public static String startExtraKey = "START";
	public static int discountTab = 1;
	public static int lifeTab = 2;
	public static int pointsTab = 3;

	private PagerTabStrip tabStrip;
	int defaultPage = 0;

	protected ActivityController presenter2;

	/**
	 * Must run before anything uses pager, fragments or tabTitles, since it creates all three.
	 * Fragment and title lists are parallel: index 0 is ScoreShopFragment, 1 is AdSquareFragment,
	 * 2 is DiscountCardFragment, and onCreate and onKeyDown depend on this order.
	 */
	protected void initViews()
	{
		this.setContentView(R.layout.activity_membercenter_index);
		this.presenter2 = new ActivityController(this);
		this.presenter2.setExitEnabled(true);

		this.pager = (ViewPager) this.findViewById(R.id.viewpager);
		this.tabStrip = (PagerTabStrip) this.findViewById(R.id.pagertitle);
		this.tabStrip.setTabIndicatorColor(this.getResources().getColor(
				R.color.cred));
		this.fragments = new ArrayList<Fragment>();
		this.tabTitles = new ArrayList<String>();

		this.fragments.add(new ScoreShopFragment());
		this.fragments.add(new AdSquareFragment());
		this.fragments.add(new DiscountCardFragment());

		this.tabTitles.add("积分商城");
		this.tabTitles.add("精彩生活");
		this.tabTitles.add("折扣卡");

		TabPagerAdapter bd = new TabPagerAdapter(
				this.getSupportFragmentManager(), this.fragments,
				this.tabTitles);
		this.defaultPage = bd.getCount();
		this.pager.setAdapter(bd);
		this.pager.setCurrentItem(0);
		this.pager.setOnPageChangeListener(new IndexPageChangeListener(this));
		// With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
		// destroy and recreate them.
		this.pager.setOffscreenPageLimit(3);
	}

	private ViewPager pager;
	List<Fragment> fragments;
	List<String> tabTitles;

	Menu optionsMenu;

	private SwipeHintDialog introDialog = null;

	Bundle savedState;

	// 显示游标提示和gps提示
	private void showHints()
	{
		
		// Both counters are keyed by the app version code, so a new version starts again from
		// zero. The hint is shown only while the first counter is below 1 and the second below 3,
		// and only if the left drawer is closed.
		int oneShownCount = TXApplication.instance
				.getSavedInt("oneceShown" + TXApplication.instance.getVersionCode() + "ISSHOWED");
		this.threeShownCount = TXApplication.instance
				.getSavedInt("threeShown" + TXApplication.instance.getVersionCode() + "ISSHOWED");
		if (oneShownCount < 1 && this.threeShownCount < 3
				&& !this.drawerLayout.isDrawerOpen(Gravity.LEFT))
		{
			this.introDialog = new SwipeHintDialog(this , R.style.translucentdialog);
			this.introDialog.getWindow().setWindowAnimations(R.anim.push_right_out);
			this.introDialog.setCancelable(false);
			this.introDialog.setListener(new RewardDialogListener(this));
			this.introDialog.show();
		}

		// The GPS reminder is shown here only when no swipe hint was created, so the two dialogs
		// are not opened together by this method.
		if(this.introDialog == null)
		{
			 showGpsReminderOnce();
		}
	}

	@Override
	protected void onDestroy()
	{
		this.presenter2.unregisterClearReceiver();
		super.onDestroy();
	}

	int threeShownCount = 0;
	private SearchDialog searchDialog = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		   
		   super.onCreate(savedInstanceState) ;
		   // showHints runs before initViews, so it may touch the drawer but not the pager or
		   // fragments.
		   this.showHints() ;
		   
		   savedState = savedInstanceState ;
		   
		  
		   this.setDrawerEnabled(true) ;
		   // Clears the stored location city before the action bar city text is set from
		   // CityHelper.
		   TXApplication.instance.saveString("LocationCity", "");
		   this.setCityText(CityHelper.getLocationCity());
		  
		   this.initViews() ;
		   // Defaults to 3, which equals pointsTab. For example, a START of 1 (discountTab)
		   // selects page 2 and calls onAction on DiscountCardFragment. Each fragment must
		   // implement Callback, or the cast throws ClassCastException.
		   int start = this.getIntent().getIntExtra(Index.startExtraKey, 3) ;

		   if(start == Index.discountTab)
		   {
			   this.pager.setCurrentItem(2);
			   this.setTitle("折扣卡") ;
			   ((Callback)this.fragments.get(2)).onAction();

		   }
		   else if(start == Index.lifeTab)
		   {
			this.pager.setCurrentItem(1);
			 this.setTitle("精彩生活") ;
			 ((Callback)this.fragments.get(1)).onAction();
		   }
		   else if(start == Index.pointsTab)
		   {
			this.pager.setCurrentItem(0);
			 this.setTitle("积分商城") ;
			 ((Callback)this.fragments.get(0)).onAction();
		   }
		   else
		   {
			   this.pager.setCurrentItem(0);
			    this.setTitle("积分商城") ;
			    ((Callback)this.fragments.get(0)).onAction();

		   }
	}

	@Override
	@TargetApi(11)
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Both items are found again in onOptionsItemSelected by these titles, "SEARCH" and
		// "SHARE".
		android.support.v4.view.MenuItemCompat.setShowAsAction(menu.add("SEARCH").setIcon(R.drawable.ico_action_search) , 1) ;
		android.support.v4.view.MenuItemCompat.setShowAsAction(menu.add("SHARE").setIcon(R.drawable.lock_btn_share) , 1) ;
		this.optionsMenu = menu;

		return true;
	}
	
	private void shareApp()
	{
		ShareHelper share = new ShareHelper(this) ;
		share.share("分享下好东西" , "积分小站可以免费积分兑换,商家电子折扣卡使用,精彩生活无处不在,你我共同“积分小站”,赶快下载客户端使用吧,http://www.shop.example" ,
				null , "http://www.shop.example" , null ,
				"http://m.shop.example/default/images/ic_launcher.png"
				) ;
	}
	
	private void showSearchDialog()
	{
		// The action bar height is passed to the dialog. The window's attributes are replaced by
		// fresh LayoutParams with zero offsets, and the gravity then pins the dialog to the
		// top-left corner.
		this.searchDialog = new SearchDialog(this ,
				R.style.transparentdialog ,
				this.getSupportActionBar().getHeight() ) ;

		Window win = this.searchDialog.getWindow();
        WindowManager.LayoutParams param = new WindowManager.LayoutParams() ;
        param.x = 0 ; //弹出left
        param.y = 0 ;//弹出top，下面设置的gravity
       
       win.setAttributes(param);  
       win.setGravity(Gravity.TOP | Gravity.LEFT);
       
       this.searchDialog.setCanceledOnTouchOutside(true) ;
       this.searchDialog.setListener(new ShopSearchListener(this)) ;
       this.searchDialog.show() ;
	}

	@Override
	protected void onPause()
	{
		super.onPause() ;
		// Hides the loading indicator before the controller's clear receiver is registered.
		this.hideLoading() ;
		this.presenter2.registerClearReceiver() ;
	}

	@Override
	protected void onStart()
	{
		super.onStart() ;
		this.onReadyGo();
	}

	@Override
	public void onReadyGo()
	{
		// Called from onStart, so the controller runs startHomeOrUpdate every time the activity
		// becomes visible, not only on first creation.
		this.presenter2.startHomeOrUpdate() ;
	}

	@Override
	public Activity getActivity()
	{
		return this;
	}

	@Override
	public void showToast(String message)
	{
		this.presenter2.showToast(message) ;
	}

	@Override
	public void showMessage(MessageType messageType, String message, int duration)
	{
		this.presenter2.showMessage(messageType, message, duration) ;
	}

	/**
	 * The body is empty, so setTitle calls made in this class, including those in onCreate, have
	 * no effect.
	 */
	@Override
	public void setTitle(CharSequence title)
	{
	}


	@Override
	public void onError(Exception e)
	{
		this.hideLoading() ;
		// A CommException carrying ResponseBase.SessionkeyError sends the controller's dismiss
		// message instead of showing text. Any other exception is shown as a warning with its own
		// message.
		if(e instanceof CommException && ((CommException)e).CommStatusCode == ResponseBase.SessionkeyError)
		{
			this.presenter2.sendDismissMessage() ;
		}
		else
		{
			this.showMessage(MessageType.warning , e.getMessage() , MessageHelper.DEFAULT_DURATION);
		}
	}

	@Override
	public void showLoading()
	{
		this.presenter2.sendStartMessage() ;
	}

	@Override
	public void hideLoading()
	{
		this.presenter2.sendSuccessMessage();
	}

	@Override
	public void clearState()
	{
		this.presenter2.sendClearBroadcast() ;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		boolean res = false ;
		// 82 is KeyEvent.KEYCODE_MENU; it toggles the left drawer and always consumes the key.
		if(82 == keyCode)
		{
			if (this.drawerLayout != null)
			{
				if (!this.drawerLayout.isDrawerOpen(Gravity.LEFT))
				{
					this.drawerLayout.openDrawer(Gravity.LEFT);
				}
				else
				{
					this.drawerLayout.closeDrawer(Gravity.LEFT) ;
				}
			}
			res = true ;
		}
		else
		{
			// For any other key, the fragment on the current page is asked first. If it is
			// Checkable and check() returns true, the key is consumed. Otherwise the controller's
			// onBackKey runs, and the superclass handler runs only if that returns false.
			int pos = this.pager.getCurrentItem() ;
			Fragment f = this.fragments.get(pos) ;
			if(f instanceof Checkable && ((Checkable)f).check())
			{
				res = true ;
			}
			else
			{
				res = this.presenter2.onBackKey(keyCode, event) ;
				res = res || super.onKeyDown(keyCode, event) ;
			}
		}

		return res;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
	    	if(item.getTitle() == "SHARE")
	    	{
	    		this.shareApp();
	    	}
	    	else if(item.getTitle() == "SEARCH")
	    	{
	    		this.showSearchDialog() ;
	    	}
	    	
			// The home button toggles the drawer independently of the title checks above. The
			// method returns true for every item.
			if(item.getItemId()==android.R.id.home) {
				if(this.drawerLayout != null)
				{
					if (this.drawerLayout.isDrawerOpen(Gravity.LEFT))
					{
						this.drawerLayout.closeDrawer(Gravity.LEFT) ;
					}
					else
					{
						this.drawerLayout.openDrawer(Gravity.LEFT);
					}
				}
			}

			return true;
	   
	  }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data) ;
	}

	// 通过GPS启动与否提示一次
	final void showGpsReminderOnce()
	{
		// Works only when the GPS provider is disabled. The day key is built from the deprecated
		// Date getters: a year offset from 1900, a zero-based month and the day of the month. The
		// dialog appears at most once per calendar day, and that day is saved to the "gps"
		// preferences only after it is shown.
		LocationManager manager = (LocationManager) this.getActivity().getSystemService(Context.LOCATION_SERVICE);
		boolean gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		
		if (!gpsEnabled)
		{
			SharedPreferences sPreferences = this.getSharedPreferences("gps", Activity.MODE_PRIVATE);
			String lastTime = sPreferences.getString("lasttime", "");
			Date d = new Date();
			String today = d.getYear() + "-" + d.getMonth() + "-" + d.getDate();
			if (!lastTime.equals(today))
			{
				GpsDisabledDialog gps = new GpsDisabledDialog(this, "");
				gps.setActivity(this);
				gps.show();
				
				sPreferences.edit().putString("lasttime", today).commit();
			}
		}
	}

}
