/*
 * Request body adding an integer Sex code; UserInfo defaults this field to -1.
 */
package tx.xzyb.data;

public class SetSexRequest extends RequestBase{
	public int Sex;
}
