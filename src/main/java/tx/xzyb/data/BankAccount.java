/*
 * A saved bank account, with its id and whether it is the default.
 */
package tx.xzyb.data;

public class BankAccount {
	public int BankAccountId;

	public boolean IsDefault;

	// 开户行名称
	public String BankCode;

	// 开户行账号
	public String AccountCode;

	// 开户名
	public String AccountName;
}
