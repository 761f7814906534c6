package tx.xzyb.data;

/**
 * 现金换币请求
 * 
 */
public class CashExchangeRequest extends ExChangeRequest {
	// 开户行名称
	public String BankCode;

	// 开户行账号
	public String AccountCode;
	
	// 开户名
	public String AccountName;
	
	// 是否保存账号信息
	public boolean IsSave;
}
