/*
 * Top-row category button that inflates part_twogradetopitem into itself in both constructors.
 * Selection is shown by switching imageView1 between visible and gone.
 */
package tx.exchange.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.xzyb.R;

public class Twogradetopitem extends LinearLayout {

	public Twogradetopitem(Context context) {
		super(context);
		initView();
	}

	public Twogradetopitem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.part_twogradetopitem, this);

	}

	public void select() {
		View imageView1 = findViewById(R.id.imageView1);
		imageView1.setVisibility(View.VISIBLE);

	}

	public void deselect() {
		View imageView1 = findViewById(R.id.imageView1);
		// GONE rather than INVISIBLE, so the marker takes no layout space while deselected.
		imageView1.setVisibility(View.GONE);
	}
}
