/*
 * On any message, removes every layout in QuickChoose.selectedLayouts from the item container. The
 * message's contents are not read.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.os.Handler;
import android.os.Message;

import tx.android.ui.DeleteAbleLayout;

class QuickChooseRemoveHandler extends Handler {

    final QuickChoose quickChoose;

    QuickChooseRemoveHandler(QuickChoose context) {
        quickChoose = context;
    }

    @Override
    public void handleMessage(Message msg) {
        // 从UI删除已经选中的行。
        try {
            // If an exception stops the loop partway, the rows already removed stay removed.
            for (DeleteAbleLayout selectedLayout : quickChoose.selectedLayouts) {
                quickChoose.getItemContainer().removeView(selectedLayout);
            }
        } catch (Exception ex) {
            // ignore this action.
        }
    }
}
