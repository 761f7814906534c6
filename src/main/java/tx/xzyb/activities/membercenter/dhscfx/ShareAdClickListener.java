/*
 * Opens AdActivity for the clicked shared ad. It reads the Share from the clicked view's tag and
 * passes its Adid as the "id" extra; SharesPagerView.createView sets that tag on every row.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import android.content.Intent;
import android.view.View;

import app.activities.AdActivity;
import tx.xzyb.data.Share;

class ShareAdClickListener implements View.OnClickListener {
    final SharesPagerView pagerView;

    ShareAdClickListener(SharesPagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(pagerView.getContext(), AdActivity.class);
        Share item = (Share) view.getTag();
        intent.putExtra("id", item.Adid);
        pagerView.getContext().startActivity(intent);
    }
}
