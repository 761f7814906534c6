/*
 * Opens the discount card detail screen for a tapped card view. The card object comes from the
 * view's tag and is passed in a Bundle under the key "discountCard".
 */
package tx.xzyb.activities.membercenter.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

class DiscountCardClickListener implements View.OnClickListener {

    final LifeInfoDetail detail;

    DiscountCardClickListener(final LifeInfoDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(detail.getActivity(),
                DiscountCardDetail.class);
        final Bundle bundle = new Bundle();
        // The tag must be Serializable, or the cast throws ClassCastException. A null tag passes
        // through as a null extra.
        bundle.putSerializable("discountCard", (Serializable) v.getTag());
        intent.putExtras(bundle);
        detail.getActivity().startActivity(intent);
    }
}
