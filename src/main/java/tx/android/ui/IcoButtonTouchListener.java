/*
 * Swaps an IcoButton's icon and text color to give a pressed-state effect. On press it shows
 * fallbackImageResId and secondaryTextColor. On release or hover exit it restores imageResId and
 * textColor. Each color is applied only when it is non-null.
 */
package tx.android.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.android.ViewIds;

class IcoButtonTouchListener implements View.OnTouchListener {
	final IcoButton button;
	IcoButtonTouchListener(IcoButton button){
		this.button = button;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The child views are looked up by their ViewIds ids on every event.
		ImageView imgIcon = (ImageView) button.findViewById(ViewIds.imgIcon);
		TextView textView = (TextView) button.findViewById(ViewIds.txtButton);
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			imgIcon.setImageResource(button.fallbackImageResId);
			if(button.secondaryTextColor!= null)
			{
				textView.setTextColor(button.secondaryTextColor);
			}
		}else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_HOVER_EXIT){
			imgIcon.setImageResource(button.imageResId);
			if(button.textColor!= null)
			{
				textView.setTextColor(button.textColor);
			}
		}
		// Returning false lets the button keep handling the touch.
		return false;
	}
}
