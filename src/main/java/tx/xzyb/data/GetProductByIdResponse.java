/*
 * Response with one Product and a NeedValidate flag that starts false.
 */
package tx.xzyb.data;

public class GetProductByIdResponse extends ResponseBase
{
	public boolean NeedValidate;
	public Product Product;
}
