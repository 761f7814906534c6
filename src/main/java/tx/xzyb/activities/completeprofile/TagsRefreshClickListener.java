/*
 * Each click shows the next page of tags, wrapping back to page 0 after the last.
 */
package tx.xzyb.activities.completeprofile;

import android.view.View;

class TagsRefreshClickListener implements View.OnClickListener {

	final Tags tagsActivity;

	TagsRefreshClickListener(Tags act) {
		this.tagsActivity = act;

	}

	@Override
	public void onClick(View v) {
		tagsActivity.loadPage(tagsActivity.nextPage());
	}
}
