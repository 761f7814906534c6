/*
 * A content observer that makes a TextFormatDigitalClock recompute its format whenever the
 * observed content changes. Its callbacks arrive on the looper of the thread that constructs it.
 */
package tx.android.ui;

import android.database.ContentObserver;
import android.os.Handler;

class TextFormatClockObserver extends ContentObserver {
	final TextFormatDigitalClock clockView;
	
    public TextFormatClockObserver(TextFormatDigitalClock clockView) {
        super(new Handler());
        this.clockView = clockView;
    }

    @Override 
    public void onChange(boolean selfChange) {
    	clockView.updateFormat();
    }
}
