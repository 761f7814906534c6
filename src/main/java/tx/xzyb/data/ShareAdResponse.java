/*
 * Status response with no fields beyond the inherited business status pair.
 */
package tx.xzyb.data;

public class ShareAdResponse extends StatusResponseBase{

}
