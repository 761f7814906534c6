/*
 * Runs a one-second countdown for the discount card's get-code button. Each R.id.title3 message
 * shows the count held on DiscountCardDetail, decrements it and posts the next message through the
 * detail's handler. At zero it hides the countdown labels and restores the button.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.xzyb.R;

class DiscountCardCountdownHandler extends Handler {

    final DiscountCardDetail discountCardDetail;

    DiscountCardCountdownHandler(DiscountCardDetail context) {
        discountCardDetail = context;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case R.id.title3: {
                    if (discountCardDetail.countdown > 0) {
                        // Only the value 60 triggers the one-time setup, which shows both labels
                        // and locks the button.
                        if (discountCardDetail.countdown == 60) {
                            discountCardDetail.title4Text.setVisibility(View.VISIBLE);
                            discountCardDetail.title3Text.setVisibility(View.VISIBLE);
                            discountCardDetail.getCodeButton.setClickable(false);
                            discountCardDetail.getCodeButton.setEnabled(false);
                        }
                        discountCardDetail.title4Text.setText(discountCardDetail.countdown + "");
                        discountCardDetail.countdown--;

                        discountCardDetail.countdownMessage = discountCardDetail.countdownHandler.obtainMessage(R.id.title3);

                        discountCardDetail.countdownHandler.sendMessageDelayed(discountCardDetail.countdownMessage, 1000);
                        // The button text shows the count after it has been decremented, and it is
                        // updated only while the dialog is hidden.
                        if (!discountCardDetail.dialog.isShowing()) {
                            discountCardDetail.getCodeButton.setText(discountCardDetail.countdown + "秒后再次获取");
                        }
                    }

                    // This is checked after the decrement. With countdown 1, the label shows 1,
                    // the count drops to 0 and another message is posted, and the button is
                    // restored in the same call. That next message finds 0, restores again and
                    // posts nothing, so the chain ends.
                    if (discountCardDetail.countdown == 0) {
                        discountCardDetail.title4Text.setVisibility(View.GONE);
                        discountCardDetail.title3Text.setVisibility(View.GONE);
                        discountCardDetail.getCodeButton.setClickable(true);
                        discountCardDetail.getCodeButton.setEnabled(true);
                        discountCardDetail.getCodeButton.setText("获取消费码");
                    }
                    break;
                }
            }

        } catch (Exception ex) {
            String msgError = ex.getMessage();
        }
    }
}
