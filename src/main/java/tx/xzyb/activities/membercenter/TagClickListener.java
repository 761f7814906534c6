/*
 * Removes from SetTags the tag whose id the clicked view carries; the clicked view must be a
 * TagView for the cast to succeed.
 */
package tx.xzyb.activities.membercenter;

import android.view.View;
import android.view.View.OnClickListener;

import tx.exchange.util.TagView;

class TagClickListener implements OnClickListener{

	final SetTags tags;
	TagClickListener(SetTags tags){
		this.tags = tags;
	}
	@Override
	public void onClick(View v) {
		TagView tagview = (TagView)v;
		tags.removeTag(tagview.getTagId());
	}

}
