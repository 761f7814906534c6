/*
 * Request body adding one integer BankAccountId to the RequestBase fields.
 */
package tx.xzyb.data;

public class SetDefaultBankAccountRequest extends RequestBase{
	public int BankAccountId;
}
