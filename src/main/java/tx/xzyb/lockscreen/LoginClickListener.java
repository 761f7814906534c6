/*
 * Click listener that the login view puts on the update text; each click starts an update check
 * for the fragment.
 */
package tx.xzyb.lockscreen;

import android.view.View;

import tx.xzyb.service.UpdateChecker;

class LoginClickListener implements View.OnClickListener {
    final LockScreenFragment fragment;

    LoginClickListener(LockScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new UpdateChecker(fragment).checkForUpdate();
    }
}
