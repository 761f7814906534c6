/*
 * Activity that shows the AdCategory list from the "AdCategorys" extra in an ExpandableListView,
 * using a CategoryExpandableAdapter built from this activity and a CategoryChildClickListener for
 * child clicks, and opens the first group at start.
 */
package tx.xzyb.activities.membercenter;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.util.ArrayList;

import app.xzyb.R;
import app.activities.BaseSherlockActivity;
import tx.xzyb.data.AdCategory;

public class ChooseCateory extends BaseSherlockActivity {
	private ExpandableListView expandableList ;
	ArrayList<AdCategory> categories;


	private ArrayList<AdCategory> readCategories() {
		ArrayList<AdCategory> categories = new ArrayList<AdCategory>();
		Serializable categoryTree = getIntent().getSerializableExtra("AdCategorys");
		// A missing extra gives an empty list, so categories is never null after onCreate.
		if (categoryTree == null) {
			return categories;
		}else {
			categories = (ArrayList<AdCategory>) categoryTree ;
		}
		return categories;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.part_gradelistview);
		expandableList = (ExpandableListView)findViewById(R.id.expandableListView1);
		categories = readCategories();
		expandableList.setOnChildClickListener(new CategoryChildClickListener(this));
		final CategoryExpandableAdapter adapter = new CategoryExpandableAdapter(this);
		expandableList.setAdapter(adapter);
		// Any exception from expanding group 0 is printed instead of stopping onCreate.
		try
        {
			expandableList.expandGroup(0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

	}

	@Override
	public boolean onCreateOptionsMenu(Menu m) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			this.finish();

		}
		return true;
	}


}
