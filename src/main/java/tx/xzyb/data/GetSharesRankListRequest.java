/*
 * Unpaged request adding no fields to RequestBase.
 */
package tx.xzyb.data;

public class GetSharesRankListRequest extends RequestBase
{
	
}
