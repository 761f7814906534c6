/*
 * Receives a product and its needValidate flag, or an error.
 */
package tx.xzyb.service;

import tx.xzyb.data.Product;

public interface ProductByIdListener
{
  public void onProduct(Product product, boolean needValidate);
  public void onError(Exception ex);
}
