/*
 * Bridges ValueVerifier to SetTags: accept adds the tag by value and id, reject removes it by id,
 * and each returns the SetTags result.
 */
package tx.xzyb.activities.membercenter;

import tx.android.ui.ValueVerifier;

class TagCallbackAdapter implements ValueVerifier{
	
	final SetTags tags;
	TagCallbackAdapter(SetTags tags){
		this.tags =tags;
	}
	@Override
	public boolean accept(String value,int id) {
		return tags.addTag(value , id);
	}
	@Override
	public boolean reject(String value,int id) {
		return tags.removeTag(id);
	}
}
