/*
 * Click listener that, on each click, builds a new UpdateChecker for the owning LockScreenFragment
 * and calls checkForUpdate.
 */
package tx.xzyb.lockscreen;

import android.view.View;

import tx.xzyb.service.UpdateChecker;

class ActionClickListener implements View.OnClickListener {

		ActionClickListener(LockScreenFragment lockScreenFragment) {
			this.owner = lockScreenFragment;
		}

		LockScreenFragment owner;
		
		@Override
		public void onClick(View arg0) {

			UpdateChecker checker = new UpdateChecker(owner);
			checker.checkForUpdate();

		}

	}
