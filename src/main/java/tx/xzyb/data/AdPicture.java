/*
 * One picture of an ad: its address and its name.
 */
package tx.xzyb.data;

public class AdPicture {
	public String Url;

	public String Name;
}
