/*
 * Reports the degree value that was set, or the failure's exception.
 */
package tx.xzyb.service;

public interface DegreeCallback {
	void onDegreeSet(int degree);
	void onError(Exception e);
}
