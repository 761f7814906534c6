/*
 * Response wrapping a single LifeSquareInfo alongside the inherited status fields.
 */
package tx.xzyb.data;

public class GetLifeSquareInfoByIdResponse extends ResponseBase
{
	public LifeSquareInfo LifeSquareInfo;
}
