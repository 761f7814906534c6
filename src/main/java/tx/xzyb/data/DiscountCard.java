/*
 * Serializable discount card record: card and shop details, type, use count, expiry, location and
 * the card-face image.
 */
package tx.xzyb.data;

import java.io.Serializable;
import java.util.Date;

public class DiscountCard implements Serializable{

	/**
	 * 卡优惠ID
	 */
	
	public int DiscountCardId;
	/**
	 * 名称
	 */
	public String CardName;
	/**
	 * 描述
	 */
	public String Description;
	/**
	 * 商家名称
	 */
	public String ShopName;
	/**
	 * 地址
	 */
	public String Address;
	/**
	 * 电话
	 */
	public String Tel;
	/**
	 * 卡类型
	 */
	public int DiscountCardType;
	/**
	 * 使用次数
	 */
	public int UseCount;
	/**
	 * 到期时间
	 */
	public Date Expiration;

	/**
	 * Latitude and Longitude are boxed Floats, so either can be null.
	 */
	public Float Latitude;

	public Float Longitude;
	/**
	 * 卡面图片地址
	 */
	public String FaceImagePath;
	/**
	 * 距离
	 */
	public int Distance;

}
