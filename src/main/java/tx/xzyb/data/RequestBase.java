/*
 * Abstract base giving each request subclass a version code and session key.
 */
package tx.xzyb.data;

public abstract class RequestBase
{
	public int VersionCode;
	public String Sessionkey;
}
