package com.bradetro.fox.JpRadio;

public final class R {
    public static final class anim {
        public static final int translate=0x7f040000;
    }
    public static final class array {
        public static final int Spinner_Content=0x7f0a0000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int mapType=0x7f010003;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int black=0x7f05000f;
        public static final int blue=0x7f05000c;
        public static final int common_action_bar_splitter=0x7f050009;
        public static final int common_signin_btn_dark_text_default=0x7f050000;
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        public static final int common_signin_btn_dark_text_pressed=0x7f050001;
        public static final int common_signin_btn_default_background=0x7f050008;
        public static final int common_signin_btn_light_text_default=0x7f050004;
        public static final int common_signin_btn_light_text_disabled=0x7f050006;
        public static final int common_signin_btn_light_text_focused=0x7f050007;
        public static final int common_signin_btn_light_text_pressed=0x7f050005;
        public static final int common_signin_btn_text_dark=0x7f050019;
        public static final int common_signin_btn_text_light=0x7f05001a;
        public static final int darkyellow=0x7f05000a;
        public static final int deleteB=0x7f05000e;
        public static final int editB=0x7f05000d;
        public static final int gray=0x7f050010;
        public static final int itemon=0x7f050018;
        public static final int itemun=0x7f050017;
        public static final int lightyellow=0x7f05000b;
        public static final int t=0x7f050013;
        public static final int tabDark=0x7f050015;
        public static final int tabMedium=0x7f050014;
        public static final int tabTransparent=0x7f050016;
        public static final int titleBack=0x7f050012;
        public static final int white=0x7f050011;
    }
    public static final class dimen {
        public static final int corner_radius=0x7f090000;
        public static final int tab_space=0x7f090002;
        public static final int tab_space_bottom_line=0x7f090004;
        public static final int tab_space_plus1=0x7f090003;
        public static final int tab_space_top=0x7f090001;
        public static final int tab_space_unselected_top=0x7f090005;
    }
    public static final class drawable {
        public static final int app_background=0x7f020000;
        public static final int appback=0x7f020001;
        public static final int back1_480x800=0x7f020002;
        public static final int bbc4e=0x7f020003;
        public static final int black=0x7f020004;
        public static final int book_close48=0x7f020005;
        public static final int browse_icon_jp=0x7f020006;
        public static final int browse_sel_jp=0x7f020007;
        public static final int c128_64=0x7f020008;
        public static final int c32_64=0x7f020009;
        public static final int c48_64=0x7f02000a;
        public static final int c56_64=0x7f02000b;
        public static final int c64_64=0x7f02000c;
        public static final int close36=0x7f02000d;
        public static final int close48=0x7f02000e;
        public static final int common_signin_btn_icon_dark=0x7f02000f;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020010;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020011;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020012;
        public static final int common_signin_btn_icon_disabled_light=0x7f020013;
        public static final int common_signin_btn_icon_focus_dark=0x7f020014;
        public static final int common_signin_btn_icon_focus_light=0x7f020015;
        public static final int common_signin_btn_icon_light=0x7f020016;
        public static final int common_signin_btn_icon_normal_dark=0x7f020017;
        public static final int common_signin_btn_icon_normal_light=0x7f020018;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020019;
        public static final int common_signin_btn_icon_pressed_light=0x7f02001a;
        public static final int common_signin_btn_text_dark=0x7f02001b;
        public static final int common_signin_btn_text_disabled_dark=0x7f02001c;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02001d;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02001e;
        public static final int common_signin_btn_text_disabled_light=0x7f02001f;
        public static final int common_signin_btn_text_focus_dark=0x7f020020;
        public static final int common_signin_btn_text_focus_light=0x7f020021;
        public static final int common_signin_btn_text_light=0x7f020022;
        public static final int common_signin_btn_text_normal_dark=0x7f020023;
        public static final int common_signin_btn_text_normal_light=0x7f020024;
        public static final int common_signin_btn_text_pressed_dark=0x7f020025;
        public static final int common_signin_btn_text_pressed_light=0x7f020026;
        public static final int dialog_bg=0x7f020027;
        public static final int edback=0x7f020028;
        public static final int fav_save=0x7f020029;
        public static final int favorites_icon_jp=0x7f02002a;
        public static final int favorites_sel_jp=0x7f02002b;
        public static final int hand=0x7f02002c;
        public static final int ic_launcher=0x7f02002d;
        public static final int ic_plusone_medium_off_client=0x7f02002e;
        public static final int ic_plusone_small_off_client=0x7f02002f;
        public static final int ic_plusone_standard_off_client=0x7f020030;
        public static final int ic_plusone_tall_off_client=0x7f020031;
        public static final int icon=0x7f020032;
        public static final int japanradio=0x7f020033;
        public static final int left_arrow48=0x7f020034;
        public static final int left_arrow48_pressed=0x7f020035;
        public static final int left_arrow_48=0x7f020036;
        public static final int minus36=0x7f020037;
        public static final int pasue64=0x7f020038;
        public static final int play64=0x7f020039;
        public static final int playing_icon_jp=0x7f02003a;
        public static final int plus36=0x7f02003b;
        public static final int plus_64=0x7f02003c;
        public static final int plus_64_sel=0x7f02003d;
        public static final int point=0x7f02003e;
        public static final int progress_horizontal=0x7f02003f;
        public static final int progress_horizontal2=0x7f020040;
        public static final int right_arrow48=0x7f020041;
        public static final int save_icon=0x7f020042;
        public static final int sbbc4e=0x7f020043;
        public static final int seekback1=0x7f020044;
        public static final int seekback2=0x7f020045;
        public static final int select2=0x7f020046;
        public static final int share64=0x7f020047;
        public static final int share_icon_jp=0x7f020048;
        public static final int sleep64=0x7f020049;
        public static final int sleep_icon=0x7f02004a;
        public static final int stop64=0x7f02004b;
        public static final int tab_fav=0x7f02004c;
        public static final int tab_focus=0x7f02004d;
        public static final int tab_indicator=0x7f02004e;
        public static final int tab_press=0x7f02004f;
        public static final int tab_root=0x7f020050;
        public static final int tab_selected=0x7f020051;
        public static final int tab_unselected=0x7f020052;
        public static final int topband40=0x7f020053;
        public static final int volback=0x7f020054;
        public static final int yellowline=0x7f020055;
        public static final int yuanjiao_item=0x7f020056;
        public static final int yuanjiao_item2=0x7f020057;
    }
    public static final class id {
        public static final int CurrentRadio=0x7f060021;
        public static final int CurrentTitle=0x7f060022;
        public static final int LinearLayout01=0x7f060020;
        public static final int NoContent=0x7f06000c;
        public static final int RelativeLayout01=0x7f060017;
        public static final int TextView01=0x7f060018;
        public static final int a=0x7f060011;
        public static final int absoluteLayout1=0x7f060009;
        public static final int back=0x7f060023;
        public static final int bg=0x7f060019;
        public static final int content=0x7f060008;
        public static final int count=0x7f06001d;
        public static final int dialog_button_cancel=0x7f060014;
        public static final int dialog_button_delete=0x7f060012;
        public static final int dialog_button_ok=0x7f060013;
        public static final int edit=0x7f06000f;
        public static final int ggLayout1=0x7f06001f;
        public static final int handle=0x7f060007;
        public static final int hybrid=0x7f060004;
        public static final int icon=0x7f060025;
        public static final int linearLayout1=0x7f06000a;
        public static final int linearLayoutListView=0x7f060024;
        public static final int listView1=0x7f06000d;
        public static final int m=0x7f060010;
        public static final int main2=0x7f060015;
        public static final int none=0x7f060000;
        public static final int normal=0x7f060001;
        public static final int progressBar1=0x7f06000b;
        public static final int rdicon=0x7f06001a;
        public static final int satellite=0x7f060002;
        public static final int set1=0x7f060005;
        public static final int slidingdrawer=0x7f060006;
        public static final int terrain=0x7f060003;
        public static final int text=0x7f06001c;
        public static final int title=0x7f06001b;
        public static final int textSeparator=0x7f060016;
        public static final int textView1=0x7f06000e;
        public static final int time=0x7f06001e;
        public static final int webView1=0x7f060026;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f080000;
    }
    public static final class layout {
        public static final int adapte=0x7f030000;
        public static final int dialog=0x7f030001;
        public static final int index=0x7f030002;
        public static final int item_dir=0x7f030003;
        public static final int item_lev=0x7f030004;
        public static final int item_list=0x7f030005;
        public static final int main=0x7f030006;
        public static final int tab_home=0x7f030007;
        public static final int tab_indicator=0x7f030008;
        public static final int webview=0x7f030009;
    }
    public static final class string {
        public static final int Not_cancel=0x7f07001e;
        public static final int Not_show=0x7f07001d;
        public static final int app_name=0x7f07001c;
        public static final int auth_client_needs_enabling_title=0x7f070015;
        public static final int auth_client_needs_installation_title=0x7f070016;
        public static final int auth_client_needs_update_title=0x7f070017;
        public static final int auth_client_play_services_err_notification_msg=0x7f070018;
        public static final int auth_client_requested_by_msg=0x7f070019;
        public static final int auth_client_using_bad_version_title=0x7f070014;
        public static final int common_google_play_services_enable_button=0x7f070006;
        public static final int common_google_play_services_enable_text=0x7f070005;
        public static final int common_google_play_services_enable_title=0x7f070004;
        public static final int common_google_play_services_install_button=0x7f070003;
        public static final int common_google_play_services_install_text_phone=0x7f070001;
        public static final int common_google_play_services_install_text_tablet=0x7f070002;
        public static final int common_google_play_services_install_title=0x7f070000;
        public static final int common_google_play_services_invalid_account_text=0x7f07000c;
        public static final int common_google_play_services_invalid_account_title=0x7f07000b;
        public static final int common_google_play_services_network_error_text=0x7f07000a;
        public static final int common_google_play_services_network_error_title=0x7f070009;
        public static final int common_google_play_services_unknown_issue=0x7f07000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f070010;
        public static final int common_google_play_services_unsupported_text=0x7f07000f;
        public static final int common_google_play_services_unsupported_title=0x7f07000e;
        public static final int common_google_play_services_update_button=0x7f070011;
        public static final int common_google_play_services_update_text=0x7f070008;
        public static final int common_google_play_services_update_title=0x7f070007;
        public static final int common_signin_button_text=0x7f070012;
        public static final int common_signin_button_text_long=0x7f070013;
        public static final int hello=0x7f07001b;
        public static final int location_client_powered_by_google=0x7f07001a;
    }
    public static final class style {
        public static final int MyDialog=0x7f0b0001;
        public static final int app_theme=0x7f0b0000;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.bradetro.fox.JpRadio.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name com.bradetro.fox.JpRadio:adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.bradetro.fox.JpRadio.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name com.bradetro.fox.JpRadio:adSizes
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link com.bradetro.fox.JpRadio.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name com.bradetro.fox.JpRadio:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a MapAttrs.
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        /**
          <p>This symbol is the offset where the {@link com.bradetro.fox.JpRadio.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.bradetro.fox.JpRadio:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link com.bradetro.fox.JpRadio.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.bradetro.fox.JpRadio:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link com.bradetro.fox.JpRadio.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.bradetro.fox.JpRadio:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link com.bradetro.fox.JpRadio.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.bradetro.fox.JpRadio:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link com.bradetro.fox.JpRadio.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.bradetro.fox.JpRadio:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link com.bradetro.fox.JpRadio.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.bradetro.fox.JpRadio:mapType
        */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link com.bradetro.fox.JpRadio.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.bradetro.fox.JpRadio:uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link com.bradetro.fox.JpRadio.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.bradetro.fox.JpRadio:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link com.bradetro.fox.JpRadio.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.bradetro.fox.JpRadio:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link com.bradetro.fox.JpRadio.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.bradetro.fox.JpRadio:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link com.bradetro.fox.JpRadio.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.bradetro.fox.JpRadio:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link com.bradetro.fox.JpRadio.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.bradetro.fox.JpRadio:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link com.bradetro.fox.JpRadio.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.bradetro.fox.JpRadio:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link com.bradetro.fox.JpRadio.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.bradetro.fox.JpRadio:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
    };
}
