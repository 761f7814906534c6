/*
 * Result callback for the consumer code request that DiscountCardDetail.getConsumerCode sends
 * through DataRequest. Both paths hide the loading indicator first. Errors go to the activity's
 * onError, and an accepted response passes its Code to onConsumerCode.
 */
package tx.xzyb.activities.membercenter.exchange;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.GetDiscountCardConsumerCodeResponse;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.StatusResponseBase;

/**
 * Callback for the consumer code request; both status codes must be Success, otherwise the
 * server's message is shown as an error.
 */
class ConsumerCodeHandler implements ResultCallback {

    final DiscountCardDetail discountCardDetail;

    ConsumerCodeHandler(DiscountCardDetail context) {
        discountCardDetail = context;
    }

    @Override
    public void handleError(Exception ex) {
        discountCardDetail.hideLoading();
        discountCardDetail.onError(ex);
    }

    @Override
    public void handleResult(Object response) throws BussException {
        discountCardDetail.hideLoading();
        // A response of any other type is ignored once the loading indicator is hidden.
        if (response instanceof GetDiscountCardConsumerCodeResponse) {
            GetDiscountCardConsumerCodeResponse codeResponse = (GetDiscountCardConsumerCodeResponse) response;
            if (codeResponse.CommStatusCode != ResponseBase.Success
                    || codeResponse.BusStatusCode != StatusResponseBase.Success) {
                // The BussException is built from the whole response and thrown to whoever called
                // handleResult; onConsumerCode is then not reached.
                throw new BussException(codeResponse);
            }
            discountCardDetail.onConsumerCode(codeResponse.Code);
        }
    }
}
