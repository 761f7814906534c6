/*
 * Moves the lock handle inside LockScreenFragment from messages carrying a touch action and raw x
 * and y. ACTION_DOWN stores the start point and handle position in the fragment's fields and turns
 * off pager interception. ACTION_MOVE places the handle from those fields, clamped to the screen.
 * ACTION_UP turns interception back on and then either calls doUnlock or snaps the handle back and
 * shows the tip text again.
 */
package tx.xzyb.lockscreen;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the lock view with the finger and unlocks when it is dragged
 * farther than a third of the screen width, in any direction; while it is dragged the pager
 * does not turn pages.
 */
class DragHandler extends Handler {
    final LockScreenFragment activity;
    /**
     * Set true by the constructor and by each ACTION_DOWN, and cleared by ACTION_UP, so a second
     * release without a new press does nothing.
     */
    boolean dragging;

    public DragHandler(LockScreenFragment activity) {
        this.activity = activity;
        this.dragging = true;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle data = msg.getData();
        int action = data.getInt("action");
        int eventX = data.getInt("x");
        int eventY = data.getInt("y");
        View lockView = activity.getLockHandle();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (this.dragging) {
                    // Offsets are measured from the ACTION_DOWN point and applied to the layout
                    // position saved then; they are not added up move by move.
                    int delta_x = eventX - activity.rawPosX;
                    int delta_y = eventY - activity.rawPosY;
                    int tempViewLeft = activity.layoutLeft + delta_x;
                    int tempViewTop = activity.layoutTop + delta_y;
                    int tempViewRight = activity.layoutLeft + lockView.getWidth() + delta_x;
                    int tempViewBottom = activity.layoutTop + lockView.getHeight() + delta_y;
                    // Clamping shifts the whole handle. On a 720-wide screen, a 100-wide handle
                    // pushed to left -30 becomes left 0 and right 100.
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
                activity.rawPosX = eventX;
                activity.rawPosY = eventY;
                activity.layoutLeft = lockView.getLeft();
                activity.layoutTop = lockView.getTop();
                this.dragging = true;
                activity.getTipText().setVisibility(View.INVISIBLE);
                // The pager must not take the drag for a page swipe.
                activity.getViewPager().setIntercept(false);
                break;
            case MotionEvent.ACTION_UP:
                if (this.dragging) {
                    this.dragging = false;
                    activity.getViewPager().setIntercept(true);
                    // The distance uses the raw finger travel, not the clamped handle position, so
                    // dragging against an edge still counts.
                    int deltaX = eventX - activity.rawPosX;
                    int deltaY = eventY - activity.rawPosY;
                    double swipeDistance = Math.sqrt(Math.pow((double) deltaX, 2.0d) + Math.pow((double) deltaY, 2.0d));
                    // screenWidth / 3 is integer division, so width 1080 gives a threshold of 360.
                    // Travel of 300 and 200 is about 360.6 and unlocks; travel of 300 and 190 is
                    // about 355.1 and snaps back.
                    if (swipeDistance > activity.screenWidth / 3) {
                        activity.doUnlock();
                        // After unlocking, the handle is hidden and the tip text stays hidden.
                        activity.getLockHandle().setVisibility(View.INVISIBLE);
                    } else {
                        activity.getTipText().setVisibility(View.VISIBLE);
                        lockView.layout(
                                activity.layoutLeft,
                                activity.layoutTop,
                                activity.layoutLeft + lockView.getWidth(),
                                activity.layoutTop + lockView.getHeight());
                    }
                }
                break;
            // Other actions, ACTION_CANCEL among them, change nothing here.
            default:
                break;
        }
    }
}
