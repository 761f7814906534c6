/*
 * Click handler that treats the clicked view as a TagView and removes that tag from the shared
 * Tags by its id.
 */
package tx.xzyb.activities.completeprofile;

import android.view.View;

import tx.exchange.util.TagView;

class TagClickListener implements View.OnClickListener {
	final Tags tags;

	TagClickListener(Tags aTags) {
		tags = aTags;
	}

	@Override
	public void onClick(View view) {
		TagView tag = (TagView) view;
		tags.removeTag(tag.getTagId());
	}
}
