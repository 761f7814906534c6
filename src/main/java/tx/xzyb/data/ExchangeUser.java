package tx.xzyb.data;

/**
 * 赠送用户
 * 
 */
public class ExchangeUser {
    
	/**
	 * 用户名称
	 */
	public String Name;
	
	/**
	 * 积分
	 */
	public int Score;
}
