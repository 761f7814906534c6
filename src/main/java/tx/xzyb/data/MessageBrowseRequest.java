/*
 * Request naming one message by the integer Messageid field.
 */
package tx.xzyb.data;

public class MessageBrowseRequest extends RequestBase
{
	public int Messageid;
	
	
}
