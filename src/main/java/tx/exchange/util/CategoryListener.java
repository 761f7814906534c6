/*
 * Callback that receives the name of the category the user picked.
 */
package tx.exchange.util;

public interface CategoryListener {
    void onSelect(String catname);
}
