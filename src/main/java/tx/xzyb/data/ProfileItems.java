/*
 * Serializable set of nine boolean flags, each explicitly starting false, with a fixed
 * serialVersionUID for stored-form compatibility.
 */
package tx.xzyb.data;

import java.io.Serializable;

public class ProfileItems implements Serializable
{
	private static final long serialVersionUID = -4442793010149438557L;
	public boolean NikeName = false;
	public boolean Sex = false;
	public boolean Birthday = false;
	public boolean Degree = false;
	public boolean Income = false;
	public boolean Sinaweibo = false;
	public boolean Tencentweibo = false;
	public boolean Tag = false;
	public boolean Email = false;
}
