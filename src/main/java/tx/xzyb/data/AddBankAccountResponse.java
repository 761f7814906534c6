/*
 * Status-only response to adding a bank account; it declares no fields.
 */
package tx.xzyb.data;

public class AddBankAccountResponse extends StatusResponseBase {
}
