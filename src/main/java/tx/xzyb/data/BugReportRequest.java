/*
 * Request that reports an error's text together with the device's system type, version and model.
 */
package tx.xzyb.data;

public class BugReportRequest extends RequestBase {
    
	/**
	 * 操作系统类型（Android、IOS、WebSite）
	 */
	public String SetType;
	
	/**
	 * 操作系统版本
	 */
	public String SetVersion;
	
	/**
	 * 设备型号
	 */
	public String SetModel;
	
	/**
	 * 错误内容
	 */
	public String Content;
}
