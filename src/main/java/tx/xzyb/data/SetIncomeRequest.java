/*
 * Request body adding an integer Income code to the RequestBase fields.
 */
package tx.xzyb.data;

public class SetIncomeRequest extends RequestBase{
	public int Income;
}
