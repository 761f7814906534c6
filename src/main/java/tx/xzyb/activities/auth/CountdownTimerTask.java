/*
 * Timer task that runs on the Timer thread and posts what = 1 to FindPasswordStep2.tickHandler, so
 * the UI changes happen on that handler's thread.
 */
package tx.xzyb.activities.auth;

import android.os.Message;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask{

	final FindPasswordStep2 activity;

	CountdownTimerTask(FindPasswordStep2 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1; // 消息(一个整型值)
		activity.tickHandler.sendMessage(msg);// 每隔1秒发送一个msg给tickHandler
	}
}
