/*
 * Callbacks through which ad-related code reports a shown ad, user messages, and collect, share
 * and report actions, and obtains a Context.
 */
package tx.xzyb.service;

import android.content.Context;

import app.xzyb.MessageType;
import tx.xzyb.data.Ad;

public interface AdActionListener {
	
	public void onShow(Ad ad);
	
	public Context getContext();

    public void onMessage(MessageType messageType, String message, int duration);

    public void onCollect(Ad selectedAd);

    public void onShare(Ad selectedAd);

    public void onReport(Ad selectedAd);
}
