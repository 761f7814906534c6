/*
 * Turns every selected TagView into a NameValue of tag name and id text, in the order selectedTags
 * iterates. It hands the pairs to a ProfileUpdater bound to SetTags to save.
 */
package tx.xzyb.activities.membercenter;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.ArrayList;
import java.util.List;

import tx.xzyb.data.NameValue;
import tx.xzyb.service.ProfileUpdater;
import tx.exchange.util.TagView;

class TagsSubmitClickListener implements OnClickListener {

	final SetTags tags;
	TagsSubmitClickListener(SetTags tags){
		this.tags = tags;
	}
	
	@Override
	public void onClick(View v) {
		List<NameValue> tagValues = new ArrayList<NameValue>();
		for (TagView tag : this.tags.selectedTags) {
			NameValue nv = new NameValue();
			nv.Name = tag.getTagName();
			// The id is sent as its decimal string, so tag 12 becomes "12".
			nv.Value = String.valueOf(tag.getTagId());
			tagValues.add(nv);
		}
		ProfileUpdater updater = new ProfileUpdater(tags);
		updater.setTags(tags, tagValues);
	}
	
}
