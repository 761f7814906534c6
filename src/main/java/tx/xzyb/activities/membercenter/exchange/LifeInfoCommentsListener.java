package tx.xzyb.activities.membercenter.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens the comments of the shown life-square entry (LifeComments reads it from the extra
 * "lifeSquareInfo").
 */
class LifeInfoCommentsListener implements View.OnClickListener {

    final LifeInfoDetail detail;

    LifeInfoCommentsListener(LifeInfoDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        // The detail's activity is both the intent's context and the starter, so the detail must
        // still be attached when clicked.
        Intent intent = new Intent(detail.getActivity(), LifeComments.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("lifeSquareInfo", detail.lifeSquareInfo);
        intent.putExtras(bundle);
        detail.getActivity().startActivity(intent);
    }
}
