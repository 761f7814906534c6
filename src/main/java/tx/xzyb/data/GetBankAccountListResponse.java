/*
 * Response holding a list of BankAccount entries alongside the inherited status code and message.
 */
package tx.xzyb.data;

import java.util.List;

public class GetBankAccountListResponse extends ResponseBase
{
	public List<BankAccount> BankAccounts;
}
