/*
 * Timer task that closes a TimedDialog when its timeout elapses, then cancels the one-shot Timer.
 */
package tx.exchange.util;

import java.util.Timer;
import java.util.TimerTask;

class AutoDismissTask extends TimerTask {
	final TimedDialog owner;

	AutoDismissTask(TimedDialog owner, Timer timer) {
		this.owner = owner;
		this.timer = timer;
	}

	private final Timer timer;

	public void run() {
		owner.dismiss();
		timer.cancel();
	}
}
