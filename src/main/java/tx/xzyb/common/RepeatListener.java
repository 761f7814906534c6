/*
 * Callbacks for repeated long presses and clicks, each given the elapsed time and a count.
 */
package tx.xzyb.common;

import android.view.View;

public interface RepeatListener {
    void onLongPressRepeat(View view, long duration, int repeatCount);
    void onClickRepeat(View view, long duration, int repeatCount);
}
