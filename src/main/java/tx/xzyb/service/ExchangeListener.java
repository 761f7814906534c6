/*
 * Receives one page of exchanges with the total count, or an error.
 */
package tx.xzyb.service;

import java.util.List;

import tx.xzyb.data.Exchange;

public interface ExchangeListener
{
  public void onExchanges(List<Exchange> messages, int totalCount);
  public void onError(Exception ex);
}
