/*
 * Activity that lists the areas passed in the "Areas" extra, with an "all areas" entry put first,
 * in a ListView backed by AreaAdapter. The letter index bar is hidden, and item clicks go to
 * AreaItemClickListener.
 */
package tx.xzyb.activities.membercenter;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.xzyb.R;
import app.activities.BaseSherlockActivity;
import tx.exchange.util.CityItem;
import tx.exchange.util.MyLetterListView;

public class ChooseArea extends BaseSherlockActivity {
	private BaseAdapter adapter;
	ListView listView;
	private TextView overlayView;
	private MyLetterListView letterListView;
	private HashMap<String, Integer> letterIndex;
	private Handler handler;
	private ArrayList<CityItem> areas;

	private void bindAdapter(List<CityItem> areas) {
		if (areas != null) {
			adapter = new AreaAdapter(this,
					ChooseArea.this, areas);
			listView.setAdapter(adapter);
		}
	}

	/**
	 * The list read from the extra is changed in place by the insert below; without the extra an
	 * empty list is returned, and the empty adapter is still bound.
	 */
	private ArrayList<CityItem> readAreas() {
		ArrayList<CityItem> areas = new ArrayList<CityItem>();

		Serializable categoryTree = getIntent().getSerializableExtra("Areas");

		// The "all areas" entry is added only when the extra exists, so an empty list stays empty.
		if (categoryTree != null) {
			areas = (ArrayList<CityItem>) categoryTree;
			CityItem item = new CityItem();
			item.setName("全部区域");
			item.setLetter("");
			areas.add(0, item);
		}
		return areas;
	}

	private TextView getOverlayView() {
		return (TextView) findViewById(R.id.overlay);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_city);
		setTitle("选择区域");
		listView = (ListView) findViewById(R.id.city_list);

		letterListView = (MyLetterListView) findViewById(R.id.cityLetterListView);
		letterListView.setVisibility(View.GONE);
		areas = readAreas();

		letterIndex = new HashMap<String, Integer>();
		handler = new Handler();
		overlayView = getOverlayView();
		bindAdapter(areas);
		listView.setOnItemClickListener(new AreaItemClickListener(this));

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home closes the screen; every item is reported handled.
		if (item.getItemId() == android.R.id.home) {
			this.finish();

		}
		return true;
	}

}
