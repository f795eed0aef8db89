/*
 * Integer view identifiers that layout code passes to findViewById; the adapters here look up
 * root_M, icNoneColor and demoTextView inside inflated list rows. Values rise strictly down the
 * list but with gaps, so an id can never be computed from its neighbour. As compile-time
 * constants, they are copied into every class that reads them.
 */
package app.textsticker;

/**
 * Holds only static constants and checks nothing. Calling findViewById on a view that lacks one of
 * these ids returns null.
 */
public final class ViewIds {
    public static final int accessibility_action_clickable_span = 2131361805;
    /**
     * The 32 numbered custom-action ids follow the string order of their names, not numeric order.
     * For example, _0 is 2131361806, _1 is 2131361807 and _10 is 2131361808, while _2 only comes
     * at 2131361818. Code that picks one by index needs an explicit table; adding the index to the
     * _0 value does not work.
     */
    public static final int accessibility_custom_action_0 = 2131361806;
    public static final int accessibility_custom_action_1 = 2131361807;
    public static final int accessibility_custom_action_10 = 2131361808;
    public static final int accessibility_custom_action_11 = 2131361809;
    public static final int accessibility_custom_action_12 = 2131361810;
    public static final int accessibility_custom_action_13 = 2131361811;
    public static final int accessibility_custom_action_14 = 2131361812;
    public static final int accessibility_custom_action_15 = 2131361813;
    public static final int accessibility_custom_action_16 = 2131361814;
    public static final int accessibility_custom_action_17 = 2131361815;
    public static final int accessibility_custom_action_18 = 2131361816;
    public static final int accessibility_custom_action_19 = 2131361817;
    public static final int accessibility_custom_action_2 = 2131361818;
    public static final int accessibility_custom_action_20 = 2131361819;
    public static final int accessibility_custom_action_21 = 2131361820;
    public static final int accessibility_custom_action_22 = 2131361821;
    public static final int accessibility_custom_action_23 = 2131361822;
    public static final int accessibility_custom_action_24 = 2131361823;
    public static final int accessibility_custom_action_25 = 2131361824;
    public static final int accessibility_custom_action_26 = 2131361825;
    public static final int accessibility_custom_action_27 = 2131361826;
    public static final int accessibility_custom_action_28 = 2131361827;
    public static final int accessibility_custom_action_29 = 2131361828;
    public static final int accessibility_custom_action_3 = 2131361829;
    public static final int accessibility_custom_action_30 = 2131361830;
    public static final int accessibility_custom_action_31 = 2131361831;
    public static final int accessibility_custom_action_4 = 2131361832;
    public static final int accessibility_custom_action_5 = 2131361833;
    public static final int accessibility_custom_action_6 = 2131361834;
    public static final int accessibility_custom_action_7 = 2131361835;
    public static final int accessibility_custom_action_8 = 2131361836;
    public static final int accessibility_custom_action_9 = 2131361837;
    /**
     * The preceding id ends at 2131361837 and this one is 2131361839, so consecutive names do not
     * have consecutive values.
     */
    public static final int action_bar = 2131361839;
    public static final int action_bar_activity_content = 2131361840;
    public static final int action_bar_container = 2131361841;
    public static final int action_bar_root = 2131361842;
    public static final int action_bar_spinner = 2131361843;
    public static final int action_bar_subtitle = 2131361844;
    public static final int action_bar_title = 2131361845;
    public static final int action_container = 2131361846;
    public static final int action_context_bar = 2131361847;
    public static final int action_divider = 2131361848;
    public static final int action_image = 2131361849;
    public static final int action_menu_divider = 2131361850;
    public static final int action_menu_presenter = 2131361851;
    public static final int action_mode_bar = 2131361852;
    public static final int action_mode_bar_stub = 2131361853;
    public static final int action_mode_close_button = 2131361854;
    public static final int action_text = 2131361855;
    public static final int actions = 2131361856;
    public static final int activity_chooser_view_content = 2131361857;
    /**
     * Gaps widen from here, as with 2131361857 followed by 2131361869. The values stay distinct,
     * so each id still identifies a single name.
     */
    public static final int add = 2131361869;
    public static final int alertTitle = 2131361874;
    public static final int async = 2131361881;
    public static final int blocking = 2131361892;
    /**
     * Its name parallels EditProperty.BORDER from TextStickerSwitchMaps, just as labelProperty,
     * opacityProperty and textProperty parallel LABEL, OPACITY and TEXT. These are separate int
     * values, and nothing in this class converts between a view id and an enum constant.
     */
    public static final int borderProperty = 2131361893;
    public static final int bottom = 2131361894;
    public static final int buttonPanel = 2131361905;
    public static final int checkbox = 2131361928;
    public static final int checked = 2131361929;
    public static final int chronometer = 2131361935;
    public static final int content = 2131361963;
    public static final int contentPanel = 2131361964;
    public static final int custom = 2131361979;
    public static final int customPanel = 2131361980;
    public static final int decor_content_parent = 2131361983;
    public static final int default_activity_button = 2131361984;
    /**
     * FontAdapter looks this id up in each inflated item_font_m row, casts the result to
     * AppCompatTextView, then sets the typeface and the font's display name on it. A row without
     * this id yields null, and the setTypeface call then throws NullPointerException. A view of
     * another type throws ClassCastException at the cast.
     */
    public static final int demoTextView = 2131361987;
    public static final int dialog_button = 2131361994;
    public static final int edit_query = 2131362001;
    public static final int end = 2131362007;
    public static final int expand_activities_button = 2131362032;
    public static final int expanded_menu = 2131362033;
    public static final int forever = 2131362068;
    public static final int gone = 2131362077;
    public static final int group_divider = 2131362080;
    public static final int home = 2131362090;
    /**
     * icCheck, icClose, icColorPick, icFont and icKeyboard sit close together but are not
     * contiguous; for example, 2131362097 is followed by 2131362099.
     */
    public static final int icCheck = 2131362094;
    public static final int icClose = 2131362097;
    public static final int icColorPick = 2131362099;
    public static final int icFont = 2131362101;
    public static final int icKeyboard = 2131362102;
    /**
     * ColorAdapter finds this view in every item_color_m row and casts it to AppCompatImageView.
     * It sets the view VISIBLE only for the fully transparent swatch and GONE for every other
     * swatch, so a recycled row never keeps a stale icon.
     */
    public static final int icNoneColor = 2131362104;
    public static final int icon = 2131362117;
    public static final int icon_group = 2131362122;
    public static final int image = 2131362124;
    public static final int info = 2131362184;
    public static final int invisible = 2131362186;
    public static final int italic = 2131362187;
    public static final int item_touch_helper_previous_elevation = 2131362192;
    public static final int labelProperty = 2131362219;
    public static final int left = 2131362245;
    public static final int line1 = 2131362253;
    public static final int line3 = 2131362255;
    public static final int listMode = 2131362260;
    public static final int list_item = 2131362261;
    public static final int message = 2131362267;
    public static final int multiply = 2131362297;
    public static final int none = 2131362306;
    public static final int normal = 2131362307;
    public static final int notification_background = 2131362308;
    public static final int notification_main_column = 2131362309;
    public static final int notification_main_column_container = 2131362310;
    public static final int off = 2131362312;
    public static final int on = 2131362313;
    public static final int opacityProperty = 2131362316;
    public static final int packed = 2131362320;
    public static final int parent = 2131362322;
    public static final int parentPanel = 2131362323;
    public static final int percent = 2131362327;
    public static final int progress_circular = 2131362340;
    public static final int progress_horizontal = 2131362341;
    public static final int radio = 2131362342;
    public static final int right = 2131362361;
    public static final int right_icon = 2131362368;
    public static final int right_side = 2131362369;
    /**
     * ColorAdapter casts this view to LinearLayout and paints its background with the swatch
     * colour. In item_color_m it must therefore be a LinearLayout or a subclass, or binding throws
     * ClassCastException.
     */
    public static final int root_M = 2131362379;
    public static final int screen = 2131362387;
    public static final int scrollIndicatorDown = 2131362389;
    public static final int scrollIndicatorUp = 2131362390;
    public static final int scrollView = 2131362391;
    public static final int search_badge = 2131362393;
    public static final int search_bar = 2131362394;
    public static final int search_button = 2131362395;
    public static final int search_close_btn = 2131362396;
    public static final int search_edit_frame = 2131362397;
    public static final int search_go_btn = 2131362398;
    public static final int search_mag_icon = 2131362399;
    public static final int search_plate = 2131362400;
    public static final int search_src_text = 2131362401;
    public static final int search_voice_btn = 2131362402;
    public static final int select_dialog_listview = 2131362411;
    public static final int shortcut = 2131362416;
    public static final int spacer = 2131362427;
    public static final int split_action_bar = 2131362430;
    public static final int spread = 2131362432;
    public static final int spread_inside = 2131362433;
    public static final int src_atop = 2131362435;
    public static final int src_in = 2131362436;
    public static final int src_over = 2131362437;
    public static final int start = 2131362439;
    public static final int submenuarrow = 2131362447;
    public static final int submit_area = 2131362448;
    public static final int tabMode = 2131362451;
    /**
     * The tag_ ids form a contiguous run from 2131362453 to 2131362460, each one apart from the
     * next.
     */
    public static final int tag_accessibility_actions = 2131362453;
    public static final int tag_accessibility_clickable_spans = 2131362454;
    public static final int tag_accessibility_heading = 2131362455;
    public static final int tag_accessibility_pane_title = 2131362456;
    public static final int tag_screen_reader_focusable = 2131362457;
    public static final int tag_transition_group = 2131362458;
    public static final int tag_unhandled_key_event_manager = 2131362459;
    public static final int tag_unhandled_key_listeners = 2131362460;
    /**
     * text and text2 are one apart, while textProperties jumps three ahead to 2131362470.
     */
    public static final int text = 2131362466;
    public static final int text2 = 2131362467;
    public static final int textProperties = 2131362470;
    public static final int textProperty = 2131362471;
    public static final int textSpacerNoButtons = 2131362472;
    public static final int textSpacerNoTitle = 2131362473;
    public static final int time = 2131362489;
    public static final int title = 2131362494;
    public static final int titleDividerNoCustom = 2131362495;
    public static final int title_template = 2131362498;
    public static final int top = 2131362507;
    public static final int topPanel = 2131362509;
    public static final int unchecked = 2131362559;
    public static final int uniform = 2131362561;
    public static final int up = 2131362563;
    public static final int wrap = 2131362585;
    /**
     * Largest value in the class, one above wrap. No constant records how many ids exist.
     */
    public static final int wrap_content = 2131362586;
}
