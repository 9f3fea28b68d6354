package com.bradeza.flcsdroid;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        public static final int useViewLifecycle=0x7f01000d;
        public static final int cameraTargetLat=0x7f010003;
        public static final int cameraZoom=0x7f010006;
        public static final int uiRotateGestures=0x7f010008;
        public static final int title2=0x7f010000;
        public static final int zOrderOnTop=0x7f01000e;
        public static final int uiScrollGestures=0x7f010009;
        public static final int cameraBearing=0x7f010002;
        public static final int cameraTilt=0x7f010005;
        public static final int uiCompass=0x7f010007;
        public static final int cameraTargetLng=0x7f010004;
        public static final int uiZoomControls=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000a;
        public static final int mapType=0x7f010001;
        public static final int uiZoomGestures=0x7f01000c;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f090000;
        public static final int ga_reportUncaughtExceptions=0x7f090001;
    }
    public static final class color {
        public static final int actionbar_background_end=0x7f040003;
        public static final int tabDark=0x7f040011;
        public static final int actionbar_background_item_pressed_end=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f040013;
        public static final int actionbar_title=0x7f040001;
        public static final int actionbar_background_start=0x7f040002;
        public static final int common_signin_btn_light_text_disabled=0x7f04000c;
        public static final int common_action_bar_splitter=0x7f04000f;
        public static final int common_signin_btn_light_text_pressed=0x7f04000b;
        public static final int common_signin_btn_dark_text_disabled=0x7f040008;
        public static final int common_signin_btn_default_background=0x7f04000e;
        public static final int actionbar_background_item_pressed_start=0x7f040004;
        public static final int common_signin_btn_light_text_default=0x7f04000a;
        public static final int tabTransparent=0x7f040012;
        public static final int tabMedium=0x7f040010;
        public static final int actionbar_separator=0x7f040000;
        public static final int common_signin_btn_dark_text_default=0x7f040006;
        public static final int common_signin_btn_dark_text_pressed=0x7f040007;
        public static final int common_signin_btn_dark_text_focused=0x7f040009;
        public static final int common_signin_btn_light_text_focused=0x7f04000d;
        public static final int common_signin_btn_text_light=0x7f040014;
    }
    public static final class dimen {
        public static final int actionbar_height=0x7f050000;
        public static final int tab_space_bottom_line=0x7f050007;
        public static final int actionbar_item_height=0x7f050001;
        public static final int actionbar_item_width=0x7f050002;
        public static final int corner_radius=0x7f050003;
        public static final int tab_space_plus1=0x7f050006;
        public static final int tab_space=0x7f050005;
        public static final int tab_space_unselected_top=0x7f050008;
        public static final int tab_space_top=0x7f050004;
    }
    public static final class drawable {
        public static final int ic_title_share_default=0x7f02003b;
        public static final int lancialogo=0x7f02003d;
        public static final int tab_unselected=0x7f020059;
        public static final int vesti_selected=0x7f02005c;
        public static final int social_share=0x7f020050;
        public static final int actionbar_btn_normal=0x7f020004;
        public static final int gradient_bg_hover=0x7f020033;
        public static final int human_pin=0x7f020036;
        public static final int car_normal=0x7f02000f;
        public static final int tab_selected=0x7f020058;
        public static final int vesti_normal=0x7f02005b;
        public static final int ic_title_export_default=0x7f020039;
        public static final int adresa=0x7f020006;
        public static final int gradient_bg=0x7f020032;
        public static final int tab_indicator=0x7f020052;
        public static final int app_background=0x7f020008;
        public static final int odrzavanje_selected=0x7f020047;
        public static final int flcsforum=0x7f02002f;
        public static final int home_selected=0x7f020035;
        public static final int bar4=0x7f02000d;
        public static final int content_email=0x7f02002a;
        public static final int flcsra=0x7f020030;
        public static final int delovi=0x7f02002b;
        public static final int navigation_back=0x7f020044;
        public static final int common_signin_btn_text_focus_light=0x7f020023;
        public static final int fiatlogo=0x7f02002d;
        public static final int list_selector=0x7f02003e;
        public static final int servis=0x7f02004f;
        public static final int common_signin_btn_text_disabled_dark=0x7f02001e;
        public static final int action_about=0x7f020000;
        public static final int loading=0x7f02003f;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02001f;
        public static final int common_signin_btn_text_light=0x7f020024;
        public static final int bar=0x7f02000c;
        public static final int push_pin=0x7f02004b;
        public static final int common_signin_btn_text_dark=0x7f02001d;
        public static final int promo_normal=0x7f020048;
        public static final int common_signin_btn_text_normal_light=0x7f020026;
        public static final int promo_selectedl=0x7f02004a;
        public static final int navigation_previous_item=0x7f020045;
        public static final int actionbar_back_indicator=0x7f020001;
        public static final int alfalogo=0x7f020007;
        public static final int common_signin_btn_icon_dark=0x7f020011;
        public static final int common_signin_btn_text_disabled_light=0x7f020021;
        public static final int common_signin_btn_text_normal_dark=0x7f020025;
        public static final int ic_title_back_default=0x7f020038;
        public static final int common_signin_btn_text_focus_dark=0x7f020022;
        public static final int tab_odrzavanje=0x7f020054;
        public static final int arrowup=0x7f02000b;
        public static final int fon=0x7f020031;
        public static final int icon=0x7f02003c;
        public static final int home_normal=0x7f020034;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020014;
        public static final int actionbar_background=0x7f020002;
        public static final int bekgraund=0x7f02000e;
        public static final int sajtl=0x7f02004c;
        public static final int tab_modeli=0x7f020053;
        public static final int common_signin_btn_text_pressed_dark=0x7f020027;
        public static final int search_normal=0x7f02004d;
        public static final int odrzavanje_normal=0x7f020046;
        public static final int car_selected=0x7f020010;
        public static final int common_signin_btn_icon_light=0x7f020018;
        public static final int common_signin_btn_icon_disabled_light=0x7f020015;
        public static final int arrowdown=0x7f02000a;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020020;
        public static final int fiatprologo=0x7f02002e;
        public static final int tab_promocije=0x7f020056;
        public static final int location_directions=0x7f020040;
        public static final int common_signin_btn_icon_focus_dark=0x7f020016;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020012;
        public static final int content_edit=0x7f020029;
        public static final int tab_vesti=0x7f02005a;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020013;
        public static final int ic_title_home_default=0x7f02003a;
        public static final int tab_search=0x7f020057;
        public static final int common_signin_btn_icon_focus_light=0x7f020017;
        public static final int location_web_site=0x7f020042;
        public static final int promo_selected=0x7f020049;
        public static final int actionbar_btn=0x7f020003;
        public static final int location_home=0x7f020041;
        public static final int device_access_call=0x7f02002c;
        public static final int search_selected=0x7f02004e;
        public static final int tab_press=0x7f020055;
        public static final int actionbar_btn_pressed=0x7f020005;
        public static final int common_signin_btn_icon_pressed_light=0x7f02001c;
        public static final int mejl=0x7f020043;
        public static final int arrow=0x7f020009;
        public static final int common_signin_btn_text_pressed_light=0x7f020028;
        public static final int tab_focus=0x7f020051;
        public static final int common_signin_btn_icon_normal_light=0x7f02001a;
        public static final int common_signin_btn_icon_normal_dark=0x7f020019;
        public static final int ic_launcher=0x7f020037;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02001b;
    }
    public static final class id {
        public static final int screen=0x7f080005;
        public static final int actionbar_home_bg=0x7f080008;
        public static final int map=0x7f080038;
        public static final int title=0x7f080042;
        public static final int actionbar_home_btn=0x7f080009;
        public static final int menu_o_aplikaciji=0x7f080046;
        public static final int slideButton=0x7f080011;
        public static final int SlidingDrawer=0x7f08000f;
        public static final int mapServis=0x7f080040;
        public static final int actionbar_title=0x7f08000d;
        public static final int imageView2=0x7f080029;
        public static final int actionbar_actions=0x7f08000b;
        public static final int Button02=0x7f080013;
        public static final int mapholder=0x7f08003f;
        public static final int normal=0x7f080001;
        public static final int ibAlfa=0x7f080025;
        public static final int imageView1=0x7f080015;
        public static final int lvPromocije=0x7f080037;
        public static final int lvOvlasceni=0x7f08002f;
        public static final int hybrid=0x7f080004;
        public static final int ivSlikaVest=0x7f080035;
        public static final int actionbar_home=0x7f080006;
        public static final int actionbar_home_logo=0x7f080007;
        public static final int ivFiat3=0x7f080020;
        public static final int ivFiat5=0x7f080022;
        public static final int terrain=0x7f080003;
        public static final int ivFiat1=0x7f08001b;
        public static final int ibFiatpro=0x7f080026;
        public static final int menu_FLCS_forum=0x7f080044;
        public static final int scrollView1=0x7f08001a;
        public static final int tvText=0x7f08001d;
        public static final int ivFiat4=0x7f080021;
        public static final int btPonovo=0x7f080027;
        public static final int actionbar_progress=0x7f08000c;
        public static final int tvText2=0x7f08001f;
        public static final int actionbar_home_is_back=0x7f08000a;
        public static final int ibDelovi=0x7f08002e;
        public static final int ivFiat2=0x7f08001e;
        public static final int toastText1=0x7f080016;
        public static final int contentLayout=0x7f080010;
        public static final int Button01=0x7f080012;
        public static final int toast_layout_root=0x7f080014;
        public static final int ImageView02=0x7f080033;
        public static final int lvVesti=0x7f080043;
        public static final int menu_FLCS_RA=0x7f080045;
        public static final int none=0x7f080000;
        public static final int ibFiat=0x7f080023;
        public static final int ibServis=0x7f08002d;
        public static final int ibLancia=0x7f080024;
        public static final int actionbar_item=0x7f08000e;
        public static final int satellite=0x7f080002;
        public static final int toastText6=0x7f080017;
        public static final int ivModel=0x7f08002b;
        public static final int tvNaziv=0x7f08002c;
        public static final int ivAdresa=0x7f08003a;
        public static final int toastText5=0x7f080018;
        public static final int tableRow5=0x7f080039;
        public static final int actionbar=0x7f080019;
        public static final int tvUvod=0x7f08001c;
        public static final int tvAdresa=0x7f080030;
        public static final int tvTekst=0x7f08002a;
        public static final int lvModeli=0x7f080028;
        public static final int tvTel2=0x7f08003c;
        public static final int tvTel1=0x7f08003b;
        public static final int tvSajt=0x7f08003e;
        public static final int tvMejl=0x7f08003d;
        public static final int icon=0x7f080041;
        public static final int tvDatum=0x7f080036;
        public static final int tvTel=0x7f080032;
        public static final int tvNaslov=0x7f080034;
        public static final int tvOpis=0x7f080031;
    }
    public static final class layout {
        public static final int vest=0x7f030011;
        public static final int vesti=0x7f030012;
        public static final int vesti_row=0x7f030013;
        public static final int servis=0x7f03000f;
        public static final int odrzavanje=0x7f030008;
        public static final int modeli_list=0x7f030006;
        public static final int modeli_row=0x7f030007;
        public static final int ovlasceni_row=0x7f03000a;
        public static final int model=0x7f030004;
        public static final int actionbar_item=0x7f030001;
        public static final int actionbar=0x7f030000;
        public static final int rutado=0x7f03000e;
        public static final int tab_indicator=0x7f030010;
        public static final int activity_main=0x7f030002;
        public static final int modeli=0x7f030005;
        public static final int promocija=0x7f03000b;
        public static final int promocije=0x7f03000c;
        public static final int promocije_row=0x7f03000d;
        public static final int ovlasceni=0x7f030009;
        public static final int custom_toast2=0x7f030003;
    }
    public static final class menu {
        public static final int activity_main=0x7f0a0000;
    }
    public static final class string {
        public static final int common_signin_button_text_long=0x7f060011;
        public static final int app_name=0x7f060001;
        public static final int auth_client_play_services_err_notification_msg=0x7f060016;
        public static final int common_google_play_services_enable_button=0x7f060009;
        public static final int auth_client_needs_installation_title=0x7f060014;
        public static final int hello_world=0x7f060019;
        public static final int common_google_play_services_unknown_issue=0x7f06000c;
        public static final int common_google_play_services_enable_text=0x7f060008;
        public static final int auth_client_needs_enabling_title=0x7f060013;
        public static final int common_google_play_services_update_button=0x7f06000f;
        public static final int auth_client_requested_by_msg=0x7f060017;
        public static final int common_google_play_services_install_title=0x7f060003;
        public static final int common_signin_button_text=0x7f060010;
        public static final int common_google_play_services_update_title=0x7f06000a;
        public static final int hello=0x7f060000;
        public static final int common_google_play_services_install_text_tablet=0x7f060005;
        public static final int map_api=0x7f06001c;
        public static final int menu_settings=0x7f06001a;
        public static final int auth_client_using_bad_version_title=0x7f060012;
        public static final int auth_client_needs_update_title=0x7f060015;
        public static final int common_google_play_services_unsupported_text=0x7f06000e;
        public static final int common_google_play_services_unsupported_title=0x7f06000d;
        public static final int common_google_play_services_install_button=0x7f060006;
        public static final int actionbar_activity_not_found=0x7f060002;
        public static final int o_programu=0x7f06001b;
        public static final int common_google_play_services_install_text_phone=0x7f060004;
        public static final int ga_trackingId=0x7f060018;
        public static final int common_google_play_services_enable_title=0x7f060007;
        public static final int common_google_play_services_update_text=0x7f06000b;
    }
    public static final class style {
        public static final int ActionBar=0x7f070000;
        public static final int ActionBarItem=0x7f070001;
        public static final int ActionBarHomeItem=0x7f070002;
        public static final int ActionBarHomeLogo=0x7f070003;
        public static final int ActionBarProgressBar=0x7f070004;
        public static final int AppBaseTheme=0x7f070005;
        public static final int AppTheme=0x7f070006;
    }
    public static final class styleable {
        public static final int[] MapAttrs = {
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e
        };
        /**
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ActionBar_title2 com.bradeza.flcsdroid:title2}</code></td><td></td></tr>
           </table>

           @see #ActionBar_title2
         */
        public static final int[] ActionBar = {
            0x7f010000
        };
        /**
          <p>This symbol is the offset where the {@link com.bradeza.flcsdroid.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.bradeza.flcsdroid:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link com.bradeza.flcsdroid.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.bradeza.flcsdroid:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link com.bradeza.flcsdroid.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.bradeza.flcsdroid:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
        /**
          <p>This symbol is the offset where the {@link com.bradeza.flcsdroid.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.bradeza.flcsdroid:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link com.bradeza.flcsdroid.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.bradeza.flcsdroid:mapType
        */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link com.bradeza.flcsdroid.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.bradeza.flcsdroid:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link com.bradeza.flcsdroid.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.bradeza.flcsdroid:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link com.bradeza.flcsdroid.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.bradeza.flcsdroid:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link com.bradeza.flcsdroid.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.bradeza.flcsdroid:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link com.bradeza.flcsdroid.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.bradeza.flcsdroid:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link com.bradeza.flcsdroid.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.bradeza.flcsdroid:uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link com.bradeza.flcsdroid.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.bradeza.flcsdroid:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link com.bradeza.flcsdroid.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.bradeza.flcsdroid:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link com.bradeza.flcsdroid.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.bradeza.flcsdroid:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link com.bradeza.flcsdroid.R.attr#title2}
          attribute's value can be found in the {@link #ActionBar} array.

          @attr name com.bradeza.flcsdroid:title2
        */
        public static final int ActionBar_title2 = 0;
    }
}
