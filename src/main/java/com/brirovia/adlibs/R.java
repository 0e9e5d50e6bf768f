package com.brirovia.adlibs;

public final class R {
    public static final class drawable {
        public static final int cast_ic_notification_0 = 0x7f020002;
        public static final int cast_ic_notification_1 = 0x7f020003;
        public static final int cast_ic_notification_2 = 0x7f020004;
        public static final int cast_ic_notification_connecting = 0x7f020005;
        public static final int cast_ic_notification_on = 0x7f020006;
        public static final int common_full_open_on_phone = 0x7f020007;
        public static final int common_google_signin_btn_icon_dark = 0x7f020008;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020009;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f02000a;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f02000b;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f02000c;
        public static final int common_google_signin_btn_icon_light = 0x7f02000d;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f02000e;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02000f;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020010;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f020011;
        public static final int common_google_signin_btn_text_dark = 0x7f020012;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f020013;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020014;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020015;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020016;
        public static final int common_google_signin_btn_text_light = 0x7f020017;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020018;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020019;
        public static final int common_google_signin_btn_text_light_normal = 0x7f02001a;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f02001b;
        public static final int common_ic_googleplayservices = 0x7f02001c;
        public static final int common_plus_signin_btn_icon_dark = 0x7f02001d;
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f02001e;
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f02001f;
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f020020;
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f020021;
        public static final int common_plus_signin_btn_icon_light = 0x7f020022;
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f020023;
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f020024;
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f020025;
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f020026;
        public static final int common_plus_signin_btn_text_dark = 0x7f020027;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020028;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f020029;
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f02002a;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f02002b;
        public static final int common_plus_signin_btn_text_light = 0x7f02002c;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f02002d;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f02002e;
        public static final int common_plus_signin_btn_text_light_normal = 0x7f02002f;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f020030;
        public static final int ic_plusone_medium_off_client = 0x7f020036;
        public static final int ic_plusone_small_off_client = 0x7f020037;
        public static final int ic_plusone_standard_off_client = 0x7f020038;
        public static final int ic_plusone_tall_off_client = 0x7f020039;
        public static final int inappad_1 = 0x7f02003d;
        public static final int inappad_10 = 0x7f02003e;
        public static final int inappad_2 = 0x7f02003f;
        public static final int inappad_3 = 0x7f020040;
        public static final int inappad_4 = 0x7f020041;
        public static final int inappad_5 = 0x7f020042;
        public static final int inappad_6 = 0x7f020043;
        public static final int inappad_7 = 0x7f020044;
        public static final int inappad_8 = 0x7f020045;
        public static final int inappad_9 = 0x7f020046;
        public static final int inappad_world_1 = 0x7f020047;
        public static final int inappad_world_10 = 0x7f020048;
        public static final int inappad_world_2 = 0x7f020049;
        public static final int inappad_world_3 = 0x7f02004a;
        public static final int inappad_world_4 = 0x7f02004b;
        public static final int inappad_world_5 = 0x7f02004c;
        public static final int inappad_world_6 = 0x7f02004d;
        public static final int inappad_world_7 = 0x7f02004e;
        public static final int inappad_world_8 = 0x7f02004f;
        public static final int inappad_world_9 = 0x7f020050;
        public static final int mk_icon = 0x7f020058;
        public static final int openxad_initialize;
        public static final int places_ic_clear = 0x7f02005b;
        public static final int places_ic_search = 0x7f02005c;
        public static final int powered_by_google_dark = 0x7f02005d;
        public static final int powered_by_google_light = 0x7f02005e;

        static {
            openxad_initialize = 0x7f02005a;
        }
    }
}
