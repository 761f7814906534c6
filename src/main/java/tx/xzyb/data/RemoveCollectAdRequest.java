/*
 * Request naming one collected item by its integer CollectId.
 */
package tx.xzyb.data;

public class RemoveCollectAdRequest extends RequestBase
{
	public int CollectId;
}
