/*
 * EditText that shows a clear icon on its right only while it is focused and not empty. Releasing
 * a tap over that icon empties the field. The view listens to its own focus and text changes, and
 * both paths call setClearIconVisible, which swaps only the right compound drawable. The touch
 * check reads whether a right drawable is currently set, so a tap clears text only while the icon
 * is shown.
 */
package tx.exchange.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.xzyb.R;

/**
 * 带删除按钮的编辑框,当有输入的时候显示右侧删除按钮，没有输入者不显示
 *
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
	private Drawable clearIcon;
	private boolean focused;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initClearIcon();
	}

	private void initClearIcon() {
		// Index 2 is the right drawable, so an icon set in XML takes precedence over the default
		// selector.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(R.drawable.delete_selector);
		}
		// setCompoundDrawables uses the drawable's own bounds, so they are set here to its
		// intrinsic size. A drawable with empty bounds would draw nothing.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		setClearIconVisible(false);
		// Because the view registers itself here, a later outside call to setOnFocusChangeListener
		// replaces it, and the icon then stops following focus.
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		focused = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Text set while the field is unfocused does not show the icon. onFocusChange reads the
		// length once focus arrives.
		if (focused) {
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) {
				// the touch was released over the clear icon on the right
				boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));
				// Example: with width 400, paddingRight 10 and totalPaddingRight 50, a release at
				// any x strictly between 350 and 390 counts.
				if (touchable) {
					// Clearing the text fires onTextChanged with length 0, which hides the icon
					// again while the field is focused.
					this.setText("");
				}
			}
		}
		return super.onTouchEvent(event);
	}

	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		// Indexes 0, 1 and 3 are the left, top and bottom drawables, which are passed back
		// unchanged.
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

}
