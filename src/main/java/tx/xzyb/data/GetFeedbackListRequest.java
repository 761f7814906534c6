/*
 * Paged request with no extra fields beyond those of PageRequestBase.
 */
package tx.xzyb.data;

public class GetFeedbackListRequest extends PageRequestBase
{
}
