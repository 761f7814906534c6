/*
 * Serializable pair of name and value strings, with empty, string and integer constructors.
 */
package tx.xzyb.data;

import java.io.Serializable;

public class NameValue implements Serializable
{
	public NameValue(String name, String value)
	{
		Name = name;
		Value = value;
	}

	/**
	 * Leaves both Name and Value null.
	 */
	public NameValue()
	{

	}

	/**
	 * Stores the integer as text, so ("Count", 5) sets Value to "5".
	 */
	public NameValue(String name, int value)
	{
		Name = name;
		Value = String.valueOf(value);
	}

	public String Name;
	public String Value;
}
