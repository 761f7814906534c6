/*
 * Receives a single product, or an error through onProductError.
 */
package tx.xzyb.service;

import tx.xzyb.data.Product;

public interface ProductListener
{
  public void onProduct(Product product);
  public void onProductError(Exception ex);
}
