/*
 * Same shape as GetCategorysResponse, holding a list of AdCategory entries.
 */
package tx.xzyb.data;

import java.util.List;

public class GetStoreCategorysResponse extends ResponseBase
{
	public List<AdCategory> AdCategorys;
}
