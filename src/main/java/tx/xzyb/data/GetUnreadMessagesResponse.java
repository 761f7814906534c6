/*
 * Response listing Message entries, without the Count that GetMessageResponse has.
 */
package tx.xzyb.data;

import java.util.List;

public class GetUnreadMessagesResponse extends ResponseBase
{
	public List<Message> Messages;
}
