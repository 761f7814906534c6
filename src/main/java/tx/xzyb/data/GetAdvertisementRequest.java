/*
 * Request for one ad by Adid, with five boolean flags, BigDecimal coordinates and a nested
 * PositionInfo.
 */
package tx.xzyb.data;

import java.math.BigDecimal;

public class GetAdvertisementRequest extends RequestBase
{
	public int Adid;
	public boolean IsUnlock;
	public boolean IsObsolete;
	public boolean IsFavicon;
	public boolean IsShare;
	public boolean IsViewDetail;
	public BigDecimal Longitude;
	public BigDecimal Latitude;
	/**
	 * Created with the request, so a new request never starts with a null PositionInfo, though its
	 * string fields start null.
	 */
	public PositionInfo PositionInfo = new PositionInfo();
	
}
