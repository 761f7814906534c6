/*
 * Receives the delete action mode's confirm, prepare and teardown events.
 */
package tx.exchange.util;

public interface DeleteActionListener
{
	abstract void onDeleteConfirmed();

	abstract void onModeDestroyed();

	abstract void onModePrepared();
}
