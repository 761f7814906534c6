/*
 * Holds named int constants for view entries, one fixed hex value per name, which other code reads
 * by field name. Most are compile-time constants written inline. Twenty fields, such as checkBox1
 * and the layout and pull_to_refresh entries, are blank finals that the static block at the end
 * fills in. There are no methods and no mutable state.
 */
package app.android;

public final class ViewIds {

	/**
	 * Fields follow name order with upper-case names first, not value order. For example,
	 * 0x7f0700bf is followed by 0x7f070024.
	 */
	public static final int LinearLayout1 = 0x7f0700bf;

	public static final int MAN = 0x7f070024;

	public static final int RelativeLayout1 = 0x7f0700bd;

	public static final int UNKOWN = 0x7f070026;

	public static final int WOMAN = 0x7f070025;

	public static final int action_bar = 0x7f07002d;

	public static final int action_bar_activity_content = 0x7f070015;

	public static final int action_bar_container = 0x7f07002c;

	public static final int action_bar_overlay_layout = 0x7f070030;

	public static final int action_bar_root = 0x7f07002b;

	public static final int action_bar_subtitle = 0x7f070035;

	public static final int action_bar_title = 0x7f070034;

	public static final int action_bar_title_warp = 0x7f070033;

	public static final int action_context_bar = 0x7f07002e;

	public static final int action_menu_divider = 0x7f070016;

	public static final int action_menu_presenter = 0x7f070017;

	public static final int action_mode_bar = 0x7f070043;

	public static final int action_mode_bar_stub = 0x7f070042;

	public static final int action_mode_close_button = 0x7f070036;

	public static final int activity_chooser_view_content = 0x7f070037;

	public static final int always = 0x7f07000b;

	public static final int beginning = 0x7f070011;

	public static final int bottomToTop = 0x7f070028;

	/**
	 * Declared without a value, so the static block below must assign it exactly once. This makes
	 * it a run-time value rather than a constant expression.
	 */
	public static final int checkBox1;

	public static final int checkbox = 0x7f07003f;

	public static final int collapseActionView = 0x7f07000d;

	public static final int content = 0x7f07021a;

	public static final int default_activity_button = 0x7f07003a;

	public static final int dialog = 0x7f07000e;

	public static final int disableHome = 0x7f070008;

	public static final int dropdown = 0x7f07000f;

	public static final int edit_query = 0x7f07004a;

	public static final int end = 0x7f070013;

	public static final int expand_activities_button = 0x7f070038;

	public static final int expanded_menu = 0x7f07003e;

	public static final int flowlayout;

	public static final int handle = 0x7f07021b;

	public static final int home = 0x7f070014;

	public static final int homeAsUp = 0x7f070005;

	public static final int icon = 0x7f07003c;

	public static final int ifRoom = 0x7f07000a;

	public static final int image = 0x7f070039;

	public static final int imageChecked;

	public static final int imageMan;

	public static final int imageViewEmpty;

	public static final int imageWoman;

	public static final int imgIcon;

	public static final int layoutEmpty;

	public static final int layoutError;

	public static final int layoutLoading;

	public static final int layoutOver;

	public static final int leftToRight = 0x7f070029;

	public static final int left_icon = 0x7f070045;

	public static final int listMode = 0x7f070001;

	public static final int list_item = 0x7f07003b;

	public static final int middle = 0x7f070012;

	public static final int never = 0x7f070009;

	public static final int none = 0x7f070010;

	public static final int normal = 0x7f070000;

	public static final int progressBar1 = 0x7f070165;

	public static final int progress_circular = 0x7f070048;

	public static final int progress_horizontal = 0x7f070049;

	/**
	 * pull_to_refresh_header is an inline constant, while the other four pull_to_refresh fields
	 * below are assigned in the static block. Only the header can be a switch case label.
	 */
	public static final int pull_to_refresh_header = 0x7f070251;

	public static final int pull_to_refresh_image;

	public static final int pull_to_refresh_progress;

	public static final int pull_to_refresh_text;

	public static final int pull_to_refresh_updated_at;

	public static final int radio = 0x7f070041;

	public static final int rightToLeft = 0x7f070027;

	public static final int right_container = 0x7f070046;

	public static final int right_icon = 0x7f070047;

	public static final int scrollView1 = 0x7f070056;

	public static final int search_badge = 0x7f07004c;

	public static final int search_bar = 0x7f07004b;

	public static final int search_button = 0x7f07004d;

	public static final int search_close_btn = 0x7f070052;

	public static final int search_edit_frame = 0x7f07004e;

	public static final int search_go_btn = 0x7f070054;

	public static final int search_mag_icon = 0x7f07004f;

	public static final int search_plate = 0x7f070050;

	public static final int search_src_text = 0x7f070051;

	public static final int search_voice_btn = 0x7f070055;

	public static final int shortcut = 0x7f070040;

	public static final int showCustom = 0x7f070007;

	public static final int showHome = 0x7f070004;

	public static final int showTitle = 0x7f070006;

	public static final int split_action_bar = 0x7f07002f;

	public static final int submit_area = 0x7f070053;

	public static final int tabMode = 0x7f070002;

	public static final int textEmpty;

	public static final int textView1 = 0x7f07005a;

	public static final int textViewError;

	public static final int textViewOver = 0x7f070227;

	public static final int title = 0x7f07003d;

	public static final int title_container = 0x7f070044;

	public static final int topToBottom = 0x7f07002a;

	public static final int top_action_bar = 0x7f070031;

	public static final int txtButton;

	public static final int txtName;

	public static final int txtSex;

	public static final int up = 0x7f070032;

	public static final int useLogo = 0x7f070003;

	public static final int withText = 0x7f07000c;

	static {
		// Every blank final declared above is assigned exactly once in this block, which Java
		// checks at compile time. Moving a field between this block and an inline value changes
		// whether it can be a switch case label. It also changes whether other classes copy its
		// value in at compile time or read it at run time.
		checkBox1 = 0x7f0701e6;
		flowlayout = 0x7f070222;
		imageChecked = 0x7f0701e0;
		imageMan = 0x7f070256;
		imageViewEmpty = 0x7f070229;
		imageWoman = 0x7f070257;
		imgIcon = 0x7f07020f;
		layoutEmpty = 0x7f070228;
		layoutError = 0x7f070224;
		layoutLoading = 0x7f070223;
		layoutOver = 0x7f070226;
		pull_to_refresh_image = 0x7f070253;
		pull_to_refresh_progress = 0x7f070252;
		pull_to_refresh_text = 0x7f070254;
		pull_to_refresh_updated_at = 0x7f070255;
		textEmpty = 0x7f07022a;
		textViewError = 0x7f070225;
		txtButton = 0x7f070210;
		txtName = 0x7f0701df;
		txtSex = 0x7f070258;
	}

}
