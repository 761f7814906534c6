/*
 * Request body adding a List of Integer Tags, which stays null unless the caller sets it.
 */
package tx.xzyb.data;

import java.util.List;

public class SetTagRequest extends RequestBase{
	public List<Integer> Tags;
}
