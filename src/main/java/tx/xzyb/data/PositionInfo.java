/*
 * Plain holder of address strings from province down to street, plus a CityCode.
 */
package tx.xzyb.data;

public class PositionInfo
{
	public String Province;
	public String City;
	public String District;
	public String Address;
	public String Street;
	public String CityCode;
}
