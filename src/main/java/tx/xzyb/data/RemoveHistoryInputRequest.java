/*
 * Request carrying a list of boxed Integer ids, so several records can be named at once.
 */
package tx.xzyb.data;

import java.util.List;

public class RemoveHistoryInputRequest extends RequestBase
{
	public List<Integer> Ids;
}
