/*
 * Request body adding an integer Degree code to the RequestBase fields.
 */
package tx.xzyb.data;

public class SetDegreeRequest extends RequestBase{
	public int Degree;
}
