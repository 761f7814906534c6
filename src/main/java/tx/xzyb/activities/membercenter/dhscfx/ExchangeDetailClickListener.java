/*
 * Click listener for an exchange row. It opens ExchangeDetail, passes the whole Exchange as a
 * serializable extra under "data", and then plays a left-push slide transition.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.xzyb.R;
import tx.xzyb.activities.membercenter.exchange.ExchangeDetail;
import tx.xzyb.data.Exchange;

class ExchangeDetailClickListener implements View.OnClickListener {
    private final Exchange exchange;
    final ExchangeItem item;

    ExchangeDetailClickListener(ExchangeItem item, Exchange exchange) {
        this.item = item;
        this.exchange = exchange;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(item.getContext(), ExchangeDetail.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", exchange);
        intent.putExtras(bundle);
        // The item's context must be an Activity, or this cast throws before anything starts. The
        // transition override comes right after startActivity so that it applies to this launch.
        Activity activity = (Activity) item.getContext();
        item.getContext().startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
