/*
 * Request carrying a list of cookie URL strings and a SetType string.
 */
package tx.xzyb.data;

import java.util.List;

public class SaveCookieRequest extends RequestBase
{
	public List<String> CookieUrls;
	public String SetType;
}
