/*
 * Request carrying the bank code, account number and account holder name to add.
 */
package tx.xzyb.data;

public class AddBankAccountRequest extends RequestBase {
	// 开户行名称
	public String BankCode;

	// 开户行账号
	public String AccountCode;
	
	// 开户名
	public String AccountName;
}
