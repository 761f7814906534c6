/*
 * Adds no fields; carries only VersionCode and Sessionkey from RequestBase.
 */
package tx.xzyb.data;

public class GetScoreItemsRequest extends RequestBase
{
	
}
