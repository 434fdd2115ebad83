package com.koushikdutta.urlimageviewhelper;

/** Application resource IDs. */
public final class R {
    /**
     * Animation resources.
     */
    public static final class anim {
        public static final int zoomin=0x7f040000;
        public static final int zoomout=0x7f040001;
    }

    /**
     * Array resources.
     */
    public static final class array {
        public static final int UMageList=0x7f090000;
        public static final int UMgenderList=0x7f090001;
    }

    /**
     * Attribute resources.
     */
    public static final class attr {
    }

    /**
     * Color resources.
     */
    public static final class color {
        public static final int about_text_color=0x7f060016;
        public static final int caleder_green=0x7f060014;
        public static final int caleder_pink=0x7f060012;
        public static final int caleder_purple=0x7f060015;
        public static final int caleder_yellow=0x7f060013;
        /** 正文text的灰色 */
        public static final int content_color=0x7f060008;
        /** cycle开头的为app的大颜色，分为 red yellow green blue */
        public static final int cycle_red=0x7f06000b;
        public static final int cycle_red_light=0x7f06000c;
        public static final int cycle_yellow=0x7f06000d;
        public static final int cycle_green=0x7f06000e;
        public static final int cycle_green_light=0x7f06000f;
        public static final int cycle_blue=0x7f060010;
        /** 字体 */
        public static final int font_black=0x7f060011;
        public static final int rilibar_color=0x7f060017;
        public static final int rilibar_font_color=0x7f060018;
        /** 弹出窗的标题颜色 */
        public static final int dialog_title_blue=0x7f060002;
        public static final int deep_gray=0x7f060007;
        public static final int go_gray=0x7f060005;
        public static final int gray=0x7f060004;
        public static final int head_title=0x7f06000a;
        public static final int light_gray=0x7f060006;
        public static final int red=0x7f060009;
        public static final int text_num_gray=0x7f060001;
        public static final int transparent=0x7f060000;
        public static final int white=0x7f060003;
    }

    /**
     * Dimension resources.
     */
    public static final class dimen {
        public static final int cell_size=0x7f07000e;
        /** 小标题的字大小 */
        public static final int content_title=0x7f07000c;
        public static final int yiji_content=0x7f07000d;
        public static final int home_stage_title=0x7f07000a;
        /** 弹出框 */
        public static final int dialog_bottom_margin=0x7f070003;
        public static final int dialog_btn_close_right_margin=0x7f070004;
        public static final int dialog_btn_close_top_margin=0x7f070005;
        public static final int dialog_left_margin=0x7f070000;
        public static final int dialog_right_margin=0x7f070002;
        public static final int dialog_title_height=0x7f070007;
        public static final int dialog_title_logo_left_margin=0x7f070006;
        public static final int dialog_top_margin=0x7f070001;
        /** 文字 */
        public static final int nomal=0x7f070009;
        public static final int title=0x7f070008;
        public static final int week_size=0x7f07000f;
        public static final int rilibar_height=0x7f070010;
        public static final int setting_last_size=0x7f070011;
        /** home stage的文字大小 */
        public static final int home_stage_content=0x7f07000b;
    }

    /**
     * Drawable resources.
     */
    public static final class drawable {
        public static final int active_pink_point=0x7f020000;
        public static final int back_selector=0x7f020001;
        public static final int bai=0x7f020002;
        public static final int bg_box=0x7f020003;
        public static final int bg_box1=0x7f020004;
        public static final int bg_btn=0x7f020005;
        public static final int bg_content=0x7f020006;
        public static final int bg_delwords=0x7f020007;
        public static final int bg_delwords_nor=0x7f020008;
        public static final int bg_delwords_sel=0x7f020009;
        public static final int bg_title=0x7f02000a;
        public static final int bg_yuanjiao=0x7f02000b;
        public static final int bjp_bg=0x7f02000c;
        public static final int box_line=0x7f02000d;
        public static final int button_gray=0x7f02000e;
        public static final int button_green=0x7f02000f;
        public static final int button_kuang1_1=0x7f020010;
        public static final int button_kuang2_1=0x7f020011;
        public static final int button_refush=0x7f020012;
        public static final int click_button=0x7f020013;
        public static final int click_page_maru1=0x7f020014;
        public static final int click_page_maru2=0x7f020015;
        public static final int click_page_maru3=0x7f020016;
        public static final int close_normal=0x7f020017;
        public static final int close_press=0x7f020018;
        public static final int close_selector=0x7f020019;
        public static final int del_pic=0x7f02001a;
        public static final int dialog_bg=0x7f02001b;
        public static final int dota=0x7f02001c;
        public static final int icon=0x7f02001d;
        public static final int icon_back=0x7f02001e;
        public static final int icon_back_pressed=0x7f02001f;
        public static final int icon_bird1=0x7f020020;
        public static final int icon_bird2=0x7f020021;
        public static final int icon_bird3=0x7f020022;
        public static final int icon_bird4=0x7f020023;
        public static final int icon_delwords=0x7f020024;
        public static final int icon_huabao=0x7f020025;
        public static final int icon_lr1=0x7f020026;
        public static final int icon_lr2=0x7f020027;
        public static final int icon_maru1=0x7f020028;
        public static final int icon_maru2=0x7f020029;
        public static final int icon_maru3=0x7f02002a;
        public static final int icon_more1=0x7f02002b;
        public static final int icon_more2=0x7f02002c;
        public static final int icon_more3=0x7f02002d;
        public static final int icon_more4=0x7f02002e;
        public static final int icon_more5=0x7f02002f;
        public static final int icon_more6=0x7f020030;
        public static final int icon_more7=0x7f020031;
        public static final int icon_rightgreen=0x7f020032;
        public static final int icon_rili=0x7f020033;
        public static final int icon_shezhi=0x7f020034;
        public static final int icon_shezhi_pressed=0x7f020035;
        public static final int icon_sina=0x7f020036;
        public static final int icon_submit=0x7f020037;
        public static final int icon_submit_pressed=0x7f020038;
        public static final int icon_x=0x7f020039;
        public static final int icon_yiji1=0x7f02003a;
        public static final int icon_yiji2=0x7f02003b;
        public static final int icon_yiji_dian1=0x7f02003c;
        public static final int icon_yiji_dian2=0x7f02003d;
        public static final int image_background=0x7f02003e;
        public static final int inactive_pink_point=0x7f02003f;
        public static final int jiantou1=0x7f020040;
        public static final int jiantou2=0x7f020041;
        public static final int line=0x7f020042;
        public static final int logo=0x7f020043;
        /** 背景图和主要的图 */
        public static final int page_denglubg=0x7f020044;
        public static final int page_gril=0x7f020045;
        /** 弹出窗 1 ，2，3，的小环 */
        public static final int page_maru1=0x7f020046;
        /** 弹出窗的前三个小环的开屏 */
        public static final int page_maru1_0=0x7f020047;
        /** 弹出窗 1 ，2，3，的小环 */
        public static final int page_maru2=0x7f020048;
        public static final int page_maru2_0=0x7f020049;
        public static final int page_maru3=0x7f02004a;
        public static final int page_maru3_0=0x7f02004b;
        public static final int page_qidong=0x7f02004c;
        public static final int page_sybg=0x7f02004d;
        public static final int page_tiao_1=0x7f02004e;
        public static final int page_top2_9=0x7f02004f;
        public static final int page_yijibg=0x7f020050;
        public static final int point4=0x7f020051;
        public static final int sekuai1=0x7f020052;
        public static final int sekuai2=0x7f020053;
        public static final int sekuai3=0x7f020054;
        public static final int sekuai4=0x7f020055;
        public static final int setting_selector=0x7f020056;
        public static final int sumbit_selector=0x7f020057;
        public static final int tipe_shape_gray=0x7f020058;
        public static final int tipe_shape_green=0x7f020059;
        public static final int tipe_shape_red=0x7f02005a;
        public static final int title_logo=0x7f02005b;
        public static final int today=0x7f02005c;
        public static final int typeb_calendar_today=0x7f02005d;
        public static final int umeng_fb_bar_bg=0x7f02005e;
        public static final int umeng_fb_blank_selector=0x7f02005f;
        public static final int umeng_fb_bottom_banner=0x7f020060;
        public static final int umeng_fb_dev_bubble=0x7f020061;
        public static final int umeng_fb_gradient_green=0x7f020062;
        public static final int umeng_fb_gradient_orange=0x7f020063;
        public static final int umeng_fb_gray_frame=0x7f020064;
        public static final int umeng_fb_list_item=0x7f020065;
        public static final int umeng_fb_list_item_pressed=0x7f020066;
        public static final int umeng_fb_list_item_selector=0x7f020067;
        public static final int umeng_fb_point_new=0x7f020068;
        public static final int umeng_fb_point_normal=0x7f020069;
        public static final int umeng_fb_see_list_normal=0x7f02006a;
        public static final int umeng_fb_see_list_pressed=0x7f02006b;
        public static final int umeng_fb_see_list_selector=0x7f02006c;
        public static final int umeng_fb_statusbar_icon=0x7f02006d;
        public static final int umeng_fb_submit_selector=0x7f02006e;
        public static final int umeng_fb_top_banner=0x7f02006f;
        public static final int umeng_fb_user_bubble=0x7f020070;
        public static final int umeng_fb_write_normal=0x7f020071;
        public static final int umeng_fb_write_pressed=0x7f020072;
        public static final int umeng_fb_write_selector=0x7f020073;
        public static final int wheel_bg=0x7f020074;
        public static final int wheel_bg2=0x7f020075;
        public static final int wheel_val=0x7f020076;
    }

    /**
     * ID resources.
     */
    public static final class id {
        public static final int btnClose=0x7f0a003d;
        public static final int btnSend=0x7f0a003e;
        public static final int etEdit=0x7f0a0046;
        public static final int flPic=0x7f0a0043;
        public static final int ivDelPic=0x7f0a0045;
        public static final int ivImage=0x7f0a0044;
        public static final int llImage=0x7f0a003f;
        public static final int rlTotal=0x7f0a0040;
        public static final int tv_text_limit=0x7f0a0042;
        public static final int ll_text_limit_unit=0x7f0a0041;
        public static final int iv_moreapp_icon=0x7f0a0047;
        public static final int lv_moreapp_apps=0x7f0a004a;
        public static final int tv_moreapp_name=0x7f0a0048;
        public static final int cycleday_setting=0x7f0a006e;
        public static final int lastday_setting=0x7f0a006c;
        public static final int last_date=0x7f0a006d;
        public static final int show_ri_li=0x7f0a006a;
        public static final int cycle_stage_text=0x7f0a0069;
        public static final int tb_pailuan=0x7f0a0072;
        public static final int cyclelength_setting=0x7f0a0070;
        public static final int cycle_day=0x7f0a006f;
        public static final int tv_rili_next=0x7f0a0080;
        public static final int show_calendar=0x7f0a007b;
        public static final int tv_rili_time=0x7f0a007a;
        public static final int iv_rili_next=0x7f0a0079;
        public static final int iv_rili_pre=0x7f0a0078;
        public static final int layout_other_2=0x7f0a0076;
        public static final int layout_other_3=0x7f0a0077;
        public static final int layout_other_1=0x7f0a0074;
        public static final int tv_rili_nextday=0x7f0a0082;
        public static final int imageView1=0x7f0a0009;
        public static final int textView1=0x7f0a0049;
        public static final int tv_about_vision=0x7f0a004c;
        public static final int textViewAboutApp=0x7f0a004b;
        public static final int textView8=0x7f0a0083;
        public static final int imageView2=0x7f0a0017;
        public static final int life_ji_oh=0x7f0a0034;
        public static final int life_ji_layout=0x7f0a0035;
        public static final int tv_yiji_title=0x7f0a0031;
        public static final int textView2=0x7f0a0073;
        public static final int umeng_common_progress_text=0x7f0a0086;
        public static final int umeng_common_app=0x7f0a0084;
        public static final int umeng_common_appIcon=0x7f0a0085;
        public static final int umeng_common_notification=0x7f0a0087;
        public static final int umeng_common_title=0x7f0a0088;
        public static final int umeng_common_description=0x7f0a0089;
        public static final int umeng_common_progress_bar=0x7f0a008a;
        public static final int adLayout=0x7f0a006b;
        public static final int tv_home_next1=0x7f0a0064;
        public static final int tv_home_next2=0x7f0a0065;
        public static final int num_day_text=0x7f0a0068;
        public static final int cycle_stage_img=0x7f0a0067;
        public static final int next_day_text=0x7f0a0066;
        public static final int content_text_2=0x7f0a005b;
        public static final int level_img3_2=0x7f0a0059;
        public static final int level_img2_2=0x7f0a005a;
        public static final int third_2=0x7f0a0054;
        public static final int level_img1_2=0x7f0a0058;
        public static final int stage_img_2=0x7f0a0055;
        public static final int stage_title_2=0x7f0a0056;
        public static final int stage_img_3=0x7f0a005d;
        public static final int content_text_3=0x7f0a0063;
        public static final int level_img2_3=0x7f0a0062;
        public static final int stage_title_3=0x7f0a005e;
        public static final int level_img1_3=0x7f0a0060;
        public static final int level_img3_3=0x7f0a0061;
        public static final int content_text_1=0x7f0a0053;
        public static final int level_img3_1=0x7f0a0052;
        public static final int level_img2_1=0x7f0a0051;
        public static final int third_3=0x7f0a005c;
        public static final int third_1=0x7f0a004d;
        public static final int level_img1_1=0x7f0a0050;
        public static final int stage_title_1=0x7f0a004f;
        public static final int stage_img_1=0x7f0a004e;
        public static final int calendar=0x7f0a0039;
        public static final int choose_day=0x7f0a003a;
        public static final int rlTitle=0x7f0a003c;
        public static final int include1=0x7f0a0023;
        public static final int btn_head_refresh=0x7f0a002a;
        public static final int iv_submit=0x7f0a002b;
        public static final int iv_sina=0x7f0a0029;
        public static final int iv_yiji_dian=0x7f0a002c;
        public static final int tv_yiji_content=0x7f0a002d;
        public static final int life_stage_title=0x7f0a002e;
        public static final int life_stage_explain=0x7f0a0030;
        public static final int tv_life_during=0x7f0a002f;
        public static final int tv_yiji_during=0x7f0a0032;
        public static final int life_yi_layout=0x7f0a0033;
        public static final int imageView3=0x7f0a007c;
        public static final int imageView5=0x7f0a007e;
        public static final int textView5=0x7f0a0081;
        public static final int textView6=0x7f0a007f;
        public static final int textView4=0x7f0a0075;
        public static final int textView3=0x7f0a0016;
        public static final int imageView4=0x7f0a007d;
        public static final int txtMessage=0x7f0a0003;
        public static final int c0_icon=0x7f0a0002;
        public static final int buttonOK=0x7f0a0004;
        public static final int relativeLayoutBack=0x7f0a0000;
        public static final int buttonSet=0x7f0a0006;
        public static final int linearLayout1=0x7f0a0001;
        public static final int linearLayout2=0x7f0a0005;
        public static final int tv_health_stage=0x7f0a000d;
        public static final int tv_health_during=0x7f0a000e;
        public static final int scrollView1=0x7f0a000f;
        public static final int tv_health_explain=0x7f0a0010;
        public static final int ll_health_suggest=0x7f0a0011;
        public static final int tv_health_food=0x7f0a001c;
        public static final int tv_health_do=0x7f0a001b;
        public static final int iv_good_tupian=0x7f0a0012;
        public static final int tv_good_shangpin=0x7f0a0013;
        public static final int tv_good_jiage=0x7f0a0014;
        public static final int tv_good_chandi=0x7f0a0015;
        public static final int sv_info_content=0x7f0a0020;
        public static final int ll_health_detail=0x7f0a0021;
        public static final int tv_info_tips=0x7f0a001d;
        public static final int tv_info_goods=0x7f0a001e;
        public static final int tv_tip_content=0x7f0a0019;
        public static final int iv_health_element=0x7f0a001a;
        public static final int tv_tip_title=0x7f0a0018;
        public static final int webView=0x7f0a0024;
        public static final int element_img=0x7f0a0007;
        public static final int element_name=0x7f0a0008;
        public static final int elemnet_do=0x7f0a000a;
        public static final int element_effect=0x7f0a000b;
        public static final int iv_health_logo=0x7f0a000c;
        public static final int element_content_layout=0x7f0a001f;
        public static final int umeng_fb_rootId=0x7f0a00a5;
        public static final int umeng_fb_progress_text=0x7f0a009c;
        public static final int umeng_fb_state_or_date=0x7f0a0099;
        public static final int ImageView01=0x7f0a0057;
        public static final int ImageView09=0x7f0a005f;
        public static final int cycle_span=0x7f0a0071;
        public static final int head_notice_1=0x7f0a0027;
        public static final int home_back=0x7f0a0026;
        public static final int home_setting=0x7f0a0028;
        public static final int iv_set1_next=0x7f0a0037;
        public static final int iv_set1_pre=0x7f0a0036;
        public static final int lv_goods=0x7f0a0022;
        public static final int pb_web_loading=0x7f0a0025;
        public static final int tv_set1_time=0x7f0a0038;
        public static final int wheel_length=0x7f0a003b;
        public static final int umeng_fb_age_spinner=0x7f0a00a9;
        public static final int umeng_fb_app=0x7f0a009a;
        public static final int umeng_fb_appIcon=0x7f0a009b;
        public static final int umeng_fb_atomLinearLayout=0x7f0a008b;
        public static final int umeng_fb_atom_left_margin=0x7f0a008c;
        public static final int umeng_fb_atom_right_margin=0x7f0a0090;
        public static final int umeng_fb_atomtxt=0x7f0a008e;
        public static final int umeng_fb_bottom_sub=0x7f0a0092;
        public static final int umeng_fb_btnSendFb=0x7f0a0094;
        public static final int umeng_fb_bubble=0x7f0a008d;
        public static final int umeng_fb_content=0x7f0a00a8;
        public static final int umeng_fb_conversation_title=0x7f0a0091;
        public static final int umeng_fb_description=0x7f0a009f;
        public static final int umeng_fb_dev_reply=0x7f0a0098;
        public static final int umeng_fb_editTxtFb=0x7f0a0093;
        public static final int umeng_fb_exitBtn=0x7f0a00a3;
        public static final int umeng_fb_feedbackpreview=0x7f0a0097;
        public static final int umeng_fb_gender_spinner=0x7f0a00aa;
        public static final int umeng_fb_goback_btn=0x7f0a00a6;
        public static final int umeng_fb_imgBtn_submitFb=0x7f0a0095;
        public static final int umeng_fb_new_dev_reply_box=0x7f0a00a2;
        public static final int umeng_fb_new_reply_alert_title=0x7f0a00a1;
        public static final int umeng_fb_new_reply_notifier=0x7f0a0096;
        public static final int umeng_fb_notification=0x7f0a009d;
        public static final int umeng_fb_progress_bar=0x7f0a00a0;
        public static final int umeng_fb_see_detail_btn=0x7f0a00a4;
        public static final int umeng_fb_see_list_btn=0x7f0a00a7;
        public static final int umeng_fb_stateOrTime=0x7f0a008f;
        public static final int umeng_fb_submit=0x7f0a00ab;
        public static final int umeng_fb_title=0x7f0a009e;
    }

    /**
     * Layout resources.
     */
    public static final class layout {
        public static final int u2_setting=0x7f030017;
        public static final int cut_off_rule=0x7f030003;
        public static final int a1_main=0x7f030000;
        public static final int b1_box=0x7f030001;
        /** 定经期那个弹出框 */
        public static final int b1_show_dialog=0x7f030002;
        public static final int h101_health_item=0x7f030004;
        public static final int h1_health=0x7f030005;
        public static final int h1_i101_good_item=0x7f030006;
        public static final int h1_i102_tip_item=0x7f030007;
        public static final int h1_i1_info=0x7f030008;
        public static final int h2_good_web=0x7f030009;
        public static final int head=0x7f03000a;
        public static final int head_setting=0x7f03000b;
        public static final int t2_aboutapp=0x7f030014;
        public static final int l101_yiji_item=0x7f03000c;
        public static final int l1_yiji=0x7f03000d;
        public static final int s1_lastdate=0x7f03000e;
        public static final int s2_cycleday=0x7f03000f;
        public static final int s3_cyclelength=0x7f030010;
        public static final int share_mblog_view=0x7f030011;
        public static final int umeng_common_download_notification=0x7f030019;
        public static final int umeng_fb_atom=0x7f03001a;
        public static final int umeng_fb_conversation=0x7f03001b;
        public static final int umeng_fb_conversation_item=0x7f03001c;
        public static final int umeng_fb_conversations=0x7f03001d;
        public static final int umeng_fb_conversations_item=0x7f03001e;
        public static final int umeng_fb_download_notification=0x7f03001f;
        public static final int umeng_fb_list_item=0x7f030020;
        public static final int umeng_fb_new_reply_alert_dialog=0x7f030021;
        public static final int umeng_fb_send_feedback=0x7f030022;
        public static final int t101_moreapp_item=0x7f030012;
        public static final int t1_moreapp=0x7f030013;
        /** 日历 */
        public static final int u3_show_calender =0x7f030018;
        public static final int u1_home =0x7f030016;
        public static final int u101_items =0x7f030015;
    }

    /**
     * String resources.
     */
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int cancel=0x7f050005;
        public static final int good_title_health=0x7f05003e;
        public static final int home_no_lengthOrCycle=0x7f050024;
        public static final int empty=0x7f050010;
        /** home */
        public static final int home_unknow_error=0x7f050023;
        public static final int suggest=0x7f050037;
        public static final int ji=0x7f05003d;
        public static final int health_eat=0x7f05002f;
        public static final int head_life=0x7f050038;
        public static final int head_beauty=0x7f05003b;
        public static final int hello=0x7f050000;
        public static final int home_next1=0x7f050014;
        public static final int setting=0x7f050027;
        public static final int home_showrili=0x7f050012;
        /** 设置 */
        public static final int setting_close=0x7f050029;
        public static final int home_beauty_suggest=0x7f05001f;
        public static final int home_level_beauty=0x7f05001e;
        public static final int home_begin1=0x7f050016;
        public static final int home_level_health=0x7f05001c;
        public static final int home_iscome=0x7f050026;
        public static final int home_stage_pailuan=0x7f050019;
        public static final int home_nowin=0x7f050013;
        public static final int home_beyongd35=0x7f050025;
        public static final int home_level_life=0x7f05001b;
        public static final int home_health_suggest=0x7f05001d;
        public static final int home_first=0x7f050022;
        public static final int home_stage_anquan=0x7f050018;
        public static final int home_begin2=0x7f050017;
        public static final int home_go=0x7f050021;
        public static final int home_suggest=0x7f050020;
        public static final int home_next2=0x7f050015;
        public static final int home_stage_shengli=0x7f05001a;
        public static final int setting_cycle=0x7f05002a;
        public static final int setting_last=0x7f050028;
        public static final int show_2_weibo=0x7f05002e;
        public static final int beauty_do=0x7f050030;
        public static final int attention=0x7f050002;
        public static final int setting_span=0x7f05002b;
        public static final int calendar=0x7f05002d;
        public static final int ok=0x7f050004;
        public static final int head_yingyang=0x7f05003a;
        public static final int setting_warn=0x7f05002c;
        public static final int setting_cycleday_explain=0x7f050049;
        public static final int setting_length_explain=0x7f050048;
        public static final int about_app=0x7f05004a;
        public static final int feedback=0x7f05004b;
        public static final int good_title_beauty=0x7f05003f;
        public static final int yi=0x7f05003c;
        public static final int setting_error=0x7f050046;
        public static final int setting_success=0x7f050045;
        public static final int good_title_app=0x7f050040;
        public static final int cannt_choose_today=0x7f050043;
        public static final int cannt_choose_35day=0x7f050044;
        public static final int last_day_notice=0x7f050042;

        public static final int setting_error1=0x7f050047;
        public static final int setting_first_time=0x7f050041;
        public static final int box_cancel=0x7f050032;
        public static final int day=0x7f050011;
        public static final int box_title=0x7f050036;
        public static final int box_set=0x7f050035;
        public static final int box_confirm=0x7f050031;
        public static final int box_yes=0x7f050033;
        public static final int box_no=0x7f050034;
        public static final int life_suggest=0x7f050039;
        public static final int UMContentTooLong=0x7f05004d;
        public static final int UMDeleteFeedback=0x7f050062;
        public static final int UMDeleteMsg=0x7f050064;
        public static final int UMDeleteThread=0x7f050060;
        public static final int UMEmptyFbNotAllowed=0x7f05004c;
        public static final int UMFbList_ListItem_State_Fail=0x7f050050;
        public static final int UMFbList_ListItem_State_ReSend=0x7f05004e;
        public static final int UMFbList_ListItem_State_Resending=0x7f050054;
        public static final int UMFbList_ListItem_State_Sending=0x7f05004f;
        public static final int UMFb_Atom_State_Fail=0x7f050051;
        public static final int UMFb_Atom_State_Resend=0x7f050053;
        public static final int UMFb_Atom_State_Sending=0x7f050052;
        public static final int UMFeedbackContent=0x7f050059;
        public static final int UMFeedbackConversationTitle=0x7f050057;
        public static final int UMFeedbackGoBack=0x7f05005b;
        public static final int UMFeedbackGotIt=0x7f05005c;
        public static final int UMFeedbackListTitle=0x7f050056;
        public static final int UMFeedbackSeeDetail=0x7f05005d;
        public static final int UMFeedbackSummit=0x7f05005a;
        public static final int UMFeedbackTitle=0x7f050058;
        public static final int UMFeedbackUmengTitle=0x7f050055;
        public static final int UMNewReplyAlertTitle=0x7f05005f;
        public static final int UMNewReplyFlick=0x7f050065;
        public static final int UMNewReplyHint=0x7f050067;
        public static final int UMNewReplyTitle=0x7f050066;
        public static final int UMResendFeedback=0x7f050063;
        public static final int UMViewFeedback=0x7f050061;
        public static final int UMViewThread=0x7f05005e;
        public static final int close=0x7f050007;
        public static final int del_pic=0x7f05000c;
        public static final int delete_all=0x7f050003;
        public static final int pailuanri=0x7f05000d;
        public static final int please_login=0x7f050009;
        public static final int send=0x7f050006;
        public static final int send_failed=0x7f05000b;
        public static final int send_sucess=0x7f05000a;
        public static final int share_dialog_title=0x7f050008;
        public static final int test=0x7f05000e;
        public static final int test3=0x7f05000f;
    }

    /**
     * Style resources.
     */
    public static final class style {
        public static final int ContentOverlay=0x7f080000;
    }
}
