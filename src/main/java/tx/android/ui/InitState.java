/*
 * A two-value flag marking whether something is not yet initialized or initialized.
 */
package tx.android.ui;

public enum InitState{
	UnInit,
	Inited}
