/*
 * Adds no fields; it carries only the VersionCode and Sessionkey inherited from RequestBase.
 */
package tx.xzyb.data;

public class GetBankAccountListRequest extends RequestBase
{
	
}
