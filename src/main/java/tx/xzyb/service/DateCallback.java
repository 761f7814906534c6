/*
 * Reports the birthday that was set, or the exception from setting it.
 */
package tx.xzyb.service;

import java.util.Date;

public interface DateCallback {
	void onBirthdaySet(Date birthday);
	void onError(Exception e);
}
