package tx.xzyb.service;

import tx.xzyb.data.GetDiscountCardResponse;

/**
 * Receives a page of discount cards, or the failure.
 */
public interface DiscountCardListener {
	/**
	 * Called only after the reply's CommStatusCode is Success.
	 */
	void onDiscountCard(GetDiscountCardResponse discountCards);
	void onError(Exception e);
}
