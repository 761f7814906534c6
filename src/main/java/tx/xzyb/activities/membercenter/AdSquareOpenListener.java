/*
 * Does the same as AdSquareClickListener: it starts AdSquare with the fragment's current city, the
 * tagged category's id and name, and the fragment's category list.
 */
package tx.xzyb.activities.membercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

import tx.xzyb.data.AdCategory;

class AdSquareOpenListener implements View.OnClickListener {
	final AdSquareFragment owner;
	AdSquareOpenListener(final AdSquareFragment owner){
		this.owner=owner;
	}
	
	public void onClick(View v) {
		AdCategory p1=(AdCategory)v.getTag();
		Intent i = new Intent(this.owner.rootView.getContext(), AdSquare.class);
		i.putExtra("CITY", this.owner.currentCity);
		i.putExtra("CATEGORY", p1.Id);
		i.putExtra("CATEGORYNAME", p1.Name);
		Bundle bundle = new Bundle();
		// The list must be Serializable, or this cast throws ClassCastException.
		bundle.putSerializable("AdCategorys", (Serializable) this.owner.categories);
		i.putExtras(bundle);
		this.owner.rootView.getContext().startActivity(i);
	}
}
