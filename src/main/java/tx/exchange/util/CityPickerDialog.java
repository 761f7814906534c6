/*
 * Dialog that lists cities in a ListView filled from the list passed to the constructor, once
 * onCreate has set the layout. Taps are handled by CityItemClickListener, which reads cityList and
 * listener from this dialog. On every focus change the window is resized to half the screen width
 * and to the screen height minus the status bar and bottomOffset.
 */
package tx.exchange.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

import app.android.utils.ScreenUtils;
import app.xzyb.R;

public class CityPickerDialog extends Dialog{
	
	ListView cityList;
	private BaseAdapter cityAdapter;
	private MyLetterListView letterList;
	CityPickListener listener;
	private Context context;
	private int bottomOffset=0;
	private List<CityItem> cities;
	
	
	
	public CityPickerDialog(Context context, int theme,List<CityItem> cities,int bottomOffset) {
		super(context, theme);
		this.context=context;	
		this.bottomOffset=bottomOffset;
		this.cities=cities;
	}

	/**
	 * Must run after setContentView, since every view here is looked up in that layout; the letter
	 * index view is hidden.
	 */
	private void initViews(){
		cityList=(ListView) findViewById(R.id.city_list);
		letterList=(MyLetterListView) findViewById(R.id.cityLetterListView);
		letterList.setVisibility(View.GONE);
		fillCities(this.cities);
		cityList.setOnItemClickListener( new CityItemClickListener(this));
	}
	private  void fillCities(List<CityItem> cities) {
		// With a null list no adapter is set, so the list stays empty and no taps reach the
		// listener.
		if(cities!=null){
			cityAdapter=new CityListAdapter(this,context,cities);
			cityList.setAdapter(cityAdapter);
		}
	}
	public void setOnCityPickListener(CityPickListener listener) {
		this.listener=listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_choose_city);
		initViews();
	}





	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		
		// The top of the visible frame is used as the status bar height.
		int statusBarHeight = frame.top;

		int dialogWidth=ScreenUtils.getScreenWidth(context) / 2;
		// Example: if ScreenUtils reports 1080 by 1920, with bottomOffset 200 and frame top 60,
		// the window becomes 540 wide and 1660 high.
		int dialogHeight=ScreenUtils.getScreenHeight(context)-bottomOffset-statusBarHeight;
		getWindow().setLayout(dialogWidth, dialogHeight);	
	}
	
}
