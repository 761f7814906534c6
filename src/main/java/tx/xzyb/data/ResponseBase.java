/*
 * Abstract base giving responses a status code and message, plus shared named codes and matching
 * Chinese user messages.
 */
package tx.xzyb.data;

public abstract class ResponseBase
{
	public int CommStatusCode;
	public String CommStatusMessage;

	/**
	 * Each code has a MSG_ string with the same suffix; for example, SessionkeyError 401 pairs
	 * with MSG_SessionkeyError.
	 */
	public static int Success = 200;
	public static int SessionkeyError = 401;
	public static int AccountLocked = 402;
	public static int AccountFreezed = 403;
	public static int VersionUnavailable = 505;
	public static int ServerError = 500;

	/**
	 * The messages are Chinese text, and each one pairs by name with a code above.
	 */
	public static String MSG_Success = "操作成功";
	public static String MSG_SessionkeyError = "需要重新登录";
	public static String MSG_VersionUnavailable = "版本已过期,请下载新版本";
	public static String MSG_ServerError = "服务器繁忙";
	public static String MSG_AccountLocked = "你的账号已锁定";
	public static String MSG_AccountFreezed = "你的账号已冻结";
}
