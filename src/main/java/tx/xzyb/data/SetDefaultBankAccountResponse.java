/*
 * Empty response that extends ResponseBase directly, so it carries no BusStatusCode or
 * BusStatusMessage.
 */
package tx.xzyb.data;

public class SetDefaultBankAccountResponse extends ResponseBase{
	
}
