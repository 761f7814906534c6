/*
 * Updates the resend button once per timer tick, showing the remaining seconds and counting down.
 * At zero it stops the task, calls cancelCountdown and restores the button's label.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.os.Handler;
import android.os.Message;

class WriteExchangeCountdownHandler extends Handler {

    final WriteExchange writeExchange;

    WriteExchangeCountdownHandler(WriteExchange context) {
        writeExchange = context;
    }

    // 接收消息，并更新文本框
    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            // Starting from 120, the label runs from 120 down to 1, and the 121st tick ends the
            // countdown.
            if (writeExchange.remainingSeconds == 0) {
                writeExchange.countdownTask.cancel();
                writeExchange.cancelCountdown();
                writeExchange.getResendButton().setText("获取验证码");
            } else if (writeExchange.remainingSeconds > 0) {
                writeExchange.getResendButton().setText(
                        "重新获取(" + writeExchange.remainingSeconds + ")");
                writeExchange.remainingSeconds--;
            }
        }
    }
}
