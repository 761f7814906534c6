/*
 * Defines a single-method callback that a long-press listener invokes when a feedback item is held
 * down.
 */
package tx.xzyb.activities.membercenter.feedbackandmsg;

public interface FeedbackCallback
{

    /**
     * Called by FeedbackLongClickListener each time the item's view is long-pressed; it takes no
     * arguments, so implementers must already know which item was pressed.
     */
    public abstract void onLongPress();
}
