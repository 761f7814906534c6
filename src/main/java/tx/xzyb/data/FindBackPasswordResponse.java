/*
 * Status-only response to password recovery; it declares no fields.
 */
package tx.xzyb.data;

public class FindBackPasswordResponse extends StatusResponseBase {
}
