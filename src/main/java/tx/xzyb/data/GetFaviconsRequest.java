/*
 * Paged request adding nothing beyond PageSize, PageIndex and the RequestBase fields.
 */
package tx.xzyb.data;

public class GetFaviconsRequest extends PageRequestBase
{
	
}
