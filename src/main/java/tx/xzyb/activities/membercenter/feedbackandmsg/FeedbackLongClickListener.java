/*
 * Bridges a view's long-click event to the long-press callback held by a MessageItemView, so the
 * item view needs no long-click logic of its own.
 */
package tx.xzyb.activities.membercenter.feedbackandmsg;

import android.view.View;

class FeedbackLongClickListener implements View.OnLongClickListener
{
    /**
     * The item view whose command field receives the forwarded long press; it is read at click
     * time, not when the listener is built.
     */
    final MessageItemView outer;

    FeedbackLongClickListener(MessageItemView messageitemview)
    {
        outer = messageitemview;
    }

    /**
     * Forwards every long press to outer.command, then returns false, so the long click is
     * reported as not consumed and the framework's default long-click handling may still follow.
     */
    @Override
    public boolean onLongClick(View view)
    {
        outer.command.onLongPress();
        return false;
    }
}
