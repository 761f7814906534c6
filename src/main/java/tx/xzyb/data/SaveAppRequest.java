/*
 * Request carrying a list of app name strings and a SetType string.
 */
package tx.xzyb.data;

import java.util.List;

public class SaveAppRequest extends RequestBase
{
	public List<String> AppNames;
	public String SetType;
}
