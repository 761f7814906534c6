/*
 * Response listing area names as plain strings, with the inherited status fields.
 */
package tx.xzyb.data;

import java.util.List;

public class GetCityInfoResponse extends ResponseBase
{
	public List<String> Areas;
}
