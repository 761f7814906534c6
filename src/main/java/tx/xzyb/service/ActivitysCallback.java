/*
 * Receives an activity-list request's result: the list, or the failure.
 */
package tx.xzyb.service;

import java.util.List;

import tx.xzyb.data.Activity;

public interface ActivitysCallback {
    void onSuccess(List<Activity> activitys);
    void onError(Exception exp);
}
