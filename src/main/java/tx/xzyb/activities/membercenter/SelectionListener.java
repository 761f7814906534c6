/*
 * Callback that receives two lists of strings when a selection is made.
 */
package tx.xzyb.activities.membercenter;

import java.util.List;

public interface SelectionListener {
	public void onSelected(List<String> values1, List<String> values2);
}
