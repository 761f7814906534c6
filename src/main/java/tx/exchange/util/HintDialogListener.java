/*
 * Callbacks from SwipeHintDialog for its button tap and for a swipe that dismisses it.
 */
package tx.exchange.util;

public interface HintDialogListener
{
	public abstract void onButtonClick(SwipeHintDialog dialog);
	public abstract void onSwipeDismiss(SwipeHintDialog dialog);
}
