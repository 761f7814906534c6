/*
 * Holds named int constants for string entries, so code refers to an entry by field name and gets
 * its fixed hex value. Most are set inline as compile-time constants, and the four pull_to_refresh
 * fields are set in the static block.
 */
package app.android;

public final class StringIds {

    /**
     * Fields are ordered by name, not by value: 0x7f0c0001 comes before 0x7f0c0000, so
     * neighbouring lines say nothing about which values are taken.
     */
    public static final int abc_action_bar_home_description = 0x7f0c0001;

    public static final int abc_action_bar_up_description = 0x7f0c0002;

    public static final int abc_action_menu_overflow_description = 0x7f0c0003;

    public static final int abc_action_mode_done = 0x7f0c0000;

    public static final int abc_activity_chooser_view_see_all = 0x7f0c000a;

    public static final int abc_activitychooserview_choose_application = 0x7f0c0009;

    public static final int abc_searchview_description_clear = 0x7f0c0006;

    public static final int abc_searchview_description_query = 0x7f0c0005;

    public static final int abc_searchview_description_search = 0x7f0c0004;

    public static final int abc_searchview_description_submit = 0x7f0c0007;

    public static final int abc_searchview_description_voice = 0x7f0c0008;

    public static final int abc_shareactionprovider_share_with = 0x7f0c000c;

    public static final int abc_shareactionprovider_share_with_application = 0x7f0c000b;

    public static final int app_name = 0x7f0c000e;

    /**
     * These four are blank finals assigned in the static block, so they are not constant
     * expressions. They cannot be switch case labels, and other classes read them at run time
     * instead of copying the value in at compile time.
     */
    public static final int pull_to_refresh_pull_label;

    public static final int pull_to_refresh_refreshing_label;

    public static final int pull_to_refresh_release_label;

    public static final int pull_to_refresh_tap_label;

    static {
        pull_to_refresh_pull_label = 0x7f0c0012;
        pull_to_refresh_refreshing_label = 0x7f0c0014;
        pull_to_refresh_release_label = 0x7f0c0013;
        pull_to_refresh_tap_label = 0x7f0c0015;
    }

}
