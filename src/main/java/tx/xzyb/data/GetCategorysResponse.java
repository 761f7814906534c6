/*
 * Response carrying a list of AdCategory entries plus the inherited CommStatusCode and message.
 */
package tx.xzyb.data;

import java.util.List;

public class GetCategorysResponse extends ResponseBase
{
	public List<AdCategory> AdCategorys;
}
