/*
 * Serializable ad category whose natural order follows Index.
 */
package tx.xzyb.data;

import java.io.Serializable;

public class AdCategory implements Serializable, Comparable<AdCategory>{

	private static final long serialVersionUID = -2650428504915578942L;

	public int Id;

	public int Pid;
	
	public String ParentName;
	
	/**
	 * 分类名
	 */
	public String Name;

	/**
	 * 分类图片
	 */
	public String ImagePath;
	
	public Boolean IsRecommend;
	
	public int Index;

	@Override
	public int compareTo(AdCategory another) {
		// Subtraction gives ascending Index order; for example, 2 against 5 yields -3, so the
		// first sorts earlier.
		return this.Index - another.Index;
	}
}
