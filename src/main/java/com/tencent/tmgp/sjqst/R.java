package com.tencent.tmgp.sjqst;

public final class R {
    public static final class anim {
        public static final int mobvista_reward_activity_open = 0x7f010000;
        public static final int mobvista_reward_activity_stay = 0x7f010001;
    }
    public static final class attr {
        public static final int adSize = 0x7f020000;

        public static final int adSizes = 0x7f020001;

        public static final int adUnitId = 0x7f020002;

        public static final int alignmentMode = 0x7f020003;

        public static final int circleCrop = 0x7f020004;

        public static final int columnCount = 0x7f020005;

        public static final int columnOrderPreserved = 0x7f020006;

        public static final int imageAspectRatio = 0x7f020007;

        public static final int layout_column = 0x7f020008;

        public static final int layout_columnSpan = 0x7f020009;

        public static final int layout_columnWeight = 0x7f02000a;

        public static final int layout_gravity = 0x7f02000b;

        public static final int layout_row = 0x7f02000c;

        public static final int layout_rowSpan = 0x7f02000d;

        public static final int layout_rowWeight = 0x7f02000e;

        public static final int orientation = 0x7f02000f;

        public static final int rowCount = 0x7f020010;

        public static final int rowOrderPreserved = 0x7f020011;

        public static final int scopeUris = 0x7f020012;

        public static final int useDefaultMargins = 0x7f020013;

    }
    public static final class color {
        public static final int login_way_txt_black=0x7f030000;
        public static final int login_way_txt_gray=0x7f030001;
        public static final int login_way_txt_white=0x7f030002;
        public static final int trans=0x7f030003;
        public static final int zy_colorAccent=0x7f030004;
        public static final int zy_colorPrimary=0x7f030005;
        public static final int zy_colorPrimaryDark=0x7f030006;
    }
    public static final class drawable {
        public static final int app_icon=0x7f040000;
        public static final int bdp_bg_white_round_border=0x7f040001;
        public static final int bdp_bg_white_round_qq=0x7f040002;
        public static final int bdp_bg_white_round_wx=0x7f040003;
        public static final int choose_dialog=0x7f040004;
        public static final int fragment_channel_back=0x7f040005;
        public static final int fragment_channel_check=0x7f040006;
        public static final int fragment_channel_close=0x7f040007;
        public static final int fragment_channel_uncheck=0x7f040008;
        public static final int ic_launcher_1=0x7f040009;
        public static final int pay_webview_back=0x7f04000a;
        public static final int qq_btn=0x7f04000b;
        public static final int weixin_btn=0x7f04000c;
        public static final int yw_game_float_menu_bg=0x7f04000d;
        public static final int yw_game_logo=0x7f04000e;
        public static final int yw_game_menu_black_bg=0x7f04000f;
        public static final int yw_image_float_logo=0x7f040010;
        public static final int yw_menu_account=0x7f040011;
        public static final int yw_menu_fb=0x7f040012;
        public static final int yw_menu_msg=0x7f040013;
        public static final int ywgame_floatmenu_gift=0x7f040014;
        public static final int ywgame_floatmenu_user=0x7f040015;
        public static final int yyb_qq=0x7f040016;
        public static final int yyb_weixin=0x7f040017;

    }
    public static final class id {
        public static final int account_test=0x7f050000;
        public static final int alignBounds=0x7f050001;
        public static final int alignMargins=0x7f050002;
        public static final int bottom=0x7f050003;
        public static final int button1=0x7f050004;
        public static final int button2=0x7f050005;
        public static final int button3 = 0x7f050006;
        public static final int button4 = 0x7f050007;
        public static final int center = 0x7f050008;
        public static final int center_horizontal = 0x7f050009;
        public static final int center_vertical = 0x7f05000a;
        public static final int clip_horizontal=0x7f05000b;
        public static final int clip_vertical = 0x7f05000c;
        public static final int editText1=0x7f05000d;
        public static final int editText2=0x7f05000e;
        public static final int editText4=0x7f05000f;
        public static final int end=0x7f050010;
        public static final int fill=0x7f050011;
        public static final int fill_horizontal=0x7f050012;
        public static final int fill_vertical=0x7f050013;
        public static final int horizontal=0x7f050014;
        public static final int left=0x7f050015;
        public static final int login_photo_name=0x7f050016;
        public static final int login_pic=0x7f050017;
        public static final int login_source_lay = 0x7f050018;
        public static final int login_test = 0x7f050019;
        public static final int login_way_list = 0x7f05001a;
        public static final int logo = 0x7f05001b;
        public static final int logout_back_cancel = 0x7f05001c;
        public static final int logout_back_config = 0x7f05001d;
        public static final int logout_tips_cancel = 0x7f05001e;
        public static final int logout_tips_config = 0x7f05001f;
        public static final int logout_title=0x7f050020;
        public static final int logout_txt=0x7f050021;
        public static final int ly_login=0x7f050022;
        public static final int ly_pay=0x7f050023;
        public static final int password_test=0x7f050024;
        public static final int right=0x7f050025;
        public static final int start=0x7f050026;
        public static final int textView1=0x7f050027;
        public static final int textView2 = 0x7f050028;
        public static final int textView3 = 0x7f050029;
        public static final int textView4 = 0x7f05002a;
        public static final int textView5 = 0x7f05002b;
        public static final int top = 0x7f05002c;
        public static final int vertical=0x7f05002d;
    }
    public static final class layout {
        public static final int activity_test_login=0x7f060000;
        public static final int activity_test_sdk=0x7f060001;
        public static final int dialog_choose_login_way = 0x7f060002;
        public static final int layout_menu_left=0x7f060003;
        public static final int layout_menu_logo=0x7f060004;
        public static final int layout_menu_right=0x7f060005;
        public static final int pack_view=0x7f060006;
        public static final int third_login_item=0x7f060007;

    }
    public static final class string {
        public static final int app_id = 0x7f070000;
        public static final int app_name = 0x7f070001;
        public static final int back_cancel = 0x7f070002;
        public static final int back_config = 0x7f070003;
        public static final int back_content = 0x7f070004;
        public static final int back_title= 0x7f070005;
        public static final int google_app_id = 0x7f070006;
        public static final int qq_login_way = 0x7f070007;
        public static final int t = 0x7f070008;
        public static final int wx_login_way = 0x7f070009;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
        public static final int BaseUnityTheme = 0x7f080002;
        public static final int Theme_Transparent = 0x7f080003;
        public static final int UnityThemeSelector = 0x7f080004;
        public static final int UnityThemeSelector_Translucent = 0x7f080005;
        public static final int ZY_Transparent= 0x7f080006;
    }

    public static final class styleable {
        public static final int[] GridLayout = {
                0x7f020003, 0x7f020005, 0x7f020006, 0x7f02000f,
                0x7f020010, 0x7f020011, 0x7f020013
        };
        public static final int GridLayout_alignmentMode = 0;
        public static final int GridLayout_columnCount = 1;
        public static final int GridLayout_columnOrderPreserved = 2;
        public static final int GridLayout_orientation = 3;
        public static final int GridLayout_rowCount = 4;
        public static final int GridLayout_rowOrderPreserved = 5;
        public static final int GridLayout_useDefaultMargins = 6;
        public static final int[] GridLayout_Layout = {
                16842996, 16842997, 16842998, 16842999,
                16843000, 16843001, 16843002, 0x7f020008,
                0x7f020009, 0x7f02000a, 0x7f02000b, 0x7f02000c,
                0x7f02000d, 0x7f02000e
        };
        public static final int GridLayout_Layout_android_layout_height = 1;
        public static final int GridLayout_Layout_android_layout_margin = 2;
        public static final int GridLayout_Layout_android_layout_marginBottom = 6;
        public static final int GridLayout_Layout_android_layout_marginLeft = 3;
        public static final int GridLayout_Layout_android_layout_marginRight = 5;
        public static final int GridLayout_Layout_android_layout_marginTop = 4;
        public static final int GridLayout_Layout_android_layout_width = 0;
        public static final int GridLayout_Layout_layout_column = 7;
        public static final int GridLayout_Layout_layout_columnSpan = 8;
        public static final int GridLayout_Layout_layout_columnWeight = 9;
        public static final int GridLayout_Layout_layout_gravity = 10;
        public static final int GridLayout_Layout_layout_row = 11;
        public static final int GridLayout_Layout_layout_rowSpan = 12;
        public static final int GridLayout_Layout_layout_rowWeight = 13;
    }
}
