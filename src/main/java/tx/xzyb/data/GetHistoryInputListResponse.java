/*
 * The field named InputItem holds an InputItems column layout, while the field named InputItems is
 * the list of InputItem rows.
 */
package tx.xzyb.data;

import java.util.List;

public class GetHistoryInputListResponse extends ResponseBase
{
	public InputItems InputItem;
	public List<InputItem> InputItems;
}
