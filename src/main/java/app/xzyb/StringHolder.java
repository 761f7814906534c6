package app.xzyb;

import java.io.Serializable;

/**
 * Carries the action chosen in a dialog (ContentDialog.ACTION_OK, ACTION_CANCEL).
 */
@SuppressWarnings("serial")
public class StringHolder implements Serializable {
	/**
	 * Serializable, so it can travel as a Bundle or Intent extra.
	 */
	public String action;
}
