package app.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the lock view with the finger and unlocks when it is dragged
 * farther than a third of the screen width.
 */
class LockScreenSwipeHandler extends Handler {
    final LockScreenActivity activity;
    boolean dragging;

    public LockScreenSwipeHandler(LockScreenActivity activity) {
        this.activity = activity;
        this.dragging = true;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle data = msg.getData();
        int action = data.getInt("action");
        int eventX = data.getInt("x");
        int eventY = data.getInt("y");
        View lockView = activity.getLockView();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (this.dragging) {
                    int delta_x = eventX - activity.touchStartX;
                    int delta_y = eventY - activity.touchStartY;
                    int tempViewLeft = activity.viewLeft + delta_x;
                    int tempViewTop = activity.viewTop + delta_y;
                    int tempViewRight = activity.viewLeft + lockView.getWidth() + delta_x;
                    int tempViewBottom = activity.viewTop + lockView.getHeight() + delta_y;
                    if (tempViewLeft < 0) {
                        tempViewLeft = 0;
                        tempViewRight = lockView.getWidth() + tempViewLeft;
                    }
                    if (tempViewRight > activity.screenWidth) {
                        tempViewRight = activity.screenWidth;
                        tempViewLeft = tempViewRight - lockView.getWidth();
                    }
                    if (tempViewTop < 0) {
                        tempViewTop = 0;
                        tempViewBottom = lockView.getHeight() + tempViewTop;
                    }
                    if (tempViewBottom > activity.screenHeight) {
                        tempViewBottom = activity.screenHeight;
                        tempViewTop = tempViewBottom - lockView.getHeight();
                    }
                    lockView.layout(tempViewLeft, tempViewTop, tempViewRight, tempViewBottom);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                activity.touchStartX = eventX;
                activity.touchStartY = eventY;
                activity.viewLeft = lockView.getLeft();
                activity.viewTop = lockView.getTop();
                this.dragging = true;
                activity.getHintView().setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                if (this.dragging) {
                    this.dragging = false;
                    int deltaX = eventX - activity.touchStartX;
                    int deltaY = eventY - activity.touchStartY;
                    double swipeDistance = Math.sqrt(Math.pow((double) deltaX, 2.0d) + Math.pow((double) deltaY, 2.0d));
                    if (swipeDistance > activity.screenWidth / 3) {
                        activity.setUnlocked(true);
                        activity.getLockView().setVisibility(View.INVISIBLE);
                    } else {
                        activity.getHintView().setVisibility(View.VISIBLE);
                        lockView.layout(
                                activity.viewLeft,
                                activity.viewTop,
                                activity.viewLeft + lockView.getWidth(),
                                activity.viewTop + lockView.getHeight());
                    }
                }
                break;
            default:
                break;
        }
    }
}
