/*
 * Status response holding only the inherited business status code and message.
 */
package tx.xzyb.data;

public class SetPasswordReponse extends StatusResponseBase{
}
