/*
 * A self-rescheduling tick for TextFormatDigitalClock. Each run formats the current time with the
 * clock's currentFormat and displays it. It then posts the clock's ticker again for the next whole
 * second of uptime, and stops once stopped is set.
 */
package tx.android.ui;

import android.os.SystemClock;

import java.text.SimpleDateFormat;

class TextFormatClockTicker implements Runnable {
	final TextFormatDigitalClock clockView;
	
	TextFormatClockTicker(TextFormatDigitalClock clockView){
		this.clockView=clockView;
	}
	
	@Override
	public void run() {
		if (clockView.stopped) return;
		clockView.calendar.setTimeInMillis(System.currentTimeMillis());
		// A new formatter is built on every tick, so a changed currentFormat shows on the next
		// run.
		SimpleDateFormat sdf = new SimpleDateFormat(clockView.currentFormat);
		clockView.setText(sdf.format(clockView.calendar.getTime()));
		clockView.invalidate();
		long now = SystemClock.uptimeMillis();
		// schedule the next tick at the start of the next full second
		long next = now + (1000L - now % 1000L);
		// For example, an uptime of 12345 ms gives a next tick at 13000.
		clockView.handler.postAtTime(clockView.ticker, next);
	}
}
