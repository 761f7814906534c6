/*
 * Request selecting one LifeSquareInfo by its integer LifeSquareInfoId.
 */
package tx.xzyb.data;

public class GetLifeSquareInfoByIdRequest extends RequestBase 
{
	public int LifeSquareInfoId;
}
