/*
 * Request body carrying a UserName and a ValidCode string on top of RequestBase.
 */
package tx.xzyb.data;

public class ValidFindBackPasswordCodeRequest extends RequestBase{
	public String UserName;

	public String ValidCode;
	
}
