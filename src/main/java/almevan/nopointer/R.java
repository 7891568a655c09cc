package almevan.nopointer;

@SuppressWarnings("all")
public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static final int font = 2130903300;

        public static final int fontProviderAuthority = 2130903302;

        public static final int fontProviderCerts = 2130903303;

        public static final int fontProviderFetchStrategy = 2130903304;

        public static final int fontProviderFetchTimeout = 2130903305;

        public static final int fontProviderPackage = 2130903306;

        public static final int fontProviderQuery = 2130903307;

        public static final int fontStyle = 2130903308;

        public static final int fontWeight = 2130903310;
    }

    public static final class bool {

        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {

        private color() {
        }

        public static final int notification_action_color_filter = 2131034303;

        public static final int notification_icon_bg_color = 2131034304;

        public static final int ripple_material_light = 2131034376;

        public static final int secondary_text_default_material_light = 2131034383;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131100549;

        public static final int compat_button_inset_vertical_material = 2131100550;

        public static final int compat_button_padding_horizontal_material = 2131100551;

        public static final int compat_button_padding_vertical_material = 2131100552;

        public static final int compat_control_corner_material = 2131100553;

        public static final int notification_action_icon_size = 2131100586;

        public static final int notification_action_text_size = 2131100587;

        public static final int notification_big_circle_margin = 2131100588;

        public static final int notification_content_margin_start = 2131100589;

        public static final int notification_large_icon_height = 2131100590;

        public static final int notification_large_icon_width = 2131100591;

        public static final int notification_main_column_padding_top = 2131100592;

        public static final int notification_media_narrow_margin = 2131100593;

        public static final int notification_right_icon_size = 2131100594;

        public static final int notification_right_side_padding_top = 2131100595;

        public static final int notification_small_icon_background_padding = 2131100596;

        public static final int notification_small_icon_size_as_large = 2131100597;

        public static final int notification_subtext_size = 2131100598;

        public static final int notification_top_pad = 2131100599;

        public static final int notification_top_pad_large_text = 2131100600;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int ic_action_notify_cancel = 2131165437;

        public static final int ic_stat_notify_dfu = 2131165444;

        public static final int notification_action_background = 2131165480;

        public static final int notification_bg = 2131165481;

        public static final int notification_bg_low = 2131165482;

        public static final int notification_bg_low_normal = 2131165483;

        public static final int notification_bg_low_pressed = 2131165484;

        public static final int notification_bg_normal = 2131165485;

        public static final int notification_bg_normal_pressed = 2131165486;

        public static final int notification_icon_background = 2131165487;

        public static final int notification_template_icon_bg = 2131165488;

        public static final int notification_template_icon_low_bg = 2131165489;

        public static final int notification_tile_bg = 2131165490;

        public static final int notify_panel_notification_icon_bg = 2131165491;
    }

    public static final class id {

        private id() {
        }

        public static final int action_container = 2131296316;

        public static final int action_divider = 2131296318;

        public static final int action_image = 2131296319;

        public static final int action_text = 2131296325;

        public static final int actions = 2131296326;

        public static final int async = 2131296353;

        public static final int blocking = 2131296366;

        public static final int chronometer = 2131296466;

        public static final int forever = 2131296575;

        public static final int icon = 2131296629;

        public static final int icon_group = 2131296630;

        public static final int info = 2131296647;

        public static final int italic = 2131296650;

        public static final int line1 = 2131296766;

        public static final int line3 = 2131296767;

        public static final int normal = 2131296833;

        public static final int notification_background = 2131296834;

        public static final int notification_main_column = 2131296835;

        public static final int notification_main_column_container = 2131296836;

        public static final int right_icon = 2131296903;

        public static final int right_side = 2131296905;

        public static final int tag_transition_group = 2131297142;

        public static final int text = 2131297155;

        public static final int text2 = 2131297156;

        public static final int time = 2131297165;

        public static final int title = 2131297175;
    }

    public static final class integer {

        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131361804;
    }

    public static final class layout {

        private layout() {
        }

        public static final int notification_action = 2131493046;

        public static final int notification_action_tombstone = 2131493047;

        public static final int notification_template_custom_big = 2131493054;

        public static final int notification_template_icon_group = 2131493055;

        public static final int notification_template_part_chronometer = 2131493059;

        public static final int notification_template_part_time = 2131493060;
    }

    public static final class string {

        private string() {
        }

        public static final int app_name = 2131755069;

        public static final int dfu_action_abort = 2131755200;

        public static final int dfu_channel_description = 2131755201;

        public static final int dfu_channel_name = 2131755202;

        public static final int dfu_status_aborted = 2131755203;

        public static final int dfu_status_aborted_msg = 2131755204;

        public static final int dfu_status_aborting = 2131755205;

        public static final int dfu_status_completed = 2131755206;

        public static final int dfu_status_completed_msg = 2131755207;

        public static final int dfu_status_connecting = 2131755208;

        public static final int dfu_status_connecting_msg = 2131755209;

        public static final int dfu_status_disconnecting = 2131755210;

        public static final int dfu_status_disconnecting_msg = 2131755211;

        public static final int dfu_status_error = 2131755212;

        public static final int dfu_status_error_msg = 2131755213;

        public static final int dfu_status_foreground_content = 2131755214;

        public static final int dfu_status_foreground_title = 2131755215;

        public static final int dfu_status_initializing = 2131755216;

        public static final int dfu_status_starting = 2131755217;

        public static final int dfu_status_starting_msg = 2131755218;

        public static final int dfu_status_switching_to_dfu = 2131755219;

        public static final int dfu_status_switching_to_dfu_msg = 2131755220;

        public static final int dfu_status_uploading = 2131755221;

        public static final int dfu_status_uploading_msg = 2131755222;

        public static final int dfu_status_uploading_part = 2131755223;

        public static final int dfu_status_validating = 2131755224;

        public static final int dfu_status_validating_msg = 2131755225;

        public static final int dfu_unknown_name = 2131755226;

        public static final int status_bar_notification_info_overflow = 2131755641;
    }

    public static final class style {

        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131820903;

        public static final int TextAppearance_Compat_Notification_Info = 2131820904;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131820906;

        public static final int TextAppearance_Compat_Notification_Time = 2131820909;

        public static final int TextAppearance_Compat_Notification_Title = 2131820911;

        public static final int Widget_Compat_NotificationActionContainer = 2131821024;

        public static final int Widget_Compat_NotificationActionText = 2131821025;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] FontFamily = {2130903302,
                2130903303, 2130903304, 2130903305,
                2130903306, 2130903307};

        public static final int[] FontFamilyFont = {16844082,
                16844083, 16844095, 16844143,
                16844144, 2130903300,
                2130903308, 2130903309, 2130903310,
                2130903899};

        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontStyle = 2;

        public static final int FontFamilyFont_android_fontVariationSettings = 4;

        public static final int FontFamilyFont_android_fontWeight = 1;

        public static final int FontFamilyFont_android_ttcIndex = 3;

        public static final int FontFamilyFont_font = 5;

        public static final int FontFamilyFont_fontStyle = 6;

        public static final int FontFamilyFont_fontVariationSettings = 7;

        public static final int FontFamilyFont_fontWeight = 8;

        public static final int FontFamilyFont_ttcIndex = 9;

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFetchStrategy = 2;

        public static final int FontFamily_fontProviderFetchTimeout = 3;

        public static final int FontFamily_fontProviderPackage = 4;

        public static final int FontFamily_fontProviderQuery = 5;
    }
}
