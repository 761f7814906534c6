/*
 * Runs on the Timer's own thread, so it does no UI work itself. It only sends a what=1 message to
 * timerHandler, which updates the button.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.os.Message;

import java.util.TimerTask;

class WriteExchangeCountdownTask extends TimerTask {

    final WriteExchange writeExchange;

    WriteExchangeCountdownTask(WriteExchange context) {
        writeExchange = context;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        writeExchange.timerHandler.sendMessage(message);
    }
}
