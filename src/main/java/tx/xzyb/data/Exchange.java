/*
 * Serializable record of one exchange order: product, time, status, score spent, quantity, phone
 * number and extra name-value pairs.
 */
package tx.xzyb.data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Exchange implements Serializable {

	private static final long serialVersionUID = -3042034244679217891L;

	/**
	 * These three values are the codes that Status takes: 0 for processing, 1 for success and 2
	 * for failure.
	 */
	public static int Processing = 0;
	
	public static int Success = 1;
	
	public static int Fail = 2;

	public String OrderNo;
	
	/**
	 * 获取的商品名称
	 */
	public String ProductName;
	
	/**
	 * 说明
	 */
	public  String Instruction;
    
    /**
	 * 兑换时间
	 */
	public Date ExchangeData;

	/**
	 * 状态
	 */
	public int Status;


	/**
	 * 换掉的积分数
	 */
	public int Score;

	/**
	 * 数量
	 */
	public int Num;
	
	
	/**
	 * 备注
	 */
	public String Comment;

	/**
	 * 消费情况
	 */
	public int ConsumptionStatus;
	
	/**
	 * 商品ID
	 */
	public int ProductId;
	
	/**
	 * 手机号码
	 */
	public String Tel;
	
	public List<NameValue> Extras;
}
