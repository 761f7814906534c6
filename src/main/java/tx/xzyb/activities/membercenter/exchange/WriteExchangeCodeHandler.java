/*
 * Switches WriteExchange's resend button between a waiting state and a ready state. Message 0
 * locks and greys the button and starts a 120-second countdown on the shared timer. Message 1
 * makes it clickable again with its normal colors.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import app.xzyb.R;

class WriteExchangeCodeHandler extends Handler {

    final WriteExchange writeExchange;

    WriteExchangeCodeHandler(WriteExchange context) {
        writeExchange = context;
    }

    // 接收消息，并更新按钮状态
    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            // An already locked button means a countdown is running, so a second message 0 does
            // not schedule another task.
            if (!writeExchange.getResendButton().isClickable()) {
                return;
            }

            // 设置按钮不可用
            writeExchange.getResendButton().setClickable(false);
            writeExchange.getResendButton().setTextColor(Color.GRAY);

            // 启动计时器
            writeExchange.remainingSeconds = 120;
            writeExchange.countdownTask = new WriteExchangeCountdownTask(writeExchange);
            // The countdown task fires at once and then every second, and each run posts to
            // timerHandler.
            writeExchange.countdownTimer.schedule(writeExchange.countdownTask, 0, 1000);
        } else if (message.what == 1) {
            writeExchange.getResendButton().setClickable(true);
            ColorStateList colorStateList =
                    writeExchange.getBaseContext().getResources().getColorStateList(R.color.transcolor);

            writeExchange.getResendButton().setTextColor(colorStateList);
        }
    }
}
