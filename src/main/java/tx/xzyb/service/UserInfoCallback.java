/*
 * Receives the fetched user profile, or the failure.
 */
package tx.xzyb.service;

import tx.xzyb.data.UserInfo;

public interface UserInfoCallback{
	void onSuccess(UserInfo userInfo);
	void onError(Exception exp);
}
