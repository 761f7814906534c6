/*
 * Request carrying Birthday and Sex, both as plain strings.
 */
package tx.xzyb.data;

public class SetBirthdayAndSexRequest extends RequestBase
{
	public String Birthday;
	public String Sex;
}
