/*
 * Receives invite id, invite count, score and rank, or the failure.
 */
package tx.xzyb.service;

public interface InviteInfoCallback {
	void onSuccess(String inviteId, int inviteCount, int inviteScore, int inviteRank);
	void onError(Exception exp);
}
