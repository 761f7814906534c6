/*
 * Exception for a failed exchange with the server that carries the request status. getMessage maps
 * known statuses to user-facing text and returns an empty string for Success or for any status it
 * does not map.
 */
package tx.xzyb.data;

import tx.android.http.RequestStatus;

/**
 * 服务通讯异常
 * 
 */
public class DatacomException extends Exception {
	public RequestStatus Status;

	public DatacomException(RequestStatus status) {
		Status = status;
	}

	public String getMessage() {
		String msg = "";

		if (Status == RequestStatus.Success) {
			return msg;
		}

		if (Status == RequestStatus.Disconnection) {
			msg = "网络连接失败";
		}

		if (Status == RequestStatus.Timeout) {
			msg = "连接超时";
		}

		if (Status == RequestStatus.Break) {
			msg = "连接中断";
		}

		if (Status == RequestStatus.ServerError) {
			
			msg = "服务器繁忙";
		}

		return msg;
	}
}
