/*
 * Receives the tags that were sent, or the failure.
 */
package tx.xzyb.service;

import java.util.List;

import tx.xzyb.data.NameValue;

public interface TagsCallback {
    void onSuccess(List<NameValue> newTags);
    void onError(Exception exp);
}
