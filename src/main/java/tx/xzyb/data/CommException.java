/*
 * Exception built from a response's communication status code and message, with text supplied for
 * known codes.
 */
package tx.xzyb.data;

import app.android.utils.CommonUtils;

public class CommException extends Exception {
	public String Message = "";

	public int CommStatusCode;

	public CommException(ResponseBase retBase) {
		CommStatusCode = retBase.CommStatusCode;
		Message = retBase.CommStatusMessage;

		// A message is filled in from the code only when the server sent a blank one. Success
		// keeps the blank text, and so does any code that is not matched below.
		if (CommonUtils.isBlank(Message)) {
			if (CommStatusCode == ResponseBase.Success) {
				return;
			}

			if (CommStatusCode == ResponseBase.ServerError) {
				Message = "服务器错误";
				return;
			}

			if (CommStatusCode == ResponseBase.SessionkeyError) {
				Message = ResponseBase.MSG_SessionkeyError;
				return;
			}

			if (CommStatusCode == ResponseBase.VersionUnavailable) {
				Message = ResponseBase.MSG_VersionUnavailable;
				return;
			}

			if (CommStatusCode == ResponseBase.AccountLocked) {
				Message = ResponseBase.MSG_AccountLocked;
				return;
			}

			if (CommStatusCode == ResponseBase.AccountFreezed) {
				Message = ResponseBase.MSG_AccountFreezed;
				return;
			}
		}
	}

	@Override
	public String getMessage() {
		return Message;
	}
}
