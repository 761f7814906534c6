/*
 * Shows a two-column category picker: the left list holds top-level categories (Pid 0) and the
 * right list holds children. All data comes from a MenuState passed at construction. onCreate
 * inflates the layout and computes the column width before initViews builds the lists, because
 * initViews reads that width. Parent clicks go to CategoryClickListener and child clicks go to
 * ChildItemClickListener, and both read this dialog's package-visible fields. On each focus change
 * the window height is reset from the screen height, the offset and the status bar.
 */
package tx.exchange.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.android.utils.ScreenUtils;
import app.xzyb.R;
import tx.xzyb.activities.membercenter.AdsPagerView;
import tx.xzyb.data.AdCategory;

public class CategoryDialog extends Dialog {
	private TextView alphaText;
	private ListView parentList;
	ListView childList;
	private ParentCategoryAdapter parentAdapter;
	ChildCategoryAdapter childAdapter;
	List<AdCategory> childItems;
	private int columnWidth = 0;
	private Activity activity;
	private List<AdCategory> allCategories;
	AdsPagerView adsPager;
	MenuState state;
	private Context context;
	private int offset = 0;
	CategoryListener listener;

	/**
	 * Scans allCategories in order and returns a new list of the entries whose Pid equals id; the
	 * list is empty when none match.
	 */
	List<AdCategory> getChildren(int id) {
		List<AdCategory> children = new ArrayList<AdCategory>();
		for (AdCategory cat : allCategories) {
			if (cat.Pid == id) {
				children.add(cat);
			}
		}
		return children;
	}

	private void initViews() {
		// childItems starts empty and is the same list instance the child adapter reads, so it
		// must be changed in place rather than reassigned.
		childItems = new ArrayList<AdCategory>();
		parentList = (ListView) findViewById(R.id.typePar_list);
		childList = (ListView) findViewById(R.id.typeChi_list);
		alphaText = (TextView) findViewById(R.id.alpha);

		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		parentList.setLayoutParams(layoutParams1);
		parentList.setBackgroundResource(R.drawable.shape_border);
		setParentItems(allCategories);
		parentList.setOnItemClickListener(new CategoryClickListener(this));
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		childList.setLayoutParams(layoutParams2);
		childAdapter = new ChildCategoryAdapter(this, context, childItems);
		childList.setAdapter(childAdapter);
		childList.setOnItemClickListener(new ChildItemClickListener(this));

		// A strip 2 dp tall and one column wide.
		LinearLayout.LayoutParams alphaLayoutParams = new LinearLayout.LayoutParams(columnWidth, ScreenUtils.dpToPx(getContext(), 2));

		alphaText.setLayoutParams(alphaLayoutParams);
	}

	private void setParentItems(List<AdCategory> items) {
		if (items != null) {
			parentAdapter = new ParentCategoryAdapter(this, context, items);
			parentList.setAdapter(parentAdapter);
		}
	}

	public void setListener(CategoryListener listener) {
		this.listener = listener;
	}

	public CategoryDialog(Context context, int theme, MenuState state, int height) {
		super(context, theme);
		this.context = context;
		activity = state.activity;
		allCategories = state.categories;
		adsPager = state.adsPager;
		this.state = state;
		offset = height;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_choose_menu);
		// Each list takes half the screen width; this must be set before initViews runs, or the
		// columns get width 0.
		columnWidth = ScreenUtils.getScreenWidth(context) / 2;
		initViews();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		// E.g. a screen height of 1920, an offset of 200 and a status bar top of 72 give a window
		// 1648 px tall.
		int height = ScreenUtils.getScreenHeight(context) - offset - statusBarHeight;
		getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, height);
	}
}
