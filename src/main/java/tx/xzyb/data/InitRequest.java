/*
 * Has no base class, so it declares its own VersionCode and carries no Sessionkey.
 */
package tx.xzyb.data;

public class InitRequest
{
	public int VersionCode;
	public String SetModel;
	public String SetVersion;
	public String SetType;
	public String Guid;
	public String Channel;
}
