package tx.xzyb.activities.membercenter;

/**
 * The monitor of a ProductSearchHalder. Nothing in the app calls it yet, so it declares no
 * callbacks.
 */
public interface OnPageActionListener {
}
