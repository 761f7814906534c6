/*
 * Told when a password change was posted, or why it failed.
 */
package tx.xzyb.service;

public interface PasswordCallback {
    void onPosted();
    void onError(Exception exp);
}
