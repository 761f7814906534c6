/*
 * On click, turns each selected TagView into a name/value pair and hands the list to a new
 * ProfileUpdater's setTags; with no selected tags it calls openFirstSetting instead.
 */
package tx.xzyb.activities.completeprofile;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tx.xzyb.data.NameValue;
import tx.xzyb.service.ProfileUpdater;
import tx.exchange.util.TagView;

class TagSubmitClickListener implements View.OnClickListener {
	final Tags tags;

	TagSubmitClickListener(Tags aTags) {
		tags = aTags;

	}

	@Override
	public void onClick(View view) {
		if ((tags.selectedTags != null) && (tags.selectedTags.size() != 0)) {
			List<NameValue> tagNameValues = new ArrayList<NameValue>();
			for (TagView tag : tags.selectedTags) {
				NameValue nameValue = new NameValue();
				nameValue.Name = tag.getTagName();
				// The numeric id is stored as its decimal text, so id 7 becomes "7".
				nameValue.Value = String.valueOf(tag.getTagId());
				tagNameValues.add(nameValue);
			}
			new ProfileUpdater(tags).setTags(tags, tagNameValues);
		} else {
			tags.openFirstSetting();
		}
	}
}
