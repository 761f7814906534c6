/*
 * One row of up to five column value strings, an integer Id and an IsDefault flag.
 */
package tx.xzyb.data;

public class InputItem
{
	public int Id;
	public String Column1Value;
	public String Column2Value;
	public String Column3Value;
	public String Column4Value;
	public String Column5Value;
	public boolean IsDefault;
}
