/*
 * Single-method contract for a yes-or-no test that implementers answer in check.
 */
package tx.xzyb.common;

public interface Checkable {
    boolean check();
}
