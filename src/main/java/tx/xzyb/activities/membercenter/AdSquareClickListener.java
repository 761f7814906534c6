/*
 * Launches AdSquare for the AdCategory held in the clicked view's tag. It passes the owning
 * fragment's current city, that category's id and name, and the fragment's whole category list as
 * extras.
 */
package tx.xzyb.activities.membercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

import tx.xzyb.data.AdCategory;

class AdSquareClickListener implements View.OnClickListener {
	final AdSquareFragment owner;
	AdSquareClickListener(final AdSquareFragment owner){
		this.owner=owner;
	}
	
	public void onClick(View v) {
		AdCategory p1=(AdCategory)v.getTag();
		Intent i = new Intent(this.owner.rootView.getContext(), AdSquare.class);
		i.putExtra("CITY", this.owner.currentCity);
		i.putExtra("CATEGORY", p1.Id);
		i.putExtra("CATEGORYNAME", p1.Name);
		Bundle bundle = new Bundle();
		// The cast throws ClassCastException unless the fragment's list object is Serializable.
		bundle.putSerializable("AdCategorys", (Serializable) this.owner.categories);
		i.putExtras(bundle);
		this.owner.rootView.getContext().startActivity(i);
	}
}
