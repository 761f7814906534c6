/*
 * Base request for exchanging points for a product: product, quantity, score per item, a dynamic
 * code, and five free-form column values.
 */
package tx.xzyb.data;

/**
 * 优惠券、移动话费换币父类
 * 
 */
public class ExChangeRequest extends RequestBase {
	/**
	 * 商品ID
	 */
	public int ProductId;
	
	/**
	 * 数量
	 */
	public int Num;
	
	/**
	 * 单件积分
	 */
	public int UnitScore;	
	
	/**
	 * 动态密码
	 */
	public String ValidCode;
	
	/**
	 * 是否保存优惠券信息，如果传过每行保存
	 */
	public Boolean SaveInfo;	
	
	public String Column1Value;
	
	public String Column2Value;
	
	public String Column3Value;
	
	public String Column4Value;
	
	public String Column5Value;
}
