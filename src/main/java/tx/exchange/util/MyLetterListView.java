/*
 * Splits its height into 27 equal rows, one for "#" and one for each letter A to Z. Touches map to
 * a row by their y position, which marks and reports a letter. The chosen index and the pressed
 * flag are shared between touch handling and drawing, and a redraw is requested after each change.
 */
package tx.exchange.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside a city list: the letters are drawn top to bottom, and touching or
 * sliding over one reports that letter to the listener.
 */
public class MyLetterListView extends View {

	private static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private StringCallback listener;
	private int chosen = -1;
	private boolean pressed = false;
	private Paint paint = new Paint();

	public MyLetterListView(Context context) {
		super(context);
	}

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnTouchingLetterChangedListener(StringCallback listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (pressed) {
			canvas.drawColor(Color.parseColor("#40000000"));
		}
		int width = getWidth();
		// With a height of 540, each row is 20 px high, the text is at most 16 px, and "A" (row 1)
		// gets its baseline at 20 + 16 = 36.
		float rowHeight = (float) getHeight() / LETTERS.length;
		paint.setAntiAlias(true);
		paint.setTextSize(Math.min(rowHeight * 0.8f, width * 0.8f));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == chosen ? Color.RED : Color.DKGRAY);
			paint.setFakeBoldText(i == chosen);
			float x = (width - paint.measureText(LETTERS[i])) / 2;
			float y = rowHeight * i + rowHeight * 0.8f;
			canvas.drawText(LETTERS[i], x, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// With a height of 540, y = 45 gives 45 / 540 * 27 = 2.25, which truncates to 2, so "B". A
		// touch below the view gives 27 or more, which the range check rejects.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			pressed = true;
			// The listener fires only when the row changes, so sliding within one letter reports
			// it once. Resetting chosen on release lets the same letter be reported again on the
			// next touch.
			if (index != chosen && index >= 0 && index < LETTERS.length) {
				chosen = index;
				if (listener != null) {
					listener.onResult(LETTERS[index]);
				}
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pressed = false;
			chosen = -1;
			invalidate();
			break;
		}
		return true;
	}
}
