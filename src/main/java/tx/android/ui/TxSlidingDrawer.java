/*
 * SlidingDrawer subclass with no added behavior, offering only the context-and-attributes
 * constructor used when inflating from a layout.
 */
package tx.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SlidingDrawer;

public class TxSlidingDrawer extends SlidingDrawer {

	public TxSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
