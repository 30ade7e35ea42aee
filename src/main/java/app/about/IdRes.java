/*
 * Names view ids by int value for findViewById lookups. AboutCard reads card_title, card_view and
 * recycler_view from its inflated card, and AboutFragment reads main_view and scroll_view from its
 * root layout. Each caller casts the result, so the view under each id must have the class that
 * caller expects, or a ClassCastException follows. Only the values matter to lookups, not the
 * order of the lines.
 */
package app.about;

/**
 * Final with only static constants, it works as a namespace for ids.
 */
public final class IdRes {
    /**
     * action_bar through action_mode_close_button run consecutively from 2131230729 to 2131230744.
     */
    public static final int action_bar = 2131230729;
    public static final int action_bar_activity_content = 2131230730;
    public static final int action_bar_container = 2131230731;
    public static final int action_bar_root = 2131230732;
    public static final int action_bar_spinner = 2131230733;
    public static final int action_bar_subtitle = 2131230734;
    public static final int action_bar_title = 2131230735;
    public static final int action_container = 2131230736;
    public static final int action_context_bar = 2131230737;
    public static final int action_divider = 2131230738;
    public static final int action_image = 2131230739;
    public static final int action_menu_divider = 2131230740;
    public static final int action_menu_presenter = 2131230741;
    public static final int action_mode_bar = 2131230742;
    public static final int action_mode_bar_stub = 2131230743;
    public static final int action_mode_close_button = 2131230744;
    public static final int action_text = 2131230746;
    public static final int actions = 2131230747;
    public static final int activity_chooser_view_content = 2131230748;
    public static final int add = 2131230749;
    public static final int alertTitle = 2131230750;
    public static final int async = 2131230754;
    public static final int blocking = 2131230758;
    public static final int bottom = 2131230759;
    /**
     * card_title and card_view sit after bottom although their values, 2131230768 and 2131230769,
     * are above buttonPanel's 2131230765; their place in this listing has no effect. AboutCard
     * casts card_title to TextView.
     */
    public static final int card_title = 2131230768;
    /**
     * AboutCard casts this to CardView and looks it up only when the theme gives a non-zero card
     * background.
     */
    public static final int card_view = 2131230769;
    public static final int buttonPanel = 2131230765;
    public static final int checkbox = 2131230776;
    public static final int chronometer = 2131230777;
    public static final int contentPanel = 2131230782;
    public static final int custom = 2131230784;
    public static final int customPanel = 2131230785;
    public static final int decor_content_parent = 2131230786;
    public static final int default_activity_button = 2131230787;
    public static final int edit_query = 2131230797;
    public static final int end = 2131230798;
    public static final int expand_activities_button = 2131230803;
    public static final int expanded_menu = 2131230804;
    public static final int forever = 2131230811;
    public static final int home = 2131230816;
    public static final int icon = 2131230818;
    public static final int icon_group = 2131230820;
    public static final int image = 2131230822;
    public static final int info = 2131230827;
    public static final int italic = 2131230829;
    public static final int item_container = 2131230830;
    public static final int item_touch_helper_previous_elevation = 2131230831;
    public static final int left = 2131230839;
    public static final int line1 = 2131230840;
    public static final int line3 = 2131230841;
    public static final int listMode = 2131230843;
    public static final int list_item = 2131230844;
    /**
     * AboutFragment casts this to LinearLayout and adds every card to it, so cards stack in that
     * layout in addCard order.
     */
    public static final int main_view = 2131230848;
    public static final int message = 2131230851;
    public static final int multiply = 2131230854;
    public static final int none = 2131230864;
    public static final int normal = 2131230865;
    public static final int notification_background = 2131230866;
    public static final int notification_main_column = 2131230867;
    public static final int notification_main_column_container = 2131230868;
    public static final int parentPanel = 2131230873;
    public static final int progress_circular = 2131230878;
    public static final int progress_horizontal = 2131230879;
    public static final int radio = 2131230881;
    /**
     * AboutCard casts this to RecyclerView and attaches its CardAdapter and LinearLayoutManager
     * here.
     */
    public static final int recycler_view = 2131230882;
    public static final int right = 2131230887;
    public static final int right_icon = 2131230888;
    public static final int right_side = 2131230889;
    public static final int screen = 2131230894;
    public static final int scrollIndicatorDown = 2131230896;
    public static final int scrollIndicatorUp = 2131230897;
    /**
     * scrollView (2131230898) and scroll_view (2131230899) are distinct ids one apart.
     * AboutFragment uses scroll_view, so swapping them finds a different view or none.
     */
    public static final int scrollView = 2131230898;
    public static final int scroll_view = 2131230899;
    public static final int search_badge = 2131230901;
    public static final int search_bar = 2131230902;
    public static final int search_button = 2131230903;
    public static final int search_close_btn = 2131230904;
    public static final int search_edit_frame = 2131230905;
    public static final int search_go_btn = 2131230906;
    public static final int search_mag_icon = 2131230907;
    public static final int search_plate = 2131230908;
    public static final int search_src_text = 2131230909;
    public static final int search_voice_btn = 2131230910;
    public static final int select_dialog_listview = 2131230913;
    public static final int shortcut = 2131230914;
    public static final int spacer = 2131230924;
    public static final int split_action_bar = 2131230926;
    public static final int src_atop = 2131230929;
    public static final int src_in = 2131230930;
    public static final int src_over = 2131230931;
    public static final int start = 2131230933;
    public static final int submenuarrow = 2131230935;
    public static final int submit_area = 2131230936;
    public static final int subtitle = 2131230937;
    public static final int tabMode = 2131230940;
    public static final int tag_transition_group = 2131230942;
    public static final int text = 2131230943;
    public static final int text2 = 2131230944;
    public static final int textSpacerNoButtons = 2131230947;
    public static final int textSpacerNoTitle = 2131230948;
    public static final int time = 2131230955;
    public static final int title = 2131230956;
    public static final int titleDividerNoCustom = 2131230957;
    public static final int title_template = 2131230958;
    public static final int top = 2131230960;
    public static final int topPanel = 2131230961;
    public static final int uniform = 2131230977;
    public static final int up = 2131230978;
    public static final int wrap_content = 2131231001;
}
