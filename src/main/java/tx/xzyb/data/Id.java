/*
 * Holder for one integer id, with no base class or other fields.
 */
package tx.xzyb.data;

public class Id
{
	public int id;
	
}
