/*
 * Plain record holding a name, a description, a score and the IsGeted flag.
 */
package tx.xzyb.data;

public class Title {

	public String Name;
	
	public String Description;
	
	public int Score;
	
	public boolean IsGeted;
}
