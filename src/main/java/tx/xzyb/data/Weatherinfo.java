package tx.xzyb.data;

/**
 * Weather for one city; all values are strings.
 */
public class Weatherinfo {
	// 城市
	public String city;
	// 温度
	public String temp1;
	// 类型
	public String weather;
}
