package tx.xzyb.activities.membercenter;

/**
 * Told when the category chooser panel opens (onConfirm) or closes (onCancel).
 */
public interface LoadCallback {
	/**
	 * Neither call takes arguments, so any panel state must be kept by the implementer.
	 */
	void onConfirm();
	void onCancel();
}
