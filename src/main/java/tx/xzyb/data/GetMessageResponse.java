/*
 * Response pairing an integer Count with a list of Message entries.
 */
package tx.xzyb.data;

import java.util.List;

public class GetMessageResponse extends ResponseBase
{
	public int Count;
	public List<Message> Messages;
}
