/*
 * TextView clock that picks a 12-hour or 24-hour format string according to the system setting.
 * While attached it registers observer on system settings and runs ticker on a handler made at
 * attach time; detaching unregisters the observer and removes pending ticker callbacks. Format
 * strings and text sizes for both modes come from styled attributes, with defaults when blank.
 */
package tx.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

import app.xzyb.R;
import app.android.utils.CommonUtils;

public class TextFormatDigitalClock extends TextView {

	Calendar calendar;
	private TextFormatClockObserver observer;
	private String format12Hour = "h:mm aa";
	private String format24Hour = "H:mm";
	String currentFormat;
	/**
	 * -1 means no size set; that mode then keeps the TextView's own text size.
	 */
	private int textSize12 = -1;
	private int textSize24 = -1;
	Handler handler;
	Runnable ticker;
	boolean stopped = false;

	public TextFormatDigitalClock(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.FormatDigitalClock);
		// Attribute indexes 0 to 3 of the FormatDigitalClock styleable; the sizes are stored
		// before initClock so it can apply them.
		setFormat12(a.getString(0));
		setFormat24(a.getString(1));
		setTextsize12(a.getInt(2, -1));
		setTextsize24(a.getInt(3, -1));

		// A format that CommonUtils.isBlank rejects falls back to the default pattern.
		if (CommonUtils.isBlank(format12Hour))
			format12Hour = "h:mm aa";

		if (CommonUtils.isBlank(format24Hour))
			format24Hour = "H:mm";

		a.recycle();

		initClock(context);
	}

	public TextFormatDigitalClock(Context context) {
		super(context);
		initClock(context);
	}

	/**
	 * Chooses by DateFormat.is24HourFormat; called at construction and again on attach to pick up
	 * a setting changed while detached.
	 */
	final void updateFormat() {
		if (get24HourMode()) {
			currentFormat = format24Hour;
		} else {
			currentFormat = getFormat12();
		}
	}

	private void initClock(Context context) {

		if (calendar == null) {
			calendar = Calendar.getInstance();
		}

		observer = new TextFormatClockObserver(this);

		updateFormat();

		// Size is applied once here for the current mode; later setTextsize calls only store the
		// value. Example: 24-hour mode with textSize24 18 calls setTextSize(18), read as sp.
		if (get24HourMode() && textSize24 != -1) {
			setTextSize(textSize24);
		} else if (!get24HourMode() && textSize12 != -1) {
			setTextSize(textSize12);
		}

	}

	private boolean get24HourMode() {
		return DateFormat.is24HourFormat(getContext());
	}

	private String getFormat12() {
		return format12Hour;
	}

	private String getFormat24() {
		return format24Hour;
	}

	private void setFormat12(String format) {
		this.format12Hour = format;
	}

	private void setFormat24(String format) {
		this.format24Hour = format;
	}

	public int getTextsize12() {
		return textSize12;
	}

	public int getTextsize24() {
		return textSize24;
	}

	@Override
	protected void onAttachedToWindow() {
		stopped = false;
		super.onAttachedToWindow();

		// Listens to every system setting change so that a switch between 12-hour and 24-hour mode
		// is noticed while attached.
		getContext().getContentResolver().registerContentObserver(
				Settings.System.CONTENT_URI, true, observer);
		updateFormat();

		// A fresh Handler on each attach, bound to the thread running onAttachedToWindow; the
		// ticker is then run once right away.
		handler = new Handler();
		ticker = new TextFormatClockTicker(this);
		ticker.run();

	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		getContext().getContentResolver().unregisterContentObserver(observer);

		// stopped prevents removing callbacks twice and is cleared again on the next attach;
		// handler is still null if the view was never attached.
		if (!stopped && handler != null && ticker != null) {

			handler.removeCallbacks(ticker);
			stopped = true;
		}
	}

	public void setTextsize12(int textsize12) {
		this.textSize12 = textsize12;
	}

	public void setTextsize24(int textsize24) {
		this.textSize24 = textsize24;
	}

}
