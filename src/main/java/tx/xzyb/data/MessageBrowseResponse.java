/*
 * Adds no fields; only the inherited ResponseBase status code and message.
 */
package tx.xzyb.data;

public class MessageBrowseResponse extends ResponseBase
{
	
	
}
