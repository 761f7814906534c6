/*
 * Same shape as GetFaviconsResponse: an integer Count plus a list of Favicon entries.
 */
package tx.xzyb.data;

import java.util.List;

public class GetFaviconsRankListResponse extends ResponseBase
{
	public int Count;
	public List<Favicon> Favicons;
}
