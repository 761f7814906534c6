/*
 * Adds page size and index to RequestBase; left unset, both stay 0.
 */
package tx.xzyb.data;

public class PageRequestBase extends RequestBase
{
	public int PageSize;
	public int PageIndex;
}
