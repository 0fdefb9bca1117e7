/*
 * Holds a table of named int identifiers as public static final fields of the nested Ids class, so
 * other code can refer to a number by name instead of writing the number out. The values climb
 * from 2131296256 at the top to 2131297057 at the bottom, one step per declaration in the runs
 * checked here. Two forms are mixed: fields given a value where they are declared are compile-time
 * constants, and blank finals get their value in the static block at the end of Ids. That block is
 * the only code that runs, once, when Ids is first initialized, and it must assign each blank
 * final exactly once.
 */
package com.jalratix.app;

/**
 * Final, so no subclass can add or hide members. With no declared constructor, Java supplies a
 * public no-argument one, but an instance would carry no state, because the only member is the
 * static nested Ids. The class's one job is to place Ids under this name, as in
 * ResourceIds.Ids.ALT.
 */
public final class ResourceIds {

    /**
     * Static nested, so callers read its fields as ResourceIds.Ids.NAME without any outer
     * instance. Ids is initialized separately from ResourceIds: loading the outer class does not
     * run the static block below. Reading a compile-time constant such as ALT does not run it
     * either, because the compiler copies that number into the reading class. The first read of a
     * blank final, such as adDescription, is what triggers the block.
     */
    public static final class Ids {

        /**
         * Lowest value in the table, 2131296256. The uppercase names ALT through SYM come before
         * lowercase ones because uppercase letters have lower character codes. SYM holds
         * 2131296261 and accelerate continues at 2131296262, so the count runs across that
         * boundary without a gap.
         */
        public static final int ALT = 2131296256;
        /**
         * Each step down the list adds one: ALT is 2131296256 and CTRL is 2131296257. Keeping the
         * run unbroken after inserting a name in the middle means renumbering every later entry.
         * Any class that inlined an old constant keeps the stale number until it is recompiled.
         */
        public static final int CTRL = 2131296257;
        public static final int FUNCTION = 2131296258;
        public static final int META = 2131296259;
        public static final int SHIFT = 2131296260;
        public static final int SYM = 2131296261;
        public static final int accelerate = 2131296262;
        /**
         * action0 (2131296263) sorts before action_bar (2131296264) because the digit 0 (code 48)
         * comes before the underscore (code 95). The ordering is by character code, not by how a
         * word reads.
         */
        public static final int action0 = 2131296263;
        public static final int action_bar = 2131296264;
        /**
         * A shorter name that is a prefix of a longer one sorts first. action_bar is 2131296264
         * and action_bar_activity_content follows at 2131296265. For the same reason
         * action_bar_container (2131296266) precedes action_bar_root (2131296267).
         */
        public static final int action_bar_activity_content = 2131296265;
        public static final int action_bar_container = 2131296266;
        public static final int action_bar_root = 2131296267;
        public static final int action_bar_spinner = 2131296268;
        public static final int action_bar_subtitle = 2131296269;
        public static final int action_bar_title = 2131296270;
        public static final int action_container = 2131296271;
        public static final int action_context_bar = 2131296272;
        public static final int action_divider = 2131296273;
        public static final int action_image = 2131296274;
        public static final int action_menu_divider = 2131296275;
        public static final int action_menu_presenter = 2131296276;
        public static final int action_mode_bar = 2131296277;
        public static final int action_mode_bar_stub = 2131296278;
        public static final int action_mode_close_button = 2131296279;
        public static final int action_monetization = 2131296280;
        public static final int action_profile = 2131296281;
        public static final int action_skins = 2131296282;
        public static final int action_sort = 2131296283;
        public static final int action_support = 2131296284;
        public static final int action_text = 2131296285;
        /**
         * actions (2131296286) follows action_text (2131296285) because the underscore (95) sorts
         * before s (115). Every action_ name therefore lands before this plural one.
         */
        public static final int actions = 2131296286;
        /**
         * The ordering is case-sensitive. activityFeedContent gets 2131296287, ahead of
         * activity_chooser_view_content at 2131296291, because uppercase F (70) has a lower code
         * than the underscore (95). A case-insensitive sort would put these four activityFeed
         * names elsewhere.
         */
        public static final int activityFeedContent = 2131296287;
        public static final int activityFeedContentTop = 2131296288;
        public static final int activityFeedContentTransactions = 2131296289;
        public static final int activityFeedScrollView = 2131296290;
        public static final int activity_chooser_view_content = 2131296291;
        public static final int activity_earn_offerwall = 2131296292;
        public static final int activity_earn_superrewards = 2131296293;
        public static final int activity_filters_listview = 2131296294;
        public static final int activity_filters_savebtn = 2131296295;
        public static final int activity_filters_toolbar = 2131296296;
        public static final int activity_indicator = 2131296297;
        public static final int activity_main = 2131296298;
        public static final int activity_offers_collectionview = 2131296299;
        public static final int activity_offers_not_available = 2131296300;
        public static final int activity_offers_progressbar = 2131296301;
        public static final int activity_offers_toolbar = 2131296302;
        public static final int activity_support_tablayout = 2131296303;
        public static final int activity_support_toolbar = 2131296304;
        public static final int activity_support_viewpager = 2131296305;
        /**
         * adContent (2131296306) is the last compile-time constant before six blank finals.
         * adDescription through adName take 2131296307 to 2131296312 in the static block, and add
         * picks up at 2131296313. adC sorts before add because uppercase C has a lower code than
         * lowercase d.
         */
        public static final int adContent = 2131296306;
        /**
         * Blank final, declared without a value and given 2131296307 in the static block. It is
         * not a constant expression, so it cannot be a case label in a switch statement or an
         * annotation element value, while adContent above can be. Code that branches on blank IDs
         * has to compare them with if and else instead.
         */
        public static final int adDescription;
        public static final int adDownloadIcon;
        public static final int adGetButton;
        public static final int adIcon;
        public static final int adImage;
        public static final int adName;
        /**
         * Resumes the in-place constants at 2131296313, one more than adName's 2131296312 from the
         * static block. The two forms share a single number sequence, so checking for gaps means
         * reading declarations and static assignments together.
         */
        public static final int add = 2131296313;
        public static final int adjust_height = 2131296314;
        public static final int adjust_width = 2131296315;
        /**
         * Begins a long run of prefixed names, from 2131296316 here to 2131296442 at
         * adscend_survey_list_item_name. Every entry in the run is initialized where it is
         * declared, so each one is inlined into whatever class reads it.
         */
        public static final int adscend_activity_market_research_frag_holder = 2131296316;
        public static final int adscend_activity_market_research_toolbar = 2131296317;
        public static final int adscend_fragment_country_continuebtn = 2131296318;
        public static final int adscend_fragment_country_previousbtn = 2131296319;
        public static final int adscend_fragment_country_questionno = 2131296320;
        public static final int adscend_fragment_create_profile_nextbtn = 2131296321;
        public static final int adscend_fragment_current_employment_answerbtn = 2131296322;
        public static final int adscend_fragment_current_employment_continuebtn = 2131296323;
        public static final int adscend_fragment_current_employment_previousbtn = 2131296324;
        public static final int adscend_fragment_current_employment_question = 2131296325;
        public static final int adscend_fragment_current_employment_questionno = 2131296326;
        public static final int adscend_fragment_devices_you_own_checkbox_group = 2131296327;
        public static final int adscend_fragment_devices_you_own_continuebtn = 2131296328;
        public static final int adscend_fragment_devices_you_own_previousbtn = 2131296329;
        public static final int adscend_fragment_devices_you_own_question = 2131296330;
        public static final int adscend_fragment_devices_you_own_questionno = 2131296331;
        public static final int adscend_fragment_ethnic_background_answerbtn = 2131296332;
        public static final int adscend_fragment_ethnic_background_continuebtn = 2131296333;
        public static final int adscend_fragment_ethnic_background_previousbtn = 2131296334;
        public static final int adscend_fragment_ethnic_background_question = 2131296335;
        public static final int adscend_fragment_ethnic_background_questionno = 2131296336;
        public static final int adscend_fragment_getstarted_nextbtn = 2131296337;
        public static final int adscend_fragment_highest_education_answerbtn = 2131296338;
        public static final int adscend_fragment_highest_education_continuebtn = 2131296339;
        public static final int adscend_fragment_highest_education_previousbtn = 2131296340;
        public static final int adscend_fragment_highest_education_question = 2131296341;
        public static final int adscend_fragment_highest_education_questionno = 2131296342;
        public static final int adscend_fragment_hispanic_descent_continuebtn = 2131296343;
        public static final int adscend_fragment_hispanic_descent_no = 2131296344;
        public static final int adscend_fragment_hispanic_descent_previousbtn = 2131296345;
        public static final int adscend_fragment_hispanic_descent_question = 2131296346;
        /**
         * questionno (2131296347) follows question (2131296346) under the prefix rule. The sibling
         * names no, previousbtn and question sit at 2131296344 to 2131296346 in plain character
         * order.
         */
        public static final int adscend_fragment_hispanic_descent_questionno = 2131296347;
        public static final int adscend_fragment_hispanic_descent_radiogroup = 2131296348;
        public static final int adscend_fragment_hispanic_descent_yes = 2131296349;
        public static final int adscend_fragment_how_children_answerbtn = 2131296350;
        public static final int adscend_fragment_how_children_continuebtn = 2131296351;
        public static final int adscend_fragment_how_children_dob = 2131296352;
        public static final int adscend_fragment_how_children_dob_btn = 2131296353;
        public static final int adscend_fragment_how_children_dob_underline = 2131296354;
        public static final int adscend_fragment_how_children_previousbtn = 2131296355;
        public static final int adscend_fragment_how_children_question = 2131296356;
        public static final int adscend_fragment_how_children_questionno = 2131296357;
        public static final int adscend_fragment_mailing_address_city = 2131296358;
        public static final int adscend_fragment_mailing_address_city_layout = 2131296359;
        public static final int adscend_fragment_mailing_address_continuebtn = 2131296360;
        public static final int adscend_fragment_mailing_address_input_1 = 2131296361;
        public static final int adscend_fragment_mailing_address_input_1_layout = 2131296362;
        public static final int adscend_fragment_mailing_address_input_2 = 2131296363;
        public static final int adscend_fragment_mailing_address_input_2_layout = 2131296364;
        public static final int adscend_fragment_mailing_address_previousbtn = 2131296365;
        public static final int adscend_fragment_mailing_address_questionno = 2131296366;
        public static final int adscend_fragment_mailing_address_state = 2131296367;
        public static final int adscend_fragment_mailing_address_state_layout = 2131296368;
        public static final int adscend_fragment_mailing_address_zip_layout = 2131296369;
        /**
         * adscend_fragment_mailing_zip_state (2131296370) comes after
         * adscend_fragment_mailing_address_zip_layout (2131296369) because mailing_z sorts after
         * mailing_a. Names from one group can therefore be split apart by spelling.
         */
        public static final int adscend_fragment_mailing_zip_state = 2131296370;
        public static final int adscend_fragment_pretax_income_answerbtn = 2131296371;
        public static final int adscend_fragment_pretax_income_continuebtn = 2131296372;
        public static final int adscend_fragment_pretax_income_previousbtn = 2131296373;
        public static final int adscend_fragment_pretax_income_question = 2131296374;
        public static final int adscend_fragment_pretax_income_questionno = 2131296375;
        public static final int adscend_fragment_primary_occupation_answerbtn = 2131296376;
        public static final int adscend_fragment_primary_occupation_continuebtn = 2131296377;
        public static final int adscend_fragment_primary_occupation_previousbtn = 2131296378;
        public static final int adscend_fragment_primary_occupation_question = 2131296379;
        public static final int adscend_fragment_primary_occupation_questionno = 2131296380;
        public static final int adscend_fragment_process_answers_failed = 2131296381;
        public static final int adscend_fragment_process_answers_progressbar = 2131296382;
        public static final int adscend_fragment_process_answers_retrybtn = 2131296383;
        public static final int adscend_fragment_process_answers_whoops = 2131296384;
        public static final int adscend_fragment_profile_success_continuebtn = 2131296385;
        public static final int adscend_fragment_residence_continuebtn = 2131296386;
        public static final int adscend_fragment_residence_own = 2131296387;
        public static final int adscend_fragment_residence_previousbtn = 2131296388;
        public static final int adscend_fragment_residence_question = 2131296389;
        public static final int adscend_fragment_residence_questionno = 2131296390;
        public static final int adscend_fragment_residence_radiogroup = 2131296391;
        public static final int adscend_fragment_residence_rent = 2131296392;
        public static final int adscend_fragment_survey_list_collectionview = 2131296393;
        public static final int adscend_fragment_survey_list_failed = 2131296394;
        public static final int adscend_fragment_survey_list_not_available = 2131296395;
        public static final int adscend_fragment_survey_list_progressbar = 2131296396;
        public static final int adscend_fragment_survey_list_retrybtn = 2131296397;
        public static final int adscend_fragment_survey_list_whoops = 2131296398;
        public static final int adscend_fragment_what_dob_btn = 2131296399;
        public static final int adscend_fragment_what_dob_continuebtn = 2131296400;
        public static final int adscend_fragment_what_dob_previousbtn = 2131296401;
        public static final int adscend_fragment_what_dob_questionno = 2131296402;
        public static final int adscend_fragment_what_dob_underline = 2131296403;
        public static final int adscend_fragment_what_gender_continuebtn = 2131296404;
        public static final int adscend_fragment_what_gender_female = 2131296405;
        public static final int adscend_fragment_what_gender_male = 2131296406;
        public static final int adscend_fragment_what_gender_questionno = 2131296407;
        public static final int adscend_fragment_what_pet_continuebtn = 2131296408;
        public static final int adscend_fragment_what_pet_leftboxes = 2131296409;
        public static final int adscend_fragment_what_pet_previousbtn = 2131296410;
        public static final int adscend_fragment_what_pet_question = 2131296411;
        public static final int adscend_fragment_what_pet_questionno = 2131296412;
        public static final int adscend_fragment_what_pet_rightboxes = 2131296413;
        public static final int adscend_fragment_what_relationship_continuebtn = 2131296414;
        public static final int adscend_fragment_what_relationship_divorced = 2131296415;
        public static final int adscend_fragment_what_relationship_engaged = 2131296416;
        public static final int adscend_fragment_what_relationship_married = 2131296417;
        public static final int adscend_fragment_what_relationship_previousbtn = 2131296418;
        public static final int adscend_fragment_what_relationship_question = 2131296419;
        public static final int adscend_fragment_what_relationship_questionno = 2131296420;
        public static final int adscend_fragment_what_relationship_radiogroup = 2131296421;
        public static final int adscend_fragment_what_relationship_single = 2131296422;
        public static final int adscend_fragment_what_relationship_widowed = 2131296423;
        public static final int adscend_fragment_your_email_continuebtn = 2131296424;
        public static final int adscend_fragment_your_email_input = 2131296425;
        public static final int adscend_fragment_your_email_input_layout = 2131296426;
        public static final int adscend_fragment_your_email_previousbtn = 2131296427;
        public static final int adscend_fragment_your_email_questionno = 2131296428;
        public static final int adscend_fragment_your_name_continuebtn = 2131296429;
        public static final int adscend_fragment_your_name_first = 2131296430;
        public static final int adscend_fragment_your_name_first_layout = 2131296431;
        public static final int adscend_fragment_your_name_last = 2131296432;
        public static final int adscend_fragment_your_name_last_layout = 2131296433;
        public static final int adscend_fragment_your_name_previousbtn = 2131296434;
        public static final int adscend_fragment_your_name_questionno = 2131296435;
        public static final int adscend_list_item_create_survey_profile = 2131296436;
        public static final int adscend_list_item_createprofile_credits = 2131296437;
        public static final int adscend_logo_img = 2131296438;
        public static final int adscend_logo_root = 2131296439;
        public static final int adscend_survey_list_item_credits = 2131296440;
        public static final int adscend_survey_list_item_minutes = 2131296441;
        public static final int adscend_survey_list_item_name = 2131296442;
        /**
         * alertTitle (2131296443) follows the prefixed run because l sorts after d. This leaves
         * the run as one unbroken block of values from 2131296316 to 2131296442.
         */
        public static final int alertTitle = 2131296443;
        public static final int all = 2131296444;
        public static final int always = 2131296445;
        public static final int answers_list_item_checkmark = 2131296446;
        public static final int answers_list_item_name = 2131296447;
        public static final int answers_list_item_separator = 2131296448;
        public static final int anticipate = 2131296449;
        public static final int asConfigured = 2131296450;
        public static final int async = 2131296451;
        public static final int auto = 2131296452;
        public static final int auto_center = 2131296453;
        public static final int automatic = 2131296454;
        /**
         * Blank final filling the gap between automatic (2131296454) and availableItemsText
         * (2131296456). The static block assigns it 2131296455, so the numbers read top to bottom
         * still step by one.
         */
        public static final int availableGiveawaysRecyclerview;
        public static final int availableItemsText = 2131296456;
        /**
         * Blank final set to 2131296457 in the static block, between availableItemsText
         * (2131296456) and backgroundImage_id (2131296458).
         */
        public static final int backButton;
        public static final int backgroundImage_id = 2131296458;
        public static final int barrier = 2131296459;
        public static final int beginning = 2131296460;
        public static final int blocking = 2131296461;
        public static final int bottom = 2131296462;
        public static final int bounce = 2131296463;
        public static final int box_count = 2131296464;
        public static final int btnRefresh = 2131296465;
        public static final int button = 2131296466;
        public static final int buttonPanel = 2131296467;
        /**
         * Starts a run of five blank finals, buyContent through calendarIcon, assigned 2131296468
         * to 2131296472. calligraphy_tag_id resumes the in-place form at 2131296473.
         */
        public static final int buyContent;
        public static final int buyItemButton;
        public static final int buyResultIcon;
        public static final int buyResultText;
        public static final int calendarIcon;
        public static final int calligraphy_tag_id = 2131296473;
        /**
         * cancelButton (blank, 2131296474) sorts before cancel_action (2131296475) because
         * uppercase B (66) comes before the underscore (95).
         */
        public static final int cancelButton;
        public static final int cancel_action = 2131296475;
        public static final int center = 2131296476;
        public static final int center_horizontal = 2131296477;
        public static final int center_vertical = 2131296478;
        public static final int chains = 2131296479;
        public static final int checkbox = 2131296480;
        public static final int checkbox_android = 2131296481;
        public static final int checkbox_bird = 2131296482;
        public static final int checkbox_cat = 2131296483;
        public static final int checkbox_dog = 2131296484;
        public static final int checkbox_fresh_fish = 2131296485;
        public static final int checkbox_ipad = 2131296486;
        public static final int checkbox_iphone = 2131296487;
        public static final int checkbox_none = 2131296488;
        public static final int checkbox_other = 2131296489;
        public static final int checkbox_reptile = 2131296490;
        public static final int checkbox_rodent = 2131296491;
        public static final int checkbox_salt_fish = 2131296492;
        public static final int chronometer = 2131296493;
        public static final int circular = 2131296494;
        public static final int clearEditText;
        public static final int clip_horizontal = 2131296496;
        public static final int clip_vertical = 2131296497;
        public static final int clipboardIcon;
        public static final int close = 2131296499;
        public static final int close_btn = 2131296500;
        public static final int close_button = 2131296501;
        public static final int collapseActionView = 2131296502;
        public static final int com_facebook_body_frame = 2131296503;
        public static final int com_facebook_button_xout = 2131296504;
        public static final int com_facebook_fragment_container = 2131296505;
        public static final int com_facebook_login_activity_progress_bar = 2131296506;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296507;
        public static final int com_facebook_tooltip_bubble_view_text_body = 2131296508;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296509;
        public static final int container = 2131296510;
        public static final int containter = 2131296511;
        /**
         * Blank final given 2131296512 by the static block, between containter (2131296511) and
         * contentPanel (2131296513). content sorts first because it is a prefix of contentPanel.
         */
        public static final int content;
        public static final int contentPanel = 2131296513;
        public static final int coordinator = 2131296514;
        public static final int copyToClipboardButton;
        public static final int cos = 2131296516;
        public static final int countdown = 2131296517;
        public static final int create_profile_card_layout = 2131296518;
        public static final int custom = 2131296519;
        public static final int customPanel = 2131296520;
        public static final int dark = 2131296521;
        /**
         * Blank final set to 2131296522 in the static block. Like the other blank finals, its
         * value becomes readable only once Ids has finished initializing.
         */
        public static final int date;
        public static final int decelerate = 2131296523;
        public static final int decor_content_parent = 2131296524;
        public static final int default_activity_button = 2131296525;
        public static final int deltaRelative = 2131296526;
        public static final int description = 2131296527;
        public static final int design_bottom_sheet = 2131296528;
        public static final int design_menu_item_action_area = 2131296529;
        public static final int design_menu_item_action_area_stub = 2131296530;
        public static final int design_menu_item_text = 2131296531;
        public static final int design_navigation_view = 2131296532;
        public static final int details = 2131296533;
        public static final int dimensions = 2131296534;
        public static final int direct = 2131296535;
        public static final int disableHome = 2131296536;
        public static final int display_always = 2131296537;
        public static final int down = 2131296538;
        public static final int download_button = 2131296539;
        /**
         * download_icon is a blank final (2131296540) placed after download_button (2131296539),
         * since b sorts before i.
         */
        public static final int download_icon;
        public static final int dragDown = 2131296541;
        public static final int dragLeft = 2131296542;
        public static final int dragRight = 2131296543;
        public static final int dragUp = 2131296544;
        public static final int duration_text = 2131296545;
        /**
         * dynamic (2131296546) is the last constant before the earn block documented below.
         * earnSeldaRa carries on at 2131296547 from the static block.
         */
        public static final int dynamic = 2131296546;
        /**
         * The earn* names from here to earn_video_2 mix both forms. Fields with initializers, such
         * as earnBillingContent (2131296549), are inlined into readers at compile time. Blank
         * finals, such as earnSeldaRa (2131296547), are read at run time. Turning one form into the
         * other changes whether callers must be recompiled after a value change.
         */
        public static final int earnSeldaRa;
        /**
         * earnSeldaRa gets 2131296547 and earnAyet gets 2131296548, so here the numbers follow the
         * listing order even though uppercase A sorts before S. Do not work out a value from
         * spelling alone; read the assignment.
         */
        public static final int earnAyet;
        public static final int earnBillingContent = 2131296549;
        public static final int earnBillingRecyclerView = 2131296550;
        /**
         * Opens a run of eight blank finals, earnCheckInIcon through earn_invite. The static block
         * assigns them 2131296551 to 2131296558 in the same order they are declared here.
         */
        public static final int earnCheckInIcon;
        public static final int earnFyber;
        public static final int earnTapjoy;
        public static final int earnToolbar;
        /**
         * earn_adgate (2131296555) follows earnToolbar (2131296554) because uppercase T (84) comes
         * before the underscore (95). That is why the camel-case earn names all precede the
         * underscored ones.
         */
        public static final int earn_adgate;
        public static final int earn_check_in;
        public static final int earn_daily_reward_text;
        public static final int earn_invite;
        public static final int earn_invite_text = 2131296559;
        public static final int earn_offerwall_header = 2131296560;
        public static final int earn_offerwall_info = 2131296561;
        /**
         * A single blank final, 2131296562, placed between constants earn_offerwall_info
         * (2131296561) and earn_offerwall_webview (2131296563). Within one prefix, the two forms
         * can alternate name by name.
         */
        public static final int earn_offerwall_recyclerview;
        public static final int earn_offerwall_webview = 2131296563;
        public static final int earn_video;
        public static final int earn_video_2;
        /**
         * earningImage (2131296566) follows earn_video_2 (2131296565) because the underscore (95)
         * sorts before i (105). Every earn_ name here therefore comes before the earning names.
         */
        public static final int earningImage = 2131296566;
        public static final int earningProviderName = 2131296567;
        /**
         * Starts seven blank finals, earningRandomAd through earningsToolbar, assigned 2131296568
         * to 2131296574. easeIn picks up the constants at 2131296575.
         */
        public static final int earningRandomAd;
        public static final int earningValue;
        public static final int earningsContent;
        public static final int earningsErrorText;
        public static final int earningsFragmentRecyclerView;
        public static final int earningsRecyclerView;
        public static final int earningsToolbar;
        public static final int easeIn = 2131296575;
        public static final int easeInOut = 2131296576;
        public static final int easeOut = 2131296577;
        public static final int edit_query = 2131296578;
        public static final int email_button;
        public static final int email_text = 2131296580;
        public static final int end = 2131296581;
        public static final int end_padder = 2131296582;
        public static final int endsInText;
        public static final int endsOnText;
        public static final int enterAlways = 2131296585;
        public static final int enterAlwaysCollapsed = 2131296586;
        public static final int entryBet = 2131296587;
        public static final int entryPointsIcon = 2131296588;
        /**
         * Blank final given 2131296589, between entryPointsIcon (2131296588) and error_view
         * (2131296590).
         */
        public static final int entryValue;
        public static final int error_view = 2131296590;
        public static final int exitUntilCollapsed = 2131296591;
        public static final int exit_button = 2131296592;
        public static final int expand_activities_button = 2131296593;
        public static final int expanded_menu = 2131296594;
        public static final int fa_error = 2131296595;
        public static final int fa_ok = 2131296596;
        public static final int fab_label = 2131296597;
        public static final int facebookButtonOld = 2131296598;
        public static final int facebookContent;
        public static final int facebookIcon;
        public static final int facebook_button;
        public static final int fb_icon = 2131296602;
        public static final int fill = 2131296603;
        public static final int fill_horizontal = 2131296604;
        public static final int fill_vertical = 2131296605;
        public static final int filterApplyButton = 2131296606;
        /**
         * Starts nine blank finals, filterButton through filterSelection2Price, assigned
         * 2131296607 to 2131296615. The names ending in filterSelection1 (2131296610 to
         * 2131296612) come before those ending in filterSelection2 (2131296613 to 2131296615)
         * because the digit 1 sorts before 2.
         */
        public static final int filterButton;
        public static final int filterClearEditText;
        public static final int filterEditText;
        public static final int filterSelection1All;
        public static final int filterSelection1CSGO;
        public static final int filterSelection1PUBG;
        public static final int filterSelection2Date;
        public static final int filterSelection2Name;
        public static final int filterSelection2Price;
        public static final int firstLayout = 2131296616;
        /**
         * fix_icon is a blank final (2131296617) between firstLayout (2131296616) and fixed
         * (2131296618). The underscore (95) sorts before e (101).
         */
        public static final int fix_icon;
        public static final int fixed = 2131296618;
        public static final int flip = 2131296619;
        public static final int forever = 2131296620;
        public static final int fragment_country_input = 2131296621;
        public static final int fragment_country_input_layout = 2131296622;
        public static final int fragment_faq_list = 2131296623;
        public static final int fragment_offer_history_left_separator = 2131296624;
        public static final int fragment_offer_history_list = 2131296625;
        public static final int fragment_offer_history_progressbar = 2131296626;
        public static final int fragment_offer_history_right_separator = 2131296627;
        public static final int fragment_support_24hrs = 2131296628;
        public static final int fragment_support_24hrs_root = 2131296629;
        public static final int fragment_support_email_input = 2131296630;
        public static final int fragment_support_email_layout = 2131296631;
        public static final int fragment_support_message_input = 2131296632;
        public static final int fragment_support_message_layout = 2131296633;
        public static final int fragment_support_name_input = 2131296634;
        public static final int fragment_support_name_layout = 2131296635;
        public static final int fragment_support_no_radiobtn = 2131296636;
        public static final int fragment_support_offer_date = 2131296637;
        public static final int fragment_support_offername_input = 2131296638;
        public static final int fragment_support_offername_layout = 2131296639;
        public static final int fragment_support_radiogroup = 2131296640;
        public static final int fragment_support_send_btn = 2131296641;
        public static final int fragment_support_subject_spinner = 2131296642;
        public static final int fragment_support_unable_text = 2131296643;
        public static final int fragment_support_what_date_completed = 2131296644;
        public static final int fragment_support_yes_radiobtn = 2131296645;
        public static final int gameDescription = 2131296646;
        public static final int gameName = 2131296647;
        public static final int gameWhenEnds = 2131296648;
        public static final int ghost_view = 2131296649;
        public static final int giveawayAd = 2131296650;
        /**
         * Blank final set to 2131296651 in the static block. It sits between giveawayAd
         * (2131296650) and giveawaysContainer (2131296652) because S comes before s.
         */
        public static final int giveawayStateButton;
        public static final int giveawaysContainer = 2131296652;
        public static final int giveawaysScrollView = 2131296653;
        public static final int glide_custom_view_target_tag = 2131296654;
        public static final int gone = 2131296655;
        public static final int groups = 2131296656;
        public static final int header = 2131296657;
        public static final int header_text = 2131296658;
        public static final int helpText;
        public static final int home = 2131296660;
        public static final int homeAsUp = 2131296661;
        public static final int horizontal = 2131296662;
        public static final int icon = 2131296663;
        public static final int icon_group = 2131296664;
        public static final int icon_image_id = 2131296665;
        public static final int icon_only = 2131296666;
        public static final int ifRoom = 2131296667;
        public static final int image = 2131296668;
        public static final int info = 2131296669;
        /**
         * infoButton (blank, 2131296670), infoText (constant, 2131296671) and info_icon (blank,
         * 2131296672) show uppercase letters sorting before the underscore. The three neighbours
         * also alternate between the two forms.
         */
        public static final int infoButton;
        public static final int infoText = 2131296671;
        public static final int info_icon;
        public static final int inline = 2131296673;
        public static final int invisible = 2131296674;
        /**
         * Five blank finals, invitationPoints through invitedUsers, assigned 2131296675 to
         * 2131296679. italic resumes the constants at 2131296680.
         */
        public static final int invitationPoints;
        public static final int invitationsContent;
        public static final int inviteCode;
        public static final int inviteCodeEditText;
        public static final int invitedUsers;
        public static final int italic = 2131296680;
        public static final int itemApply = 2131296681;
        public static final int itemBillingBonus = 2131296682;
        public static final int itemBillingBonusValue = 2131296683;
        public static final int itemBillingPointsIcon = 2131296684;
        public static final int itemBillingPointsValue = 2131296685;
        public static final int itemBillingPrice = 2131296686;
        public static final int itemCalendarIcon = 2131296687;
        public static final int itemCategory = 2131296688;
        public static final int itemCollectionContainer = 2131296689;
        public static final int itemContent;
        public static final int itemCost = 2131296691;
        public static final int itemCostContent = 2131296692;
        public static final int itemDate;
        public static final int itemDescription;
        public static final int itemExterior = 2131296695;
        public static final int itemGame = 2131296696;
        public static final int itemGenerateRobloxUrlText;
        public static final int itemGenres = 2131296698;
        public static final int itemGetButton = 2131296699;
        /**
         * itemGetButton (2131296699) comes before itemGetButton2 (2131296700) and itemGetButton3
         * (2131296701). A shorter prefix sorts first, and the digits then sort in order.
         */
        public static final int itemGetButton2 = 2131296700;
        public static final int itemGetButton3 = 2131296701;
        public static final int itemGradeContainer = 2131296702;
        public static final int itemImage;
        public static final int itemImageView = 2131296704;
        public static final int itemInGameId = 2131296705;
        public static final int itemIndiciator = 2131296706;
        public static final int itemLockDate = 2131296707;
        public static final int itemName;
        public static final int itemParticipants = 2131296709;
        public static final int itemPoints = 2131296710;
        /**
         * itemPointsIcon through itemQuantity are four blank finals assigned 2131296711 to
         * 2131296714. itemRandomWinnerParticipantsCount keeps the in-place form at 2131296715.
         */
        public static final int itemPointsIcon;
        public static final int itemPrice;
        public static final int itemPriceContent;
        public static final int itemQuantity;
        public static final int itemRandomWinnerParticipantsCount = 2131296715;
        public static final int itemRobuxInfoText;
        public static final int itemState = 2131296717;
        public static final int itemStatus;
        public static final int itemSteamIcon = 2131296719;
        public static final int itemTitle = 2131296720;
        public static final int itemToolbar;
        public static final int itemTradableLockContent = 2131296722;
        public static final int itemTradeLinkInfo = 2131296723;
        public static final int itemUser = 2131296724;
        public static final int itemValue;
        /**
         * item_participant_name (2131296726) follows itemValue (2131296725) because uppercase V
         * (86) sorts before the underscore (95).
         */
        public static final int item_participant_name = 2131296726;
        public static final int item_participant_photo = 2131296727;
        public static final int item_random_winner_content = 2131296728;
        public static final int item_random_winner_end_time = 2131296729;
        public static final int item_random_winner_join = 2131296730;
        public static final int item_random_winner_return = 2131296731;
        public static final int item_touch_helper_previous_elevation = 2131296732;
        /**
         * itemsAdLayout (blank, 2131296733) follows item_touch_helper_previous_elevation
         * (2131296732) because the underscore (95) sorts before s (115).
         */
        public static final int itemsAdLayout;
        public static final int itemsFragmentRecyclerView;
        public static final int itemsToolbar;
        public static final int ivLogo = 2131296736;
        public static final int jumpToEnd = 2131296737;
        public static final int jumpToStart = 2131296738;
        public static final int large = 2131296739;
        public static final int largeLabel = 2131296740;
        public static final int lastEarningsContainer = 2131296741;
        public static final int lastEarningsScrollView = 2131296742;
        public static final int lastTransactionsContainer = 2131296743;
        public static final int lastTransactionsScrollView = 2131296744;
        public static final int lastUsersTransactionsRecyclerView;
        public static final int laterButton;
        public static final int left = 2131296747;
        public static final int light = 2131296748;
        public static final int limitationContent = 2131296749;
        public static final int limitationText;
        /**
         * line1 is 2131296751 and line3 is 2131296752, with no line2 in between. The numbers step
         * by one regardless, so a value says nothing about the digit in a name.
         */
        public static final int line1 = 2131296751;
        public static final int line3 = 2131296752;
        public static final int linear = 2131296753;
        public static final int linearLayout = 2131296754;
        public static final int listMode = 2131296755;
        public static final int listTypeButton;
        public static final int list_item = 2131296757;
        public static final int list_item_faq_answer = 2131296758;
        public static final int list_item_faq_question = 2131296759;
        public static final int list_item_transaction_date = 2131296760;
        public static final int list_item_transaction_marker = 2131296761;
        public static final int list_item_transaction_offername = 2131296762;
        public static final int list_item_transaction_payout = 2131296763;
        public static final int list_item_transaction_status = 2131296764;
        public static final int login_button = 2131296765;
        /**
         * The names made of m plus an uppercase letter, mAppName through mStoreImage, take
         * 2131296766 to 2131296771. They come before mainViewPager (2131296772) because uppercase
         * letters sort before lowercase a.
         */
        public static final int mAppName = 2131296766;
        public static final int mCloseBtn = 2131296767;
        public static final int mIconImage = 2131296768;
        public static final int mInstallBtn = 2131296769;
        public static final int mReviewCount = 2131296770;
        public static final int mStoreImage = 2131296771;
        /**
         * mainViewPager (blank, 2131296772) precedes main_ad (blank, 2131296773) and main_layout
         * (constant, 2131296774). Uppercase V sorts before the underscore.
         */
        public static final int mainViewPager;
        public static final int main_ad;
        public static final int main_layout = 2131296774;
        public static final int main_refresh_image = 2131296775;
        public static final int marquee = 2131296776;
        public static final int masked = 2131296777;
        public static final int media_actions = 2131296778;
        public static final int media_player_layout = 2131296779;
        public static final int message = 2131296780;
        public static final int messageIcon;
        public static final int messageText;
        public static final int messenger_send_button = 2131296783;
        public static final int middle = 2131296784;
        public static final int mini = 2131296785;
        public static final int missingPointsText2 = 2131296786;
        public static final int multiply = 2131296787;
        public static final int myGamesRecyclerView = 2131296788;
        /**
         * myGiveawaysRecyclerview (2131296789) and navigationMenu (2131296790) are adjacent blank
         * finals. navigation_header_container returns to the in-place form at 2131296791.
         */
        public static final int myGiveawaysRecyclerview;
        public static final int navigationMenu;
        public static final int navigation_header_container = 2131296791;
        public static final int nestedScrollView = 2131296792;
        public static final int never = 2131296793;
        public static final int never_display = 2131296794;
        public static final int none = 2131296795;
        public static final int normal = 2131296796;
        public static final int notification_background = 2131296797;
        public static final int notification_main_column = 2131296798;
        public static final int notification_main_column_container = 2131296799;
        public static final int offer_name = 2131296800;
        public static final int offers_list_item_credits = 2131296801;
        public static final int offers_list_item_description = 2131296802;
        public static final int offers_list_item_name = 2131296803;
        public static final int offers_list_item_rating_count = 2131296804;
        public static final int offers_list_item_thumb = 2131296805;
        public static final int offerwallsContent = 2131296806;
        /**
         * okButton (2131296807) and onlineUsersCount (2131296808) are blank finals. open_graph
         * continues with an in-place constant at 2131296809.
         */
        public static final int okButton;
        public static final int onlineUsersCount;
        public static final int open_graph = 2131296809;
        public static final int option_list_section_name = 2131296810;
        public static final int option_list_section_separator = 2131296811;
        public static final int otherEarningContent = 2131296812;
        public static final int otherVideoContent = 2131296813;
        public static final int overdraw = 2131296814;
        public static final int packed = 2131296815;
        public static final int page = 2131296816;
        public static final int parallax = 2131296817;
        public static final int parent = 2131296818;
        public static final int parentPanel = 2131296819;
        public static final int parentRelative = 2131296820;
        /**
         * parentView is a blank final set to 2131296821, between parentRelative (2131296820) and
         * parent_matrix (2131296822).
         */
        public static final int parentView;
        public static final int parent_matrix = 2131296822;
        public static final int participantsRecyclerview = 2131296823;
        public static final int participantsText;
        public static final int path = 2131296825;
        public static final int pathRelative = 2131296826;
        public static final int percent = 2131296827;
        public static final int pin = 2131296828;
        public static final int pointsIcon;
        public static final int pointsToWin = 2131296830;
        public static final int position = 2131296831;
        public static final int post_play_card = 2131296832;
        public static final int post_play_layout = 2131296833;
        /**
         * privacyPolicy (2131296834) and privacyPolicyCheckBox (2131296835) are adjacent blank
         * finals. The shorter name sorts first.
         */
        public static final int privacyPolicy;
        public static final int privacyPolicyCheckBox;
        public static final int progress = 2131296836;
        /**
         * progressBar (2131296837) and progressContent (2131296838) are blank finals that come
         * before progress_circular (2131296839), since uppercase letters sort before the
         * underscore.
         */
        public static final int progressBar;
        public static final int progressContent;
        public static final int progress_circular = 2131296839;
        public static final int progress_horizontal = 2131296840;
        public static final int radio = 2131296841;
        /**
         * Blank final given 2131296842, between radio (2131296841) and randomWinnerButton
         * (2131296843).
         */
        public static final int randomAd;
        public static final int randomWinnerButton = 2131296843;
        public static final int randomWinnerEntryBet = 2131296844;
        public static final int randomWinnerEntryBetIcon = 2131296845;
        public static final int randomWinnerGameName = 2131296846;
        public static final int randomWinnerGamesAd = 2131296847;
        public static final int randomWinnerGamesRecyclerView = 2131296848;
        /**
         * A lone blank final, 2131296849, inside a run of randomWinner constants from 2131296843
         * to 2131296852.
         */
        public static final int randomWinnerPointsIcon;
        public static final int randomWinnerPool = 2131296850;
        public static final int randomWinnerStateButton = 2131296851;
        public static final int randomWinnerWinChance = 2131296852;
        public static final int random_winner_participations_info = 2131296853;
        public static final int random_winner_recyclerview = 2131296854;
        public static final int random_winner_winner_name = 2131296855;
        public static final int random_winner_winner_photo = 2131296856;
        public static final int random_winner_winner_section = 2131296857;
        public static final int rectangles = 2131296858;
        public static final int refundButton = 2131296859;
        /**
         * registerButton (2131296860) and registerContent (2131296861) are blank finals.
         * resend_email (2131296862) follows because e sorts after d.
         */
        public static final int registerButton;
        public static final int registerContent;
        public static final int resend_email = 2131296862;
        public static final int resultContent;
        public static final int reverseSawtooth = 2131296864;
        public static final int reviews_count = 2131296865;
        public static final int rewardvideo_play = 2131296866;
        public static final int right = 2131296867;
        public static final int right_icon = 2131296868;
        public static final int right_side = 2131296869;
        public static final int save_image_matrix = 2131296870;
        public static final int save_non_transition_alpha = 2131296871;
        public static final int save_scale_type = 2131296872;
        public static final int sawtooth = 2131296873;
        public static final int screen = 2131296874;
        public static final int scroll = 2131296875;
        public static final int scrollIndicatorDown = 2131296876;
        public static final int scrollIndicatorUp = 2131296877;
        /**
         * scrollView (blank, 2131296878) sorts between scrollIndicatorUp (2131296877) and
         * scrollable (2131296879) because uppercase V (86) comes before lowercase a (97).
         */
        public static final int scrollView;
        public static final int scrollable = 2131296879;
        public static final int search_badge = 2131296880;
        public static final int search_bar = 2131296881;
        public static final int search_button = 2131296882;
        public static final int search_close_btn = 2131296883;
        public static final int search_edit_frame = 2131296884;
        public static final int search_go_btn = 2131296885;
        public static final int search_mag_icon = 2131296886;
        public static final int search_plate = 2131296887;
        public static final int search_src_text = 2131296888;
        public static final int search_voice_btn = 2131296889;
        public static final int select_dialog_listview = 2131296890;
        /**
         * Four blank settings names (2131296891 to 2131296894) are followed by the constant
         * settingsParent (2131296895) and the blank settingsToolbar (2131296896). One prefix mixes
         * the two forms.
         */
        public static final int settingsContent;
        public static final int settingsEmailCheckBox;
        public static final int settingsHideMeCheckBox;
        public static final int settingsNotificationsCheckBox;
        public static final int settingsParent = 2131296895;
        public static final int settingsToolbar;
        public static final int shareButton;
        public static final int shareOnFacebookButton;
        public static final int shortcut = 2131296899;
        /**
         * showAgainCheckBox and showAgainLayout (2131296900, 2131296901) are blank finals, as is
         * showAllGiveaways (2131296902). showAllLastEarnings (2131296903) starts the constants
         * again.
         */
        public static final int showAgainCheckBox;
        public static final int showAgainLayout;
        public static final int showAllGiveaways;
        public static final int showAllLastEarnings = 2131296903;
        public static final int showAllLastTransactions = 2131296904;
        public static final int showCustom = 2131296905;
        public static final int showHome = 2131296906;
        public static final int showTitle = 2131296907;
        public static final int signInButton;
        public static final int signInContent;
        public static final int signOutContent;
        public static final int sin = 2131296911;
        /**
         * skinImage, skinName and skinPrice are blank finals assigned 2131296912 to 2131296914.
         * skipButton resumes the in-place form at 2131296915.
         */
        public static final int skinImage;
        public static final int skinName;
        public static final int skinPrice;
        public static final int skipButton = 2131296915;
        public static final int small = 2131296916;
        public static final int smallLabel = 2131296917;
        public static final int smart = 2131296918;
        public static final int snackbar_action = 2131296919;
        public static final int snackbar_text = 2131296920;
        public static final int snap = 2131296921;
        public static final int spacer = 2131296922;
        public static final int splashImage = 2131296923;
        public static final int spline = 2131296924;
        public static final int split_action_bar = 2131296925;
        public static final int spread = 2131296926;
        public static final int spread_inside = 2131296927;
        public static final int square = 2131296928;
        public static final int src_atop = 2131296929;
        public static final int src_in = 2131296930;
        public static final int src_over = 2131296931;
        public static final int standard = 2131296932;
        public static final int star_view_layout = 2131296933;
        public static final int start = 2131296934;
        public static final int startHorizontal = 2131296935;
        public static final int startVertical = 2131296936;
        public static final int status_bar_latest_event_content = 2131296937;
        public static final int store_image_id = 2131296938;
        public static final int submenuarrow = 2131296939;
        public static final int submit_area = 2131296940;
        public static final int successful_layout = 2131296941;
        /**
         * supportContent, supportToolbar and swipeToRefresh are blank finals assigned 2131296942
         * to 2131296944, just before tabMode (2131296945).
         */
        public static final int supportContent;
        public static final int supportToolbar;
        public static final int swipeToRefresh;
        public static final int tabMode = 2131296945;
        public static final int tag_transition_group = 2131296946;
        public static final int takePartInButton;
        public static final int takeTourButton = 2131296948;
        public static final int termsAndConditions;
        public static final int termsCheckBox;
        /**
         * text is a blank final (2131296951) and text2 is a constant (2131296952). A name and its
         * prefix can use different forms, so a switch can test text2 but not text.
         */
        public static final int text;
        public static final int text2 = 2131296952;
        public static final int textParent = 2131296953;
        public static final int textSpacerNoButtons = 2131296954;
        public static final int textSpacerNoTitle = 2131296955;
        public static final int textView3 = 2131296956;
        public static final int text_finish_profile = 2131296957;
        public static final int text_input_password_toggle = 2131296958;
        public static final int textinput_counter = 2131296959;
        public static final int textinput_error = 2131296960;
        public static final int time = 2131296961;
        public static final int title = 2131296962;
        public static final int titleDividerNoCustom = 2131296963;
        public static final int title_template = 2131296964;
        public static final int toastRoot = 2131296965;
        public static final int toastText = 2131296966;
        public static final int toggle = 2131296967;
        public static final int toolbarLeftBarrier = 2131296968;
        /**
         * toolbarLeftIcon (blank, 2131296969), toolbarRightIcon (constant, 2131296970) and
         * toolbarTitle (blank, 2131296971) alternate between the two forms.
         */
        public static final int toolbarLeftIcon;
        public static final int toolbarRightIcon = 2131296970;
        public static final int toolbarTitle;
        public static final int top = 2131296972;
        /**
         * topEarnersTodayRecyclerView (blank, 2131296973), topEarnersTodayText (constant,
         * 2131296974) and topEarnersWeeklyRecyclerView (blank, 2131296975) follow the same
         * alternating pattern.
         */
        public static final int topEarnersTodayRecyclerView;
        public static final int topEarnersTodayText = 2131296974;
        public static final int topEarnersWeeklyRecyclerView;
        public static final int topPanel = 2131296976;
        public static final int top_layout = 2131296977;
        public static final int touch_outside = 2131296978;
        public static final int tradeLockButton = 2131296979;
        public static final int tradeUrlEditText = 2131296980;
        /**
         * Starts the transaction names, which mix both forms from 2131296981 to 2131297000. Check
         * each one's declaration before relying on it as a compile-time constant.
         */
        public static final int transactionDate;
        public static final int transactionDateCreatedContainer = 2131296982;
        public static final int transactionDeliveryId;
        public static final int transactionDescription;
        public static final int transactionId;
        public static final int transactionItemDescription = 2131296986;
        public static final int transactionItemImage;
        public static final int transactionItemName;
        public static final int transactionItemValueContainer = 2131296989;
        public static final int transactionPointsIcon;
        public static final int transactionRefundButton;
        public static final int transactionRefundDescription = 2131296992;
        public static final int transactionState;
        public static final int transactionToolbar;
        public static final int transactionValue;
        public static final int transactionsContent;
        public static final int transactionsErrorText = 2131296997;
        public static final int transactionsFragmentRecyclerView = 2131296998;
        /**
         * transactionsRecyclerView is 2131296999 and transactionsToolbar is 2131297000. The
         * decimal digits roll over there, but the step is still one.
         */
        public static final int transactionsRecyclerView;
        public static final int transactionsToolbar;
        public static final int transitionToEnd = 2131297001;
        public static final int transitionToStart = 2131297002;
        public static final int transition_current_scene = 2131297003;
        public static final int transition_layout_save = 2131297004;
        public static final int transition_position = 2131297005;
        public static final int transition_scene_layoutid_cache = 2131297006;
        public static final int transition_transform = 2131297007;
        public static final int triangle = 2131297008;
        /**
         * trophyIcon, tshirtText and tshirtToolbar are blank finals assigned 2131297009 to
         * 2131297011. uniform continues at 2131297012.
         */
        public static final int trophyIcon;
        public static final int tshirtText;
        public static final int tshirtToolbar;
        public static final int uniform = 2131297012;
        public static final int unknown = 2131297013;
        public static final int unsuccessful_layout = 2131297014;
        public static final int up = 2131297015;
        public static final int updateButton;
        public static final int urlEditText;
        public static final int useLogo = 2131297018;
        /**
         * userEmailText, userIcon and userImage are blank finals (2131297019 to 2131297021). They
         * are followed by three constants, userInfoContent through userLastTransactions
         * (2131297022 to 2131297024).
         */
        public static final int userEmailText;
        public static final int userIcon;
        public static final int userImage;
        public static final int userInfoContent = 2131297022;
        public static final int userLastEarnings = 2131297023;
        public static final int userLastTransactions = 2131297024;
        public static final int userName;
        public static final int userPhoto;
        public static final int userPlace;
        public static final int userToolbar;
        public static final int user_display_name = 2131297029;
        public static final int user_invitation_code_text = 2131297030;
        public static final int user_invitation_code_value = 2131297031;
        /**
         * user_points (blank, 2131297032) comes before user_points_icon (constant, 2131297033) by
         * the prefix rule. user_total_earned is blank again at 2131297034.
         */
        public static final int user_points;
        public static final int user_points_icon = 2131297033;
        public static final int user_total_earned;
        public static final int usersIcon;
        public static final int validateImage = 2131297036;
        public static final int video = 2131297037;
        public static final int videoPlay = 2131297038;
        public static final int video_offer_description = 2131297039;
        public static final int video_offer_name = 2131297040;
        public static final int video_offer_thumb = 2131297041;
        public static final int video_play_card = 2131297042;
        public static final int video_view = 2131297043;
        public static final int view_offset_helper = 2131297044;
        public static final int visible = 2131297045;
        /**
         * webView (blank, 2131297046) sorts before web_view_fragment_container (2131297047)
         * because uppercase V (86) comes before the underscore (95).
         */
        public static final int webView;
        public static final int web_view_fragment_container = 2131297047;
        public static final int web_view_overlay = 2131297048;
        public static final int web_view_playstore = 2131297049;
        public static final int wide = 2131297050;
        /**
         * winChance, winnerName, winnerPhoto and winnerSection are blank finals assigned
         * 2131297051 to 2131297054. Uppercase C sorts before lowercase n.
         */
        public static final int winChance;
        public static final int winnerName;
        public static final int winnerPhoto;
        public static final int winnerSection;
        public static final int withText = 2131297055;
        public static final int wrap = 2131297056;
        /**
         * Highest value, 2131297057. This leaves 16186590 before Integer.MAX_VALUE (2147483647),
         * so continuing the sequence by one per name stays within int range.
         */
        public static final int wrap_content = 2131297057;

        static {
            // Start of the static block, which runs once during Ids initialization. It consists
            // only of int stores that cannot throw, and no statement reads another field, so the
            // order of the statements does not change the result. Each blank final must be
            // assigned exactly once: leaving one out, or assigning it twice, is a compile error.
            adDescription = 2131296307;
            adDownloadIcon = 2131296308;
            adGetButton = 2131296309;
            adIcon = 2131296310;
            adImage = 2131296311;
            adName = 2131296312;
            availableGiveawaysRecyclerview = 2131296455;
            backButton = 2131296457;
            buyContent = 2131296468;
            buyItemButton = 2131296469;
            buyResultIcon = 2131296470;
            buyResultText = 2131296471;
            calendarIcon = 2131296472;
            cancelButton = 2131296474;
            clearEditText = 2131296495;
            clipboardIcon = 2131296498;
            content = 2131296512;
            copyToClipboardButton = 2131296515;
            date = 2131296522;
            download_icon = 2131296540;
            // The JVM's class-initialization lock makes another thread that reads any of these
            // names wait until the whole block has finished. Readers therefore get the assigned
            // numbers and never the default zero.
            earnSeldaRa = 2131296547;
            earnAyet = 2131296548;
            earnCheckInIcon = 2131296551;
            earnFyber = 2131296552;
            earnTapjoy = 2131296553;
            earnToolbar = 2131296554;
            earn_adgate = 2131296555;
            earn_check_in = 2131296556;
            earn_daily_reward_text = 2131296557;
            earn_invite = 2131296558;
            // earn_offerwall_recyclerview gets 2131296562 here. The value sits between two
            // in-place constants and fills the gap between them in the sequence.
            earn_offerwall_recyclerview = 2131296562;
            earn_video = 2131296564;
            earn_video_2 = 2131296565;
            earningRandomAd = 2131296568;
            earningValue = 2131296569;
            earningsContent = 2131296570;
            earningsErrorText = 2131296571;
            earningsFragmentRecyclerView = 2131296572;
            earningsRecyclerView = 2131296573;
            earningsToolbar = 2131296574;
            email_button = 2131296579;
            endsInText = 2131296583;
            endsOnText = 2131296584;
            entryValue = 2131296589;
            facebookContent = 2131296599;
            facebookIcon = 2131296600;
            facebook_button = 2131296601;
            filterButton = 2131296607;
            filterClearEditText = 2131296608;
            filterEditText = 2131296609;
            filterSelection1All = 2131296610;
            filterSelection1CSGO = 2131296611;
            filterSelection1PUBG = 2131296612;
            filterSelection2Date = 2131296613;
            filterSelection2Name = 2131296614;
            filterSelection2Price = 2131296615;
            fix_icon = 2131296617;
            giveawayStateButton = 2131296651;
            helpText = 2131296659;
            infoButton = 2131296670;
            info_icon = 2131296672;
            invitationPoints = 2131296675;
            invitationsContent = 2131296676;
            inviteCode = 2131296677;
            inviteCodeEditText = 2131296678;
            invitedUsers = 2131296679;
            itemContent = 2131296690;
            itemDate = 2131296693;
            itemDescription = 2131296694;
            itemGenerateRobloxUrlText = 2131296697;
            itemImage = 2131296703;
            itemName = 2131296708;
            itemPointsIcon = 2131296711;
            itemPrice = 2131296712;
            itemPriceContent = 2131296713;
            itemQuantity = 2131296714;
            itemRobuxInfoText = 2131296716;
            itemStatus = 2131296718;
            itemToolbar = 2131296721;
            itemValue = 2131296725;
            itemsAdLayout = 2131296733;
            itemsFragmentRecyclerView = 2131296734;
            itemsToolbar = 2131296735;
            lastUsersTransactionsRecyclerView = 2131296745;
            laterButton = 2131296746;
            limitationText = 2131296750;
            listTypeButton = 2131296756;
            // mainViewPager and main_ad are assigned 2131296772 and 2131296773. Their number
            // position is fixed only by these lines, not by where the fields are declared.
            mainViewPager = 2131296772;
            main_ad = 2131296773;
            messageIcon = 2131296781;
            messageText = 2131296782;
            myGiveawaysRecyclerview = 2131296789;
            navigationMenu = 2131296790;
            okButton = 2131296807;
            onlineUsersCount = 2131296808;
            parentView = 2131296821;
            participantsText = 2131296824;
            pointsIcon = 2131296829;
            privacyPolicy = 2131296834;
            privacyPolicyCheckBox = 2131296835;
            progressBar = 2131296837;
            progressContent = 2131296838;
            randomAd = 2131296842;
            randomWinnerPointsIcon = 2131296849;
            registerButton = 2131296860;
            registerContent = 2131296861;
            resultContent = 2131296863;
            scrollView = 2131296878;
            settingsContent = 2131296891;
            settingsEmailCheckBox = 2131296892;
            settingsHideMeCheckBox = 2131296893;
            settingsNotificationsCheckBox = 2131296894;
            settingsToolbar = 2131296896;
            shareButton = 2131296897;
            shareOnFacebookButton = 2131296898;
            showAgainCheckBox = 2131296900;
            showAgainLayout = 2131296901;
            showAllGiveaways = 2131296902;
            signInButton = 2131296908;
            signInContent = 2131296909;
            signOutContent = 2131296910;
            skinImage = 2131296912;
            skinName = 2131296913;
            skinPrice = 2131296914;
            supportContent = 2131296942;
            supportToolbar = 2131296943;
            swipeToRefresh = 2131296944;
            takePartInButton = 2131296947;
            termsAndConditions = 2131296949;
            termsCheckBox = 2131296950;
            // text receives 2131296951 here, while its neighbour text2 is fixed where it is
            // declared. Changing the number here affects only code that reads the field at run
            // time.
            text = 2131296951;
            toolbarLeftIcon = 2131296969;
            toolbarTitle = 2131296971;
            topEarnersTodayRecyclerView = 2131296973;
            topEarnersWeeklyRecyclerView = 2131296975;
            transactionDate = 2131296981;
            transactionDeliveryId = 2131296983;
            transactionDescription = 2131296984;
            transactionId = 2131296985;
            transactionItemImage = 2131296987;
            transactionItemName = 2131296988;
            transactionPointsIcon = 2131296990;
            transactionRefundButton = 2131296991;
            transactionState = 2131296993;
            transactionToolbar = 2131296994;
            transactionValue = 2131296995;
            transactionsContent = 2131296996;
            transactionsRecyclerView = 2131296999;
            transactionsToolbar = 2131297000;
            trophyIcon = 2131297009;
            tshirtText = 2131297010;
            tshirtToolbar = 2131297011;
            updateButton = 2131297016;
            urlEditText = 2131297017;
            userEmailText = 2131297019;
            userIcon = 2131297020;
            userImage = 2131297021;
            userName = 2131297025;
            userPhoto = 2131297026;
            userPlace = 2131297027;
            userToolbar = 2131297028;
            user_points = 2131297032;
            user_total_earned = 2131297034;
            usersIcon = 2131297035;
            webView = 2131297046;
            winChance = 2131297051;
            winnerName = 2131297052;
            winnerPhoto = 2131297053;
            // The last assignment, 2131297054, completes the blank finals. After this, Ids is
            // initialized and every field holds its final value.
            winnerSection = 2131297054;
        }
    }
}
