/*
 * Request carrying a list of boxed Integer Ids in one call.
 */
package tx.xzyb.data;

import java.util.List;

public class RemoveMessageRequest extends RequestBase
{
	public List<Integer> Ids;
}
