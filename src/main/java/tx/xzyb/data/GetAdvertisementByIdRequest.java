/*
 * Request for one ad by its id and data type.
 */
package tx.xzyb.data;

public class GetAdvertisementByIdRequest extends RequestBase {

	public int DataType;
	public int AdId;
}
