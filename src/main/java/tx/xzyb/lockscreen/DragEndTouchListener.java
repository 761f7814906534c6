/*
 * Touch listener that consumes every event while the tools panel is expanded (expandState 1) and
 * collapses the panel when the finger lifts; in any other state it consumes nothing, so other
 * listeners still see the touch.
 */
package tx.xzyb.lockscreen;

import android.view.MotionEvent;
import android.view.View;

class DragEndTouchListener implements View.OnTouchListener {
    final LockTools tools;

    DragEndTouchListener(LockTools tools) {
        this.tools = tools;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        if (tools.expandState == 1) {
            handled = true;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // 隐藏
                tools.containerParams.setMargins(0, tools.toolsHeight * -1, 0, 0);
                tools.toolsContainer.setLayoutParams(tools.containerParams);
                tools.topMask.setAlpha(0);
                tools.expandState = 0;
                tools.toggleHandler.reset();
                tools.toggleHandler.setAlpha(255);
            }
        }
        return handled;
    }
}
