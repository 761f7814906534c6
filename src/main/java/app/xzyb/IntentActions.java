package app.xzyb;

/**
 * Broadcast actions used inside the app.
 */
public final class IntentActions {
	/**
	 * Sent when the user picks another city.
	 */
	public static final String CITY_CHOSEN_ACTION = "app.xzyb.action.CITY_CHOSEN";
}
