/*
 * Status-only response to collecting an ad; it declares no fields.
 */
package tx.xzyb.data;

public class CollectAdResponse extends StatusResponseBase {
	
}
