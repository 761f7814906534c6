/*
 * Returns from the exchange success screen to the Index activity. It asks Index, through its
 * EXTRA_TAB extra, to open the exchanges tab.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.dhscfx.Index;

class ExchangeSuccessHomeListener implements View.OnClickListener {

    final ExChangeSuccess exChangeSuccess;

    ExchangeSuccessHomeListener(ExChangeSuccess context) {
        exChangeSuccess = context;
    }

    @Override
    public void onClick(View view) {
        Intent indexIntent = new Intent(exChangeSuccess, Index.class);
        indexIntent.putExtra(Index.EXTRA_TAB, Index.TAB_EXCHANGES);
        exChangeSuccess.startActivity(indexIntent);
    }
}
