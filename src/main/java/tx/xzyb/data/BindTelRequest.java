/*
 * Request that binds a phone number, together with the registration channel.
 */
package tx.xzyb.data;

public class BindTelRequest extends RequestBase {

	/**
	 * 手机号码
	 */
	public String Tel;
	
	/**
	 * 注册渠道
	 */
	public String Channel;
}
