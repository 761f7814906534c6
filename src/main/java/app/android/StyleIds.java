/*
 * Holds named int constants for style and theme entries, one fixed hex value per name, read by
 * other code through the field name. Most are compile-time constants written inline. manStyle and
 * womanStyle are blank finals filled in the static block, which changes how the compiler treats
 * them. The class has no methods and no mutable state.
 */
package app.android;

public final class StyleIds {

    /**
     * The two App-prefixed entries come first because fields follow name order, not value order.
     */
    public static final int AppBaseTheme = 0x7f0d0081;

    public static final int AppTheme = 0x7f0d0082;

    /**
     * The TextAppearance group begins here. Its values are scattered, for example 0x7f0d0061
     * followed by 0x7f0d0069, so a value cannot be inferred from a field's position.
     */
    public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 0x7f0d0061;

    public static final int TextAppearance_AppCompat_Base_SearchResult = 0x7f0d0069;

    public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 0x7f0d006b;

    public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 0x7f0d006a;

    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 0x7f0d0065;

    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 0x7f0d0066;

    public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 0x7f0d006c;

    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 0x7f0d006e;

    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 0x7f0d006d;

    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 0x7f0d0067;

    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 0x7f0d0068;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0d0033;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0d0032;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0d002e;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0d002f;

    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0d0031;

    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0d0030;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0d001a;

    /**
     * Inline constant expressions like this are copied into every class that uses them at compile
     * time, so changing a value here only reaches those classes once they are recompiled.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0d0006;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0d0008;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0d0005;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0d0007;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0d001e;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0d0020;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0d001d;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0d001f;

    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 0x7f0d0052;

    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 0x7f0d0054;

    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 0x7f0d0056;

    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 0x7f0d0053;

    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 0x7f0d0055;

    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 0x7f0d004f;

    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 0x7f0d0051;

    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 0x7f0d004e;

    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 0x7f0d0050;

    public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 0x7f0d005f;

    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0d0021;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0d002c;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0d002d;

    public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 0x7f0d0060;

    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0d0028;

    /**
     * The Theme group begins here, again in name order, with values from 0x7f0d0073 to 0x7f0d007e.
     */
    public static final int Theme_AppCompat = 0x7f0d0073;

    public static final int Theme_AppCompat_Base_CompactMenu = 0x7f0d007d;

    public static final int Theme_AppCompat_Base_CompactMenu_Dialog = 0x7f0d007e;

    public static final int Theme_AppCompat_CompactMenu = 0x7f0d0076;

    public static final int Theme_AppCompat_CompactMenu_Dialog = 0x7f0d0077;

    public static final int Theme_AppCompat_Light = 0x7f0d0074;

    public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0d0075;

    public static final int Theme_Base = 0x7f0d0078;

    public static final int Theme_Base_AppCompat = 0x7f0d007a;

    public static final int Theme_Base_AppCompat_Light = 0x7f0d007b;

    public static final int Theme_Base_AppCompat_Light_DarkActionBar = 0x7f0d007c;

    public static final int Theme_Base_Light = 0x7f0d0079;

    /**
     * The Widget group begins here and runs to the end of the inline fields. Its first value is
     * 0x7f0d0000, the lowest in the class.
     */
    public static final int Widget_AppCompat_ActionBar = 0x7f0d0000;

    public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0d0002;

    public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0d0011;

    public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0d0017;

    public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0d0014;

    public static final int Widget_AppCompat_ActionButton = 0x7f0d000b;

    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0d000d;

    public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0d000f;

    public static final int Widget_AppCompat_ActionMode = 0x7f0d001b;

    public static final int Widget_AppCompat_ActivityChooserView = 0x7f0d0036;

    public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0d0034;

    public static final int Widget_AppCompat_Base_ActionBar = 0x7f0d0038;

    public static final int Widget_AppCompat_Base_ActionBar_Solid = 0x7f0d003a;

    public static final int Widget_AppCompat_Base_ActionBar_TabBar = 0x7f0d0043;

    public static final int Widget_AppCompat_Base_ActionBar_TabText = 0x7f0d0049;

    public static final int Widget_AppCompat_Base_ActionBar_TabView = 0x7f0d0046;

    public static final int Widget_AppCompat_Base_ActionButton = 0x7f0d003d;

    public static final int Widget_AppCompat_Base_ActionButton_CloseMode = 0x7f0d003f;

    public static final int Widget_AppCompat_Base_ActionButton_Overflow = 0x7f0d0041;

    public static final int Widget_AppCompat_Base_ActionMode = 0x7f0d004c;

    public static final int Widget_AppCompat_Base_ActivityChooserView = 0x7f0d0071;

    public static final int Widget_AppCompat_Base_AutoCompleteTextView = 0x7f0d006f;

    public static final int Widget_AppCompat_Base_DropDownItem_Spinner = 0x7f0d005b;

    public static final int Widget_AppCompat_Base_ListView_DropDown = 0x7f0d005d;

    public static final int Widget_AppCompat_Base_ListView_Menu = 0x7f0d0062;

    public static final int Widget_AppCompat_Base_PopupMenu = 0x7f0d0063;

    public static final int Widget_AppCompat_Base_ProgressBar = 0x7f0d0058;

    public static final int Widget_AppCompat_Base_ProgressBar_Horizontal = 0x7f0d0057;

    public static final int Widget_AppCompat_Base_Spinner = 0x7f0d0059;

    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0d0024;

    public static final int Widget_AppCompat_Light_ActionBar = 0x7f0d0001;

    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0d0003;

    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0d0004;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0d0012;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0d0013;

    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0d0018;

    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0d0019;

    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0d0015;

    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0d0016;

    public static final int Widget_AppCompat_Light_ActionButton = 0x7f0d000c;

    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0d000e;

    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0d0010;

    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0d001c;

    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0d0037;

    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0d0035;

    public static final int Widget_AppCompat_Light_Base_ActionBar = 0x7f0d0039;

    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid = 0x7f0d003b;

    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 0x7f0d003c;

    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar = 0x7f0d0044;

    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 0x7f0d0045;

    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText = 0x7f0d004a;

    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 0x7f0d004b;

    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView = 0x7f0d0047;

    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 0x7f0d0048;

    public static final int Widget_AppCompat_Light_Base_ActionButton = 0x7f0d003e;

    public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 0x7f0d0040;

    public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow = 0x7f0d0042;

    public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse = 0x7f0d004d;

    public static final int Widget_AppCompat_Light_Base_ActivityChooserView = 0x7f0d0072;

    public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView = 0x7f0d0070;

    public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 0x7f0d005c;

    public static final int Widget_AppCompat_Light_Base_ListView_DropDown = 0x7f0d005e;

    public static final int Widget_AppCompat_Light_Base_PopupMenu = 0x7f0d0064;

    public static final int Widget_AppCompat_Light_Base_Spinner = 0x7f0d005a;

    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0d0025;

    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0d0027;

    public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0d002a;

    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0d0023;

    public static final int Widget_AppCompat_ListView_DropDown = 0x7f0d0026;

    public static final int Widget_AppCompat_ListView_Menu = 0x7f0d002b;

    public static final int Widget_AppCompat_PopupMenu = 0x7f0d0029;

    public static final int Widget_AppCompat_ProgressBar = 0x7f0d000a;

    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0d0009;

    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0d0022;

    /**
     * manStyle and womanStyle are declared without a value. Java requires the static block to
     * assign each exactly once before the class finishes initializing.
     */
    public static final int manStyle;

    public static final int womanStyle;

    static {
        // Because they are set here rather than inline, neither is a constant expression. They
        // cannot be switch case labels, and callers always read the current value at run time.
        manStyle = 0x7f0d007f;
        womanStyle = 0x7f0d0080;
    }

}
