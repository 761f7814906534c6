/*
 * Dismisses the discount card detail's dialog when Back is pressed.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DiscountCardBackKeyListener implements DialogInterface.OnKeyListener {

    final DiscountCardDetail discountCardDetail;

    DiscountCardBackKeyListener(DiscountCardDetail context) {
        discountCardDetail = context;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // A repeat count of 0 means only the initial press acts, not auto-repeats. Returning false
        // leaves the event to the dialog's default handling.
        if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
            discountCardDetail.dialog.dismiss();
        }
        return false;
    }
}
