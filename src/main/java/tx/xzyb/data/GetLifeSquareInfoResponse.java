/*
 * Response pairing an integer Count with a list of LifeSquareInfo entries.
 */
package tx.xzyb.data;

import java.util.List;

public class GetLifeSquareInfoResponse extends ResponseBase
{
	public int Count;
	public List<LifeSquareInfo> LifeSquareInfos;
}
