/*
 * Reports the income value that was set, or the failure's exception.
 */
package tx.xzyb.service;

public interface IncomeCallback {
	void onIncomeSet(int income);
	void onError(Exception e);
}
