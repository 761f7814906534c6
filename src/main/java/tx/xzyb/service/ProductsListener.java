/*
 * Receives the full product list response, or an error.
 */
package tx.xzyb.service;

import tx.xzyb.data.GetProductsResponse;

public interface ProductsListener
{
  public void onProducts(GetProductsResponse productsResponse);
  public void onError(Exception ex);
}
