/*
 * Adds no fields to StatusResponseBase.
 */
package tx.xzyb.data;

public class RemoveMessageResponse extends StatusResponseBase
{
	
	
}
