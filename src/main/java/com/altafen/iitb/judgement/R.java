package com.altafen.iitb.judgement;

public final class R
{

    private R()
    {
    }

    public static final class color {

        public static int black = 2131034145;

        public static int black_overlay = 2131034146;

        public static int green = 2131034180;

        public static int green2 = 2131034181;

        public static int green3 = 2131034182;

        public static int red = 2131034207;

        private color()
        {
        }
    }


    public static final class drawable {

        public static int accept_button = 2131165263;

        public static int award_star_add = 2131165264;

        public static int award_star_bronze_blue = 2131165265;

        public static int award_star_bronze_green = 2131165266;

        public static int award_star_bronze_red = 2131165267;

        public static int award_star_delete = 2131165268;

        public static int award_star_gold_blue = 2131165269;

        public static int award_star_gold_green = 2131165270;

        public static int award_star_gold_red = 2131165271;

        public static int award_star_silver_green = 2131165272;

        public static int bell = 2131165273;

        public static int bell_add = 2131165274;

        public static int bell_delete = 2131165275;

        public static int bullet_medal = 2131165284;

        public static int bullet_star = 2131165285;

        public static int c_10 = 2131165286;

        public static int c_11 = 2131165287;

        public static int c_12 = 2131165288;

        public static int c_13 = 2131165289;

        public static int c_14 = 2131165290;

        public static int c_2 = 2131165291;

        public static int c_3 = 2131165292;

        public static int c_4 = 2131165293;

        public static int c_5 = 2131165294;

        public static int c_6 = 2131165295;

        public static int c_7 = 2131165296;

        public static int c_8 = 2131165297;

        public static int c_9 = 2131165298;

        public static int c_b1 = 2131165299;

        public static int c_t = 2131165300;

        public static int card_back = 2131165301;

        public static int cellborder = 2131165302;

        public static int club = 2131165303;

        public static int crown_gold = 2131165323;

        public static int cup_gold = 2131165324;

        public static int d = 2131165325;

        public static int d_10 = 2131165326;

        public static int d_11 = 2131165327;

        public static int d_12 = 2131165328;

        public static int d_13 = 2131165329;

        public static int d_14 = 2131165330;

        public static int d_2 = 2131165331;

        public static int d_3 = 2131165332;

        public static int d_4 = 2131165333;

        public static int d_5 = 2131165334;

        public static int d_6 = 2131165335;

        public static int d_7 = 2131165336;

        public static int d_8 = 2131165337;

        public static int d_9 = 2131165338;

        public static int d_t = 2131165339;

        public static int diamond = 2131165340;

        public static int emotion_ah = 2131165341;

        public static int emotion_bad_egg = 2131165342;

        public static int emotion_bigsmile = 2131165343;

        public static int emotion_confuse = 2131165344;

        public static int emotion_happy = 2131165345;

        public static int fb = 2131165346;

        public static int h = 2131165349;

        public static int h1 = 2131165350;

        public static int h_10 = 2131165351;

        public static int h_11 = 2131165352;

        public static int h_12 = 2131165353;

        public static int h_13 = 2131165354;

        public static int h_14 = 2131165355;

        public static int h_2 = 2131165356;

        public static int h_3 = 2131165357;

        public static int h_4 = 2131165358;

        public static int h_5 = 2131165359;

        public static int h_6 = 2131165360;

        public static int h_7 = 2131165361;

        public static int h_8 = 2131165362;

        public static int h_9 = 2131165363;

        public static int h_t = 2131165364;

        public static int heart = 2131165365;

        public static int help = 2131165366;

        public static int help_me1 = 2131165367;

        public static int human = 2131165368;

        public static int ic_launcher = 2131165375;

        public static int information = 2131165379;

        public static int main_bg = 2131165380;

        public static int marketwatch = 2131165381;

        public static int play = 2131165395;

        public static int play_again = 2131165396;

        public static int result = 2131165397;

        public static int s = 2131165398;

        public static int s_10 = 2131165399;

        public static int s_11 = 2131165400;

        public static int s_12 = 2131165401;

        public static int s_13 = 2131165402;

        public static int s_14 = 2131165403;

        public static int s_2 = 2131165404;

        public static int s_3 = 2131165405;

        public static int s_4 = 2131165406;

        public static int s_5 = 2131165407;

        public static int s_6 = 2131165408;

        public static int s_7 = 2131165409;

        public static int s_8 = 2131165410;

        public static int s_9 = 2131165411;

        public static int s_t = 2131165412;

        public static int save = 2131165413;

        public static int setting = 2131165414;

        public static int share_score = 2131165415;

        public static int shareaholic = 2131165416;

        public static int star = 2131165417;

        public static int sys = 2131165418;

        public static int table_bg = 2131165419;

        public static int table_bg2 = 2131165420;

        public static int table_bkg = 2131165421;

        public static int title = 2131165423;

        public static int title2 = 2131165424;

        public static int user = 2131165427;

        public static int user_bart = 2131165428;

        public static int user_cowboy = 2131165429;

        public static int user_cowboy_female = 2131165430;

        public static int user_freddy = 2131165431;

        public static int user_green = 2131165432;

        public static int user_lisa = 2131165433;

        public static int user_mexican = 2131165434;

        public static int user_orange = 2131165435;

        public static int view_rank = 2131165436;

        public static int vs = 2131165437;

        private drawable()
        {
        }
    }


    public static final class string {

        public static int Player = 2131689472;

        public static int action_settings = 2131689500;

        public static int app_id = 2131689504;

        public static int app_id_old = 2131689505;

        public static int app_name = 2131689506;

        public static int banner_ad_unit_id = 2131689507;

        public static int default_web_client_id = 2131689534;

        public static int dummy_button = 2131689535;

        public static int dummy_content = 2131689536;

        public static int firebase_database_url = 2131689540;

        public static int gcm_defaultSenderId = 2131689541;

        public static int google_api_key = 2131689542;

        public static int google_app_id = 2131689543;

        public static int google_crash_reporting_api_key = 2131689544;

        public static int google_storage_bucket = 2131689545;

        public static int hello_world = 2131689546;

        public static int level = 2131689547;

        public static int level1 = 2131689548;

        public static int level2 = 2131689549;

        public static int level3 = 2131689550;

        public static int level4 = 2131689551;

        public static int login_with_facebook = 2131689552;

        public static int player1 = 2131689553;

        public static int player2 = 2131689554;

        public static int project_id = 2131689555;

        public static int round = 2131689556;

        public static int score = 2131689557;

        public static int speed1 = 2131689559;

        public static int speed2 = 2131689560;

        public static int speed3 = 2131689561;

        public static int title_activity_game = 2131689563;

        public static int title_activity_game_main = 2131689564;

        public static int title_activity_result = 2131689565;

        public static int title_activity_setting = 2131689566;

        public static int title_activity_splash = 2131689567;

        public static int title_activity_splashscreen = 2131689568;

        public static int title_section1 = 2131689569;

        public static int title_section2 = 2131689570;

        public static int title_section3 = 2131689571;

        public static int totalscore = 2131689572;

        public static int trump = 2131689573;

        public static int welcome = 2131689574;

        private string()
        {
        }
    }


    public static final class dimen {

        public static int activity_horizontal_margin = 2131099729;

        public static int activity_vertical_margin = 2131099730;

        private dimen()
        {
        }
    }


    public static final class style {

        public static int AppBaseTheme = 2131755013;

        public static int AppTheme = 2131755014;

        public static int ButtonBar = 2131755171;

        public static int ButtonBarButton = 2131755172;

        public static int FullscreenActionBarStyle = 2131755173;

        public static int FullscreenTheme = 2131755174;

        private style()
        {
        }
    }


    public static final class mipmap {

        public static int bell = 2131558400;

        public static int c_10 = 2131558401;

        public static int c_11 = 2131558402;

        public static int c_12 = 2131558403;

        public static int c_13 = 2131558404;

        public static int c_14 = 2131558405;

        public static int c_2 = 2131558406;

        public static int c_3 = 2131558407;

        public static int c_4 = 2131558408;

        public static int c_5 = 2131558409;

        public static int c_6 = 2131558410;

        public static int c_7 = 2131558411;

        public static int c_8 = 2131558412;

        public static int c_9 = 2131558413;

        public static int card_back = 2131558414;

        public static int club = 2131558415;

        public static int d = 2131558416;

        public static int d_10 = 2131558417;

        public static int d_11 = 2131558418;

        public static int d_12 = 2131558419;

        public static int d_13 = 2131558420;

        public static int d_14 = 2131558421;

        public static int d_2 = 2131558422;

        public static int d_3 = 2131558423;

        public static int d_4 = 2131558424;

        public static int d_5 = 2131558425;

        public static int d_6 = 2131558426;

        public static int d_7 = 2131558427;

        public static int d_8 = 2131558428;

        public static int d_9 = 2131558429;

        public static int diamond = 2131558430;

        public static int h = 2131558431;

        public static int h1 = 2131558432;

        public static int h_10 = 2131558433;

        public static int h_11 = 2131558434;

        public static int h_12 = 2131558435;

        public static int h_13 = 2131558436;

        public static int h_14 = 2131558437;

        public static int h_2 = 2131558438;

        public static int h_3 = 2131558439;

        public static int h_4 = 2131558440;

        public static int h_5 = 2131558441;

        public static int h_6 = 2131558442;

        public static int h_7 = 2131558443;

        public static int h_8 = 2131558444;

        public static int h_9 = 2131558445;

        public static int heart = 2131558446;

        public static int human = 2131558447;

        public static int ic = 2131558448;

        public static int ic_launcher = 2131558449;

        public static int s = 2131558450;

        public static int s_10 = 2131558451;

        public static int s_11 = 2131558452;

        public static int s_12 = 2131558453;

        public static int s_13 = 2131558454;

        public static int s_14 = 2131558455;

        public static int s_2 = 2131558456;

        public static int s_3 = 2131558457;

        public static int s_4 = 2131558458;

        public static int s_5 = 2131558459;

        public static int s_6 = 2131558460;

        public static int s_7 = 2131558461;

        public static int s_8 = 2131558462;

        public static int s_9 = 2131558463;

        public static int sys = 2131558464;

        private mipmap()
        {
        }
    }


    public static final class menu {

        public static int game = 2131492864;

        public static int game_main = 2131492865;

        public static int main = 2131492866;

        public static int menu_splash = 2131492867;

        public static int result = 2131492868;

        public static int setting = 2131492869;

        public static int splash = 2131492870;

        private menu()
        {
        }
    }


    public static final class layout {

        public static int activity_game = 2131427356;

        public static int activity_game_main = 2131427357;

        public static int activity_main = 2131427358;

        public static int activity_main2 = 2131427359;

        public static int activity_main3 = 2131427360;

        public static int activity_main4 = 2131427361;

        public static int activity_main5 = 2131427362;

        public static int activity_result = 2131427363;

        public static int activity_setting = 2131427364;

        public static int activity_splash = 2131427365;

        public static int c_toast = 2131427368;

        public static int fragment_main_dummy = 2131427370;

        public static int help_layout = 2131427371;

        public static int help_me_layout = 2131427372;

        public static int init_round_layout = 2131427375;

        public static int listview = 2131427376;

        public static int viewitem = 2131427387;

        private layout()
        {
        }
    }


    public static final class id {

        public static int RelativeLayout1 = 2131230725;

        public static int TAG_CARD_POS = 2131230731;

        public static int action_settings = 2131230786;

        public static int bt_setting_ok2 = 2131230825;

        public static int bt_tagetHand = 2131230826;

        public static int button3 = 2131230827;

        public static int et_email = 2131230882;

        public static int et_playerName = 2131230880;

        public static int et_targethand = 2131230881;

        public static int gv_cards = 2131230894;

        public static int gv_cards_system = 2131230895;

        public static int image = 2131230908;

        public static int imageView4 = 2131230909;

        public static int imageView5 = 2131230910;

        public static int imageView6 = 2131230911;

        public static int imageView61 = 2131230912;

        public static int imageView62 = 2131230913;

        public static int image_win = 2131230914;

        public static int iv_bot_smiley = 2131230920;

        public static int iv_c_human = 2131230921;

        public static int iv_c_sys = 2131230922;

        public static int iv_help_me = 2131230923;

        public static int iv_human_smiley = 2131230924;

        public static int iv_main_3 = 2131230925;

        public static int iv_main_4 = 2131230926;

        public static int iv_splash_11 = 2131230927;

        public static int iv_splash_12 = 2131230928;

        public static int iv_splash_13 = 2131230929;

        public static int iv_splash_14 = 2131230930;

        public static int iv_splash_15 = 2131230931;

        public static int iv_splash_16 = 2131230932;

        public static int iv_splash_17 = 2131230933;

        public static int iv_splash_18 = 2131230934;

        public static int listView = 2131230945;

        public static int listview = 2131230947;

        public static int ll_bot_target = 2131230948;

        public static int ll_help_me = 2131230949;

        public static int ll_rule = 2131230950;

        public static int ll_scores = 2131230951;

        public static int ll_start_game = 2131230952;

        public static int ll_targethands = 2131230953;

        public static int offline_button = 2131230971;

        public static int online_button = 2131230974;

        public static int online_tl_result = 2131230975;

        public static int online_tr_result_bot = 2131230976;

        public static int otr_result_human = 2131230977;

        public static int otv_res_bot_looser = 2131230978;

        public static int otv_res_looser_score = 2131230979;

        public static int otv_res_winner = 2131230980;

        public static int otv_res_winner_score = 2131230981;

        public static int otv_result = 2131230982;

        public static int otv_scoreboard = 2131230983;

        public static int pager = 2131230986;

        public static int pager_title_strip = 2131230987;

        public static int rl_bot = 2131231006;

        public static int rl_main = 2131231007;

        public static int rl_playing_table = 2131231008;

        public static int rl_result = 2131231009;

        public static int rl_setting1 = 2131231010;

        public static int rl_setting2 = 2131231011;

        public static int rl_setting3 = 2131231012;

        public static int rl_setting4 = 2131231013;

        public static int round_layout_root = 2131231014;

        public static int section_label = 2131231030;

        public static int settins_label = 2131231032;

        public static int sp_speed = 2131231042;

        public static int spinner1 = 2131231045;

        public static int tView11 = 2131231065;

        public static int tView12 = 2131231066;

        public static int tView21 = 2131231067;

        public static int tView7 = 2131231068;

        public static int tView71 = 2131231069;

        public static int tView711 = 2131231070;

        public static int tView72 = 2131231071;

        public static int tView8 = 2131231072;

        public static int tViewScore1 = 2131231073;

        public static int tViewScore2 = 2131231074;

        public static int text = 2131231089;

        public static int text_round_1 = 2131231093;

        public static int tl_result = 2131231098;

        public static int tl_round_score = 2131231099;

        public static int toast_layout_root = 2131231100;

        public static int tr_result_bot = 2131231104;

        public static int tr_result_human = 2131231105;

        public static int tv_bot_target_bl = 2131231109;

        public static int tv_final_score = 2131231110;

        public static int tv_res_bot = 2131231111;

        public static int tv_res_bot_score = 2131231112;

        public static int tv_res_currlevel = 2131231113;

        public static int tv_res_human = 2131231114;

        public static int tv_res_human_score = 2131231115;

        public static int tv_result_level = 2131231116;

        public static int tv_rule = 2131231117;

        public static int tv_rule_label = 2131231118;

        public static int tv_scoreboard = 2131231119;

        public static int tv_spalsh1 = 2131231120;

        public static int tv_speed = 2131231121;

        public static int tv_winner = 2131231122;

        public static int tv_winner_label = 2131231123;

        public static int view120 = 2131231130;

        public static int view420 = 2131231131;

        private id()
        {
        }
    }

}
