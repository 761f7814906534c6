/*
 * Each click shows the page that SetTags.nextPage returns.
 */
package tx.xzyb.activities.membercenter;

import android.view.View;
import android.view.View.OnClickListener;

class TagsToggleClickListener implements OnClickListener{

	final SetTags tags;
	TagsToggleClickListener(SetTags tags){
		this.tags = tags;
	}
	
	@Override
	public void onClick(View v) {
		tags.showPage(tags.nextPage());
	}

}
