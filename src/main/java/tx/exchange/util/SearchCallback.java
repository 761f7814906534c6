/*
 * Callback that receives the text submitted in SearchDialog.
 */
package tx.exchange.util;

public interface SearchCallback {
    void onSearch(String searchtext);
}
