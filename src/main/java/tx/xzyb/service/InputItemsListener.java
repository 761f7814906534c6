/*
 * Receives a list of input items together with an InputItems value of deleted items, or an error.
 */
package tx.xzyb.service;

import java.util.List;

import tx.xzyb.data.InputItem;
import tx.xzyb.data.InputItems;

public interface InputItemsListener
{
  public void onInputItems(List<InputItem> items, InputItems deletedItems);
  public void onError(Exception ex);
}
