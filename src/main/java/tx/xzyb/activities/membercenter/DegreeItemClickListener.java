/*
 * Handles a tap on a row of the degree list: the row's value is sent as the new degree and the
 * list is closed.
 */
package tx.xzyb.activities.membercenter;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

import tx.xzyb.service.ProfileService;

/**
 * A picked degree row sends its "ItemValue" (the Settings.Degrees value) and closes the list.
 */
class DegreeItemClickListener implements AdapterView.OnItemClickListener {

	final EditProfile editProfile;

	DegreeItemClickListener(EditProfile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map<?, ?> item = (Map<?, ?>) parent.getItemAtPosition(position);
		// The value is stored as a string, so "3" becomes 3. A non-numeric value makes parseInt
		// throw. The dialog is dismissed right after sending, without waiting for the server's
		// reply.
		int degree = Integer.parseInt((String) item.get("ItemValue"));
		new ProfileService(editProfile).setDegree(editProfile, degree);
		editProfile.degreeDialog.dismiss();
	}
}
