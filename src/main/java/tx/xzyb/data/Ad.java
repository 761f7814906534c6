/*
 * Advertisement record: server fields, per-user local flags and downloaded image bytes. ViewAble
 * uses these to decide whether the ad can still be shown.
 */
package tx.xzyb.data;

import java.util.List;

public class Ad {

	public int AdId;
	public int DataType;
	public String Url;
	public String Title;
	public String Description;
	public String Tel;
	public String Address;
	public int UnlockScore;
	public int ViewDetailScore;
	public int ShareScore;

	public int FaviconCount;

	public int ShareCount;

	public String ImagePath;

	public byte[] ImageData = null;

	// 用户当前信息
	public boolean IsUnlock_Localuse;
	public boolean IsViewDetail_Localuse;
	public boolean IsFavicon_Localuse;
	public boolean IsShare_Localuse;

	public int AverageSpend;

	public int Distance;

	public List<Comment> Comments;

	public List<AdPicture> AdPictures;

	public boolean IsFaviconed;

	public boolean IsShared;

	public int ErrorTime = 0;

	/**
	 * True only when the image bytes are present, the ad is neither unlocked nor viewed in detail
	 * locally, and fewer than three errors were counted; an ErrorTime of 3 hides it.
	 */
	public boolean ViewAble() {
		return ImageData != null && !IsUnlock_Localuse
				&& !IsViewDetail_Localuse && ErrorTime < 3;
	}
}
