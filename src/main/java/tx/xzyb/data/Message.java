/*
 * Message with an id, a java.util.Date MessageData, title, content and integer type.
 */
package tx.xzyb.data;

import java.util.Date;

public class Message
{
	public int MessageId;
	public Date MessageData;
	public String Title;
	public String Content;
	public int MessageType;
}
