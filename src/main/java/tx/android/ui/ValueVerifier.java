/*
 * Two boolean checks, each given a string and an int position.
 */
package tx.android.ui;

public interface ValueVerifier {
	public boolean accept(String oldValue,int position);
	public boolean reject(String char4Insert,int position);
}
