/*
 * Opens the EditProfile screen on click, starting it from the context of the shares pager view
 * that the owning SharesHandler holds. SharesHandler attaches it to the pager's empty-state text.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.EditProfile;

class BindWeiboClickListener implements View.OnClickListener {
    final SharesHandler handler;

    BindWeiboClickListener(SharesHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(handler.pagerView.getContext(), EditProfile.class);
        handler.pagerView.getContext().startActivity(intent);
    }
}
