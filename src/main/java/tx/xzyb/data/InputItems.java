/*
 * Layout of five numbered columns, each with a Boolean switch, a title, an integer data type and a
 * Commit string; the numbers 1 to 5 line up with the ColumnNValue fields of InputItem.
 */
package tx.xzyb.data;

public class InputItems implements java.io.Serializable
{
	/**
	 * Boxed Boolean, so each switch can be null as well as true or false.
	 */
	public Boolean Column1;
	public Boolean Column2;
	public Boolean Column3;
	public Boolean Column4;
	public Boolean Column5;
	public String Title1;
	public String Title2;
	public String Title3;
	public String Title4;
	public String Title5;
	public int Datatype1;
	public int Datatype2;
	public int Datatype3;
	public int Datatype4;
	public int Datatype5;
	public String Commit1;
	public String Commit2;
	public String Commit3;
	public String Commit4;
	public String Commit5;
}
