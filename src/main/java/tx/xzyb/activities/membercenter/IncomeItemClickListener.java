/*
 * Handles a tap on a row of the income list: the row's value is sent as the new income and the
 * list is closed.
 */
package tx.xzyb.activities.membercenter;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

import tx.xzyb.service.ProfileService;

/**
 * A picked income row sends its "ItemValue" (the Settings.InComes value) and closes the list.
 */
class IncomeItemClickListener implements AdapterView.OnItemClickListener {

	final EditProfile editProfile;

	IncomeItemClickListener(EditProfile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map<?, ?> item = (Map<?, ?>) parent.getItemAtPosition(position);
		// The value is stored as a string, so "2" becomes 2. A non-numeric value makes parseInt
		// throw. The dialog closes without waiting for the server's reply.
		int income = Integer.parseInt((String) item.get("ItemValue"));
		new ProfileService(editProfile).setIncome(editProfile, income);
		editProfile.incomeDialog.dismiss();
	}
}
