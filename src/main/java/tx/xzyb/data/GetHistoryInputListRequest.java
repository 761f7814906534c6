/*
 * Request selecting saved input history by an integer ProductId.
 */
package tx.xzyb.data;

public class GetHistoryInputListRequest extends RequestBase
{
	public int ProductId;
	
}
