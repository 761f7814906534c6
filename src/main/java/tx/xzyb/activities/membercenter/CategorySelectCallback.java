/*
 * Receives the name of a chosen category through a single onSelect call.
 */
package tx.xzyb.activities.membercenter;

public interface CategorySelectCallback {
	public void onSelect(String category);
}
