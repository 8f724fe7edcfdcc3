package com.landeza.integrate;

public final class R {

    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;

        public static final int AppTheme = 0x7f080001;

        public static final int Transparent = 0x7f080007;
    }

    public static final class string {
        public static final int app_name = 0x7f070001;

        public static final int back_cancel = 0x7f070002;

        public static final int back_config = 0x7f070003;

        public static final int back_content = 0x7f070004;

        public static final int back_title = 0x7f070005;

        public static final int qq_login_way = 0x7f070007;

        public static final int wx_login_way = 0x7f070009;
    }

    public static final class layout {
        public static final int activity_test_login = 0x7f060000;

        public static final int activity_test_sdk = 0x7f060001;

        public static final int dialog_choose_login_way = 0x7f060002;

        public static final int layout_menu_left = 0x7f060003;

        public static final int layout_menu_logo = 0x7f060004;

        public static final int layout_menu_right = 0x7f060005;

        public static final int pack_view = 0x7f060006;

        public static final int third_login_item = 0x7f060007;
    }

    public static final class id {
        public static final int account_test = 0x7f050000;

        public static final int button1 = 0x7f050004;

        public static final int button2 = 0x7f050005;

        public static final int button3 = 0x7f050006;

        public static final int button4 = 0x7f050007;

        public static final int editText1 = 0x7f05000d;

        public static final int editText2 = 0x7f05000e;

        public static final int editText4 = 0x7f05000f;

        public static final int login_photo_name = 0x7f050016;

        public static final int login_pic = 0x7f050017;

        public static final int login_source_lay = 0x7f050018;

        public static final int login_test = 0x7f050019;

        public static final int login_way_list = 0x7f05001a;

        public static final int logo = 0x7f05001b;

        public static final int logout_back_cancel = 0x7f05001c;

        public static final int logout_back_config = 0x7f05001d;

        public static final int logout_tips_cancel = 0x7f05001e;

        public static final int logout_tips_config = 0x7f05001f;

        public static final int logout_title = 0x7f050020;

        public static final int logout_txt = 0x7f050021;

        public static final int ly_login = 0x7f050022;

        public static final int ly_pay = 0x7f050023;

        public static final int password_test = 0x7f050024;

        public static final int textView1 = 0x7f050027;

        public static final int textView2 = 0x7f050028;

        public static final int textView3 = 0x7f050029;

        public static final int textView4 = 0x7f05002a;

        public static final int textView5 = 0x7f05002b;
    }

    public static final class drawable {
        public static final int bdp_bg_white_round_border = 0x7f040001;

        public static final int bdp_bg_white_round_qq = 0x7f040002;

        public static final int bdp_bg_white_round_wx = 0x7f040003;

        public static final int choose_dialog = 0x7f040004;

        public static final int fragment_channel_back = 0x7f040005;

        public static final int fragment_channel_check = 0x7f040006;

        public static final int fragment_channel_close = 0x7f040007;

        public static final int fragment_channel_one = 0x7f040018;

        public static final int fragment_channel_three = 0x7f040019;

        public static final int fragment_channel_two = 0x7f04001a;

        public static final int fragment_channel_uncheck = 0x7f040008;

        public static final int ic_launcher = 0x7f02000b;

        public static final int ic_launcher_1 = 0x7f02000c;

        public static final int qq_btn = 0x7f02003b;

        public static final int weixin_btn = 0x7f02003c;

        public static final int yw_game_float_menu_bg = 0x7f02003d;

        public static final int yw_game_logo = 0x7f02003e;

        public static final int yw_game_menu_black_bg = 0x7f02003f;

        public static final int yw_image_float_logo = 0x7f020040;

        public static final int yw_menu_account = 0x7f020041;

        public static final int yw_menu_fb = 0x7f020042;

        public static final int yw_menu_msg = 0x7f020043;

        public static final int ywgame_floatmenu_gift = 0x7f020044;

        public static final int ywgame_floatmenu_user = 0x7f020045;

        public static final int yyb_qq = 0x7f020046;

        public static final int yyb_weixin = 0x7f020047;
    }

    public static final class color {
        public static final int colorAccent = 0x7f030009;

        public static final int colorPrimary = 0x7f030007;

        public static final int colorPrimaryDark = 0x7f030008;

        public static final int login_way_txt_black = 0x7f030000;

        public static final int login_way_txt_gray = 0x7f030001;

        public static final int login_way_txt_white = 0x7f030002;

        public static final int trans = 0x7f030003;
    }
}
