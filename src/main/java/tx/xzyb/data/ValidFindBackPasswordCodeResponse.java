/*
 * Status response that additionally returns a SessionKey string.
 */
package tx.xzyb.data;

public class ValidFindBackPasswordCodeResponse extends StatusResponseBase{
	public String SessionKey;
}
