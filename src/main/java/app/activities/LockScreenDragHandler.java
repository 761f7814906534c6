/*
 * Receives touch messages for LockScreenActivity, each a bundle holding the action and the raw x
 * and y. ACTION_DOWN stores the start point and the view's position in fields on the activity.
 * ACTION_MOVE places the view at an offset from those fields, and ACTION_UP puts it back there.
 * The dragging flag carries over between messages, so a drag whose centre leaves the bounds stops
 * moving and its release does nothing.
 */
package app.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

/**
 * Handles drag events on the lock view: moves the view with the finger,
 * kept inside the screen, and shows or hides the surrounding buttons.
 */
class LockScreenDragHandler extends Handler {
    final LockScreenActivity activity;
    /**
     * Starts true. It is cleared when the view's centre fails isInsideBounds or when the finger
     * lifts, and only ACTION_DOWN sets it again.
     */
    boolean dragging;

    public LockScreenDragHandler(LockScreenActivity activity) {
        this.activity = activity;
        this.dragging = true;
    }

    /**
     * Coordinates are raw screen positions, so each delta is measured from the ACTION_DOWN point
     * rather than from the view.
     */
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
                    // Right and bottom come from the start position plus the view's size, so the
                    // size stays fixed while the view moves.
                    int tempViewRight = activity.viewLeft + lockView.getWidth() + delta_x;
                    int tempViewBottom = activity.viewTop + lockView.getHeight() + delta_y;
                    // Each axis is clamped by shifting the whole view. For example, with screen
                    // width 1080, view width 200, start left 900 and delta 50, right would be
                    // 1150; it is clamped to 1080, which gives left 880.
                    if (tempViewLeft < 0) {
                        tempViewLeft = 0;
                        tempViewRight = lockView.getWidth() + tempViewLeft;
                    }
                    if (tempViewRight > activity.screenWidth) {
                        tempViewRight = activity.screenWidth;
                        tempViewLeft = tempViewRight - lockView.getWidth();
                    }
                    // Vertical clamping works like the horizontal case. If the view is taller than
                    // the screen, the bottom clamp runs last and wins, and top ends up negative.
                    if (tempViewTop < 0) {
                        tempViewTop = 0;
                        tempViewBottom = lockView.getHeight() + tempViewTop;
                    }
                    if (tempViewBottom > activity.screenHeight) {
                        tempViewBottom = activity.screenHeight;
                        tempViewTop = tempViewBottom - lockView.getHeight();
                    }
                    lockView.layout(tempViewLeft, tempViewTop, tempViewRight, tempViewBottom);
                    // The centre of the placed view decides whether dragging continues. Once the
                    // centre is outside, later moves are ignored until the next ACTION_DOWN.
                    int midX = (lockView.getWidth() / 2) + tempViewLeft;
                    int midY = (lockView.getHeight() / 2) + tempViewTop;
                    this.dragging = LockScreenActivity.isInsideBounds(activity, midX, midY);
                    return;
                }
                return;
            // On release after a valid drag, the drag controls are hidden and the view snaps back
            // to its ACTION_DOWN position.
            case MotionEvent.ACTION_UP:
                if (this.dragging) {
                    activity.getTopBar().setVisibility(View.INVISIBLE);
                    activity.getSideButton().setVisibility(View.INVISIBLE);
                    activity.getLeftButton().setVisibility(View.INVISIBLE);
                    activity.getDetailButton().setVisibility(View.INVISIBLE);
                    activity.getHintView().setVisibility(View.INVISIBLE);
                    // The more and close buttons reappear only when the detail button still shows
                    // this exact label text.
                    if (activity.getDetailButton().getText().equals("详情")) {
                        activity.getMoreButton().setVisibility(View.VISIBLE);
                        activity.getCloseButton().setVisibility(View.VISIBLE);
                    }
                    if (this.dragging) {
                        lockView.layout(
                                activity.viewLeft,
                                activity.viewTop,
                                activity.viewLeft + lockView.getWidth(),
                                activity.viewTop + lockView.getHeight());
                    }
                    // Clearing the flag makes a repeated ACTION_UP a no-op.
                    this.dragging = false;
                    return;
                }
                return;
            // Records the start point and view position that later MOVE and UP messages work from,
            // shows the drag controls, and hides the more and close buttons.
            case MotionEvent.ACTION_DOWN:
                activity.touchStartX = eventX;
                activity.touchStartY = eventY;
                activity.viewLeft = lockView.getLeft();
                activity.viewTop = lockView.getTop();
                this.dragging = true;
                activity.getTopBar().setVisibility(View.VISIBLE);
                activity.getSideButton().setVisibility(View.VISIBLE);
                activity.getLeftButton().setVisibility(View.VISIBLE);
                activity.getDetailButton().setVisibility(View.VISIBLE);
                activity.getHintView().setVisibility(View.VISIBLE);
                activity.getMoreButton().setVisibility(View.INVISIBLE);
                activity.getCloseButton().setVisibility(View.INVISIBLE);
                return;
            // Other actions, ACTION_CANCEL among them, are ignored and leave the view where the
            // last move put it.
            default:
                return;
        }
    }
}
