/*
 * Long-pressing a QuickChoose row starts a support action mode driven by DeleteActionCallback,
 * with QuickChoose passed as both arguments.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

import tx.exchange.util.DeleteActionCallback;

class QuickChooseLongClickListener implements View.OnLongClickListener {

    final QuickChoose quickChoose;

    QuickChooseLongClickListener(QuickChoose context) {
        quickChoose = context;
    }

    @Override
    public boolean onLongClick(View view) {
        DeleteActionCallback actionCallback = new DeleteActionCallback(quickChoose, quickChoose);
        // The mode is kept on QuickChoose. Returning true consumes the long press, so no click
        // follows it.
        quickChoose.actionMode = quickChoose.startSupportActionMode(actionCallback);
        return true;
    }
}
