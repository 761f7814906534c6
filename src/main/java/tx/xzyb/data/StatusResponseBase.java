/*
 * Adds BusStatusCode and BusStatusMessage to ResponseBase; Success and Fail are the static ints 1
 * and 0.
 */
package tx.xzyb.data;

public class StatusResponseBase extends ResponseBase {

	public static int Success = 1;

	public static int Fail = 0;

	public int BusStatusCode;

	public String BusStatusMessage;
}
