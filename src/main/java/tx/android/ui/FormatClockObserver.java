/*
 * A content observer that makes a FormatDigitalClock recompute its format whenever the observed
 * content changes. Its callbacks arrive on the looper of the thread that constructs it.
 */
package tx.android.ui;

import android.database.ContentObserver;
import android.os.Handler;

class FormatClockObserver extends ContentObserver {
	final FormatDigitalClock clockView;
	
    public FormatClockObserver(FormatDigitalClock clockView) {
        super(new Handler());
        this.clockView = clockView;
    }

    @Override 
    public void onChange(boolean selfChange) {
    	clockView.updateFormat();
    }
}
