/*
 * Request to recover the password for the given user name.
 */
package tx.xzyb.data;

public class FindBackPasswordRequest extends RequestBase {

	/**
	 * 用户名
	 */
	public String UserName;

}
