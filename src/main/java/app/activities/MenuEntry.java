/*
 * Plain holder for one drawer menu row: its label, its icon resource, and whether MenuAdapter
 * shows the new badge for it.
 */
package app.activities;

class MenuEntry {
	final BaseSherlockActivity activity;

	public MenuEntry(final BaseSherlockActivity activity1, String text, int iconResId,
			boolean showNewBadge) {
		super();
		this.activity = activity1;
		this.text = text;
		this.iconResId = iconResId;
		this.showNewBadge = showNewBadge;
	}

	public String text;
	public int iconResId;
	public boolean showNewBadge;
	
  
}
