package tx.exchange.util;

/**
 * Callbacks for the delete action mode: confirm, end and prepare.
 */
public interface DeleteActionListener
{
	abstract void onPosted();

	abstract void onSuccess2();

	abstract void onModePrepared();
}
