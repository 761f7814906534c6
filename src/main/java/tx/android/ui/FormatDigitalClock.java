/*
 * A DigitalClock whose pattern follows the system 12/24-hour setting, with a separate pattern and
 * optional text size for each mode taken from layout attributes. The constructor reads the
 * attributes, uses "h:mm aa" and "H:mm" when a pattern is blank, and then init picks the pattern
 * and text size for the current mode. While the view is attached, a FormatClockObserver is
 * registered and a FormatClockTicker runs on a new Handler. Detaching cancels the ticker and
 * unregisters the observer, so attach and detach calls must come in pairs.
 */
package tx.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.DigitalClock;

import java.util.Calendar;

import app.xzyb.R;
import app.android.utils.CommonUtils;

public class FormatDigitalClock extends DigitalClock {
	private String format12 = "h:mm aa";
	private String format24 = "H:mm";
	private int textSize12 = -1;
	private int textSize24 = -1;
	Calendar mCalendar;
	String currentFormat;
	private FormatClockObserver contentObserver;
	boolean tickerStopped = false;
	Handler handler;
	Runnable ticker;
	
	public FormatDigitalClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes are read by index: 0 and 1 are the 12- and 24-hour patterns, and 2 and 3 are
		// the matching text sizes, with -1 meaning none is set.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FormatDigitalClock);
		this.setFormat12(a.getString(0));
		this.setFormat24(a.getString(1));
		this.setTextsize12(a.getInt(2, -1));
		this.setTextsize24(a.getInt(3, -1));
		if (CommonUtils.isBlank(this.format12))this.format12 = "h:mm aa";
		if (CommonUtils.isBlank(this.format24))this.format24 = "H:mm";
		a.recycle();
		this.init(context);
	}
	
	/**
	 * Reads the live system setting each time, so calling it again on attach picks up a change
	 * made while the view was detached.
	 */
	final void updateFormat() {
		if (get24HourMode()) {
			this.currentFormat = this.format24;
		} else {
			this.currentFormat = this.getFormat12();
		}
	}

	private void init(Context context) {
		if(mCalendar == null)
			mCalendar = Calendar.getInstance();
		
		contentObserver = new FormatClockObserver(this);
		
		updateFormat();
		
		// Text size is set only here, for the mode in effect at construction; -1 for that mode
		// keeps the inherited size.
		if (get24HourMode() && textSize24 != -1)
			setTextSize(textSize24);
		else if (!get24HourMode() && textSize12 != -1)
			setTextSize(textSize12);
	}
	
	private boolean get24HourMode() {
		return android.text.format.DateFormat.is24HourFormat(getContext());
	}
	
	private String getFormat12() {
		return this.format12;
	}
	private String getFormat24() {
		return this.format24;
	}
	
	private void setFormat12(String format) {
		this.format12 = format;
	}
	private void setFormat24(String format) {
		this.format24 = format;
	}
	
	public int getTextsize12() {
		return this.textSize12;
	}
	
	public int getTextsize24() {
		return this.textSize24;
	}
	
	@Override
	protected void onAttachedToWindow() {
		this.tickerStopped = false;
		super.onAttachedToWindow();
		// Watches all system settings (descendants included) while attached, so a change to the
		// 12/24-hour choice reaches this view through the observer.
		getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, contentObserver);
		updateFormat();
		// A new Handler is made on each attach, bound to the thread running this callback. The
		// ticker runs once right away instead of waiting for a first delay.
		this.handler = new Handler();

		ticker = new FormatClockTicker(this);
		ticker.run();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (!this.tickerStopped) {
			handler.removeCallbacks(ticker);
			this.tickerStopped = true;
		}
		getContext().getContentResolver().unregisterContentObserver(contentObserver);
	}
	
	public void setTextsize12(int value) {
		this.textSize12 = value;
	}

	public void setTextsize24(int value) {
		this.textSize24 = value;
	}
}
