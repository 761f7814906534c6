/*
 * Exchange result: status, the user info and an order number.
 */
package tx.xzyb.data;

public class ExChangeResponse extends StatusResponseBase{
	public UserInfo UserInfo;
	
    /**
     * 实时换币订单号
     */
    public String OrderNo;

}
