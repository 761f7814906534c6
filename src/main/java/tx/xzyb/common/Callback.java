/*
 * Single-method callback: implementers put the action to run in onAction.
 */
package tx.xzyb.common;

public interface Callback {
    void onAction();
}
