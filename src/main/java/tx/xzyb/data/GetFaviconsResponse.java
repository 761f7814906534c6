/*
 * Response pairing an integer Count with a list of Favicon entries.
 */
package tx.xzyb.data;

import java.util.List;

public class GetFaviconsResponse extends ResponseBase
{
	public int Count;
	public List<Favicon> Favicons;
}
