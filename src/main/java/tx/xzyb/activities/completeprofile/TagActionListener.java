package tx.xzyb.activities.completeprofile;

import tx.android.ui.ValueVerifier;

class TagActionListener implements ValueVerifier {
	final Tags tags;

	TagActionListener(Tags aTags) {
		tags = aTags;
	}

	@Override
	public boolean accept(String value, int id) {
		return tags.addTag(value, id);
	}

	@Override
	public boolean reject(String value, int id) {
		// Rejecting a value removes the tag by id; the value text is not used.
		return tags.removeTag(id);
	}
}
