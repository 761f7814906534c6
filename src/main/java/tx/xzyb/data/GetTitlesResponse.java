/*
 * Extends RequestBase, so it inherits VersionCode and Sessionkey rather than the status fields,
 * and adds a list of Title items.
 */
package tx.xzyb.data;

import java.util.List;

public class GetTitlesResponse extends RequestBase
{
	public List<Title> Items;
	
	
	
	
	
}
