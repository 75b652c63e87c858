package com.beldazo.lucky;

public final class R {
    private R() {}

    public static final class color {
        public static int baise = 0x7f060021;
        public static int baise_endcolor = 0x7f060022;
        public static int bilvse = 0x7f060023;
        public static int bilvse_endcolor = 0x7f060024;
        public static int bohelvse = 0x7f060026;
        public static int bohelvse_endcolor = 0x7f060027;
        public static int chenghongse = 0x7f060036;
        public static int chenghongse_endcolor = 0x7f060037;
        public static int chengse = 0x7f060038;
        public static int chengse_endcolor = 0x7f060039;
        public static int danlanse = 0x7f060045;
        public static int danlanse_endcolor = 0x7f060046;
        public static int danzise = 0x7f060047;
        public static int danzise_endcolor = 0x7f060048;
        public static int fenhongse = 0x7f06004f;
        public static int fenhongse_endcolor = 0x7f060050;
        public static int fense = 0x7f060051;
        public static int fense_endcolor = 0x7f060052;
        public static int heise = 0x7f06007d;
        public static int heise_endcolor = 0x7f06007e;
        public static int hongse = 0x7f060081;
        public static int hongse_endcolor = 0x7f060082;
        public static int huangse = 0x7f060083;
        public static int huangse_endcolor = 0x7f060084;
        public static int huise = 0x7f060085;
        public static int huise_endcolor = 0x7f060086;
        public static int jinse = 0x7f060087;
        public static int jinse_endcolor = 0x7f060088;
        public static int kaqise = 0x7f060089;
        public static int kaqise_endcolor = 0x7f06008a;
        public static int lanse = 0x7f06008b;
        public static int lanse_endcolor = 0x7f06008c;
        public static int lvse = 0x7f06008d;
        public static int lvse_endcolor = 0x7f06008e;
        public static int naibaise = 0x7f06009b;
        public static int naibaise_endcolor = 0x7f06009c;
        public static int qianlanse = 0x7f0600a9;
        public static int qianlanse_endcolor = 0x7f0600aa;
        public static int qianzise = 0x7f0600ab;
        public static int qianzise_endcolor = 0x7f0600ac;
        public static int qingse = 0x7f0600ad;
        public static int qingse_endcolor = 0x7f0600ae;
        public static int shenhongse = 0x7f0600b5;
        public static int shenhongse_endcolor = 0x7f0600b6;
        public static int shenlanse = 0x7f0600b7;
        public static int shenlanse_endcolor = 0x7f0600b8;
        public static int shenlvse = 0x7f0600b9;
        public static int shenlvse_endcolor = 0x7f0600ba;
        public static int yinse = 0x7f0600c3;
        public static int yinse_endcolor = 0x7f0600c4;
        public static int zise = 0x7f0600c5;
        public static int zise_endcolor = 0x7f0600c6;
        public static int zongse = 0x7f0600c7;
        public static int zongse_endcolor = 0x7f0600c8;

        private color() {}
    }

    public static final class drawable {
        public static int bar_background = 0x7f08005b;
        public static int bar_gradient_blue = 0x7f08005c;
        public static int bar_gradient_green = 0x7f08005d;
        public static int bar_gradient_red = 0x7f08005e;
        public static int bar_gradient_yellow = 0x7f08005f;
        public static int bar_progress_drawable = 0x7f080060;
        public static int big_widget_bg = 0x7f080061;
        public static int card_ji_black = 0x7f08006a;
        public static int card_ji_white = 0x7f08006b;
        public static int card_yi_black = 0x7f08006c;
        public static int card_yi_white = 0x7f08006d;
        public static int chariyun_background = 0x7f08006e;
        public static int chu_xing_ji = 0x7f08006f;
        public static int chu_xing_shen = 0x7f080070;
        public static int chu_xing_yi = 0x7f080071;
        public static int color_ji_baise = 0x7f080072;
        public static int color_ji_bilvse = 0x7f080073;
        public static int color_ji_bohelvse = 0x7f080074;
        public static int color_ji_chenghongse = 0x7f080075;
        public static int color_ji_chengse = 0x7f080076;
        public static int color_ji_fenhongse = 0x7f080077;
        public static int color_ji_heise = 0x7f080078;
        public static int color_ji_hongse = 0x7f080079;
        public static int color_ji_huangse = 0x7f08007a;
        public static int color_ji_huise = 0x7f08007b;
        public static int color_ji_jinse = 0x7f08007c;
        public static int color_ji_kaqise = 0x7f08007d;
        public static int color_ji_lanse = 0x7f08007e;
        public static int color_ji_lvse = 0x7f08007f;
        public static int color_ji_naibaise = 0x7f080080;
        public static int color_ji_qianlanse = 0x7f080081;
        public static int color_ji_qianzise = 0x7f080082;
        public static int color_ji_qingse = 0x7f080083;
        public static int color_ji_shenhongse = 0x7f080084;
        public static int color_ji_shenlanse = 0x7f080085;
        public static int color_ji_shenlvse = 0x7f080086;
        public static int color_ji_yinse = 0x7f080087;
        public static int color_ji_zise = 0x7f080088;
        public static int color_ji_zongse = 0x7f080089;
        public static int color_yi_baise = 0x7f08008a;
        public static int color_yi_bilvse = 0x7f08008b;
        public static int color_yi_bohelvse = 0x7f08008c;
        public static int color_yi_chenghongse = 0x7f08008d;
        public static int color_yi_chengse = 0x7f08008e;
        public static int color_yi_fenhongse = 0x7f08008f;
        public static int color_yi_heise = 0x7f080090;
        public static int color_yi_hongse = 0x7f080091;
        public static int color_yi_huangse = 0x7f080092;
        public static int color_yi_huise = 0x7f080093;
        public static int color_yi_jinse = 0x7f080094;
        public static int color_yi_kaqise = 0x7f080095;
        public static int color_yi_lanse = 0x7f080096;
        public static int color_yi_lvse = 0x7f080097;
        public static int color_yi_naibaise = 0x7f080098;
        public static int color_yi_qianlanse = 0x7f080099;
        public static int color_yi_qianzise = 0x7f08009a;
        public static int color_yi_qingse = 0x7f08009b;
        public static int color_yi_shenhongse = 0x7f08009c;
        public static int color_yi_shenlanse = 0x7f08009d;
        public static int color_yi_shenlvse = 0x7f08009e;
        public static int color_yi_yinse = 0x7f08009f;
        public static int color_yi_zise = 0x7f0800a0;
        public static int color_yi_zongse = 0x7f0800a1;
        public static int da_xiao_hao = 0x7f0800b5;
        public static int icon_arrow_right_white = 0x7f0800de;
        public static int icon_back = 0x7f0800df;
        public static int icon_chuxing = 0x7f0800e0;
        public static int icon_selected = 0x7f0800e1;
        public static int icon_unselect = 0x7f0800e2;
        public static int icon_yi_caiwei = 0x7f0800e3;
        public static int icon_yi_food = 0x7f0800e4;
        public static int icon_yi_weizhi = 0x7f0800e5;
        public static int icon_yi_yanse = 0x7f0800e6;
        public static int launch_background = 0x7f0800e8;
        public static int login_bg_white = 0x7f0800e9;
        public static int login_btn_black = 0x7f0800ea;
        public static int widget_background = 0x7f080110;
        public static int widget_background_baise = 0x7f080111;
        public static int widget_background_bilvse = 0x7f080112;
        public static int widget_background_bohelvse = 0x7f080113;
        public static int widget_background_chenghongse = 0x7f080114;
        public static int widget_background_chengse = 0x7f080115;
        public static int widget_background_danlanse = 0x7f080116;
        public static int widget_background_danzise = 0x7f080117;
        public static int widget_background_fenhongse = 0x7f080118;
        public static int widget_background_fense = 0x7f080119;
        public static int widget_background_heise = 0x7f08011a;
        public static int widget_background_hongse = 0x7f08011b;
        public static int widget_background_huangse = 0x7f08011c;
        public static int widget_background_huise = 0x7f08011d;
        public static int widget_background_jinse = 0x7f08011e;
        public static int widget_background_kaqise = 0x7f08011f;
        public static int widget_background_lanse = 0x7f080120;
        public static int widget_background_lvse = 0x7f080121;
        public static int widget_background_naibaise = 0x7f080122;
        public static int widget_background_qianlanse = 0x7f080123;
        public static int widget_background_qianzise = 0x7f080124;
        public static int widget_background_qingse = 0x7f080125;
        public static int widget_background_shenhongse = 0x7f080126;
        public static int widget_background_shenlanse = 0x7f080127;
        public static int widget_background_shenlvse = 0x7f080128;
        public static int widget_background_yinse = 0x7f080129;
        public static int widget_background_zise = 0x7f08012a;
        public static int widget_background_zongse = 0x7f08012b;
        public static int widget_bg_cover_big = 0x7f08012c;
        public static int widget_big_background_1 = 0x7f08012d;
        public static int widget_preview_big = 0x7f08012e;
        public static int widget_preview_middle = 0x7f08012f;
        public static int widget_preview_small = 0x7f080130;
        public static int widget_zi_middle = 0x7f080131;
        public static int widget_zi_small = 0x7f080132;

        private drawable() {}
    }

    public static final class id {
        public static int bar_bg_1 = 0x7f090048;
        public static int bar_bg_2 = 0x7f090049;
        public static int bar_bg_3 = 0x7f09004a;
        public static int bar_bg_4 = 0x7f09004b;
        public static int bar_container = 0x7f09004c;
        public static int bar_fill_1 = 0x7f09004d;
        public static int bar_fill_2 = 0x7f09004e;
        public static int bar_fill_3 = 0x7f09004f;
        public static int bar_fill_4 = 0x7f090050;
        public static int bar_frame_1 = 0x7f090051;
        public static int bar_frame_2 = 0x7f090052;
        public static int bar_frame_3 = 0x7f090053;
        public static int bar_frame_4 = 0x7f090054;
        public static int bar_item_1 = 0x7f090055;
        public static int bar_item_2 = 0x7f090056;
        public static int bar_item_3 = 0x7f090057;
        public static int bar_item_4 = 0x7f090058;
        public static int bar_name_1 = 0x7f090059;
        public static int bar_name_2 = 0x7f09005a;
        public static int bar_name_3 = 0x7f09005b;
        public static int bar_name_4 = 0x7f09005c;
        public static int bar_percentage_1 = 0x7f09005d;
        public static int bar_percentage_2 = 0x7f09005e;
        public static int bar_percentage_3 = 0x7f09005f;
        public static int bar_percentage_4 = 0x7f090060;
        public static int column_1 = 0x7f0900d2;
        public static int column_2 = 0x7f0900d3;
        public static int column_3 = 0x7f0900d4;
        public static int column_4 = 0x7f0900d5;
        public static int icon_1_1 = 0x7f0902ed;
        public static int icon_1_2 = 0x7f0902ee;
        public static int icon_1_3 = 0x7f0902ef;
        public static int icon_1_4 = 0x7f0902f0;
        public static int iv_arrow_right = 0x7f0902f9;
        public static int iv_chuxing = 0x7f0902fa;
        public static int iv_da_xiao_hao = 0x7f0902fb;
        public static int iv_ji = 0x7f0902fc;
        public static int iv_xueguang = 0x7f0902fd;
        public static int iv_yi = 0x7f0902fe;
        public static int ll_cha_ri_yun = 0x7f090305;
        public static int ll_chuxing = 0x7f090306;
        public static int ll_da_xiao_hao = 0x7f090307;
        public static int ll_first_line = 0x7f090308;
        public static int ll_ji = 0x7f090309;
        public static int ll_second_line = 0x7f09030a;
        public static int ll_xueguang = 0x7f09030b;
        public static int ll_yi = 0x7f09030c;
        public static int spacing_view = 0x7f090349;
        public static int text_2_1 = 0x7f09036d;
        public static int text_2_2 = 0x7f09036e;
        public static int text_2_3 = 0x7f09036f;
        public static int text_2_4 = 0x7f090370;
        public static int text_3_1 = 0x7f090371;
        public static int text_3_2 = 0x7f090372;
        public static int text_3_3 = 0x7f090373;
        public static int text_3_4 = 0x7f090374;
        public static int text_4_1 = 0x7f090375;
        public static int text_4_2 = 0x7f090376;
        public static int text_4_3 = 0x7f090377;
        public static int text_4_4 = 0x7f090378;
        public static int text_5_1 = 0x7f090379;
        public static int text_5_2 = 0x7f09037a;
        public static int text_5_3 = 0x7f09037b;
        public static int text_5_4 = 0x7f09037c;
        public static int tv_cha_ri_yun = 0x7f090389;
        public static int tv_chuxing = 0x7f09038a;
        public static int tv_da_xiao_hao = 0x7f09038b;
        public static int tv_ji = 0x7f09038c;
        public static int tv_name = 0x7f09038d;
        public static int tv_score = 0x7f09038e;
        public static int tv_score_text = 0x7f09038f;
        public static int tv_title = 0x7f090390;
        public static int tv_xueguang = 0x7f090391;
        public static int tv_yi = 0x7f090392;
        public static int view_ji_color = 0x7f09039b;
        public static int view_yi_color = 0x7f0903a1;
        public static int widget_root = 0x7f0903a4;

        private id() {}
    }

    public static final class layout {
        public static int bar_chart_item = 0x7f0c001c;
        public static int bar_chart_spacing = 0x7f0c001d;
        public static int home_widget_layout_big = 0x7f0c0271;
        public static int home_widget_layout_middle = 0x7f0c0272;
        public static int home_widget_layout_preview = 0x7f0c0273;
        public static int home_widget_layout_small = 0x7f0c0274;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f0f0030;
        public static int widget_description = 0x7f0f00b8;
        public static int widget_name = 0x7f0f00b9;
        public static int widget_name_big = 0x7f0f00ba;
        public static int widget_name_small = 0x7f0f00bb;

        private string() {}
    }

    public static final class style {
        public static int LaunchTheme = 0x7f1000c5;
        public static int NormalTheme = 0x7f1000c6;
        public static int Widget_FiveFour_Text = 0x7f1001a9;

        private style() {}
    }

    public static final class xml {
        public static int home_widget_info = 0x7f120003;
        public static int home_widget_info_big = 0x7f120004;
        public static int home_widget_info_small = 0x7f120005;

        private xml() {}
    }
}
