/*
 * Reports the birthday and sex that were applied, or the failure.
 */
package tx.xzyb.service;

import java.util.Date;

public interface BirthdaySexCallback {
    void onSuccess(Date newBirthday, int newSex);
    void onError(Exception exp);
}
