/*
 * Has no base class, so it lacks CommStatusCode; it holds Settings, an interface version string
 * and a host string.
 */
package tx.xzyb.data;

public class InitResponse
{
	public Settings Settings;
	public String InterfaceVersion;
	public String Host;
}
