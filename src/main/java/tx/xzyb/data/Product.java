/*
 * Serializable product record with text fields, integer counts and prices, and a nested InputItems
 * layout.
 */
package tx.xzyb.data;

import java.io.Serializable;

public class Product implements Serializable
{
	/**
	 * Class-wide static values 1, 2 and 3, shared by all instances rather than stored per product.
	 */
	public static int HOT = 1;
	public static int NEW = 2;
	public static int TOP = 3;

	public int Productid;
	public String Name;
	public String Description;
	public String ExChangeGuide;
	public String Instruction;
	public int Score;
	public int RealPrice;
	public int ProductType;
	public int SurplusCount;
	public int ConsumptionType;
	public String ConsumptionAddress;
	public String Tel;
	public String ImagePath;
	public int OrderType;
	public int Distance;
	public int CommentCount;
	public int ExchangedCount;
	public boolean Havasafeguard;
	/**
	 * Created with the product, so a new Product never starts with a null layout; InputItems is
	 * Serializable too, so serializing a Product includes it.
	 */
	public InputItems InputItem = new InputItems();
}
