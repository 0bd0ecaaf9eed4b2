/*
 * Holds one integer id for each named style or theme, so other code can pick a style by a typed
 * constant instead of by a string. Every member is a public static final int set from a literal,
 * and the class has no methods beyond an empty constructor, so loading it only assigns these
 * values. Since each field is a compile-time constant, javac copies the number into every class
 * that reads it. A changed value reaches those readers only when they are recompiled as well. Any
 * lookup elsewhere that resolves these ids has to agree with the literals here.
 */
package com.hk.pelderix;

/**
 * The class is final, so no subclass can add or shadow constants. Members are listed by ASCII
 * order of their names, not by value, and code must not derive one id from a neighbour's.
 */
public final class R$style {
    public static final int ACPLDialog = 2131296391;
    public static final int AlertDialog_AppCompat = 2131296392;
    public static final int AlertDialog_AppCompat_Light = 2131296393;
    public static final int AnimBottom = 2131296394;
    public static final int Animation_AppCompat_Dialog = 2131296395;
    public static final int Animation_AppCompat_DropDownUp = 2131296396;
    public static final int AppBaseTheme = 2131296397;
    /**
     * Shows that listing order and value order differ. ACPLDialog above is 2131296391, yet
     * AppTheme three lines later is 2131296310, which is 81 lower. Code that steps through ids by
     * adding 1 would land on unrelated styles.
     */
    public static final int AppTheme = 2131296310;
    public static final int Base_AlertDialog_AppCompat = 2131296398;
    public static final int Base_AlertDialog_AppCompat_Light = 2131296399;
    public static final int Base_Animation_AppCompat_Dialog = 2131296400;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131296401;
    /**
     * Listed before Base_DialogWindowTitle_AppCompat even though its id is one higher (403 against
     * 402). Names are compared character by character, and at "Title" + 'B' (66) against "Title" +
     * '_' (95), 'B' sorts first.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131296403;
    public static final int Base_DialogWindowTitle_AppCompat = 2131296402;
    public static final int Base_TextAppearance_AppCompat = 2131296311;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131296312;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131296313;
    /**
     * At 2131296288 this breaks the 311 to 342 run around it. Ids inside one name family are not
     * contiguous, so no range check on a family's values is reliable.
     */
    public static final int Base_TextAppearance_AppCompat_Button = 2131296288;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131296314;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131296315;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131296316;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131296317;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131296318;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131296319;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131296267;
    public static final int Base_TextAppearance_AppCompat_Large = 2131296320;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131296268;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131296321;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131296322;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131296323;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131296269;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131296324;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131296404;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131296325;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131296326;
    public static final int Base_TextAppearance_AppCompat_Small = 2131296327;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131296270;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131296328;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131296271;
    public static final int Base_TextAppearance_AppCompat_Title = 2131296329;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131296272;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131296384;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131296330;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131296331;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131296332;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131296333;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131296334;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131296335;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131296336;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131296385;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131296405;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131296337;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131296338;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131296339;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131296340;
    /**
     * At 2131296406 this sits inside a run that otherwise goes 340 then 341. The "Widget" segment
     * sorts after "AppCompat", which puts it here by name while its value belongs to a different
     * run.
     */
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131296406;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131296341;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131296342;
    /**
     * ThemeOverlay names come before Theme_ names because 'O' (79) sorts before '_' (95). Their
     * ids, 415 to 419, are still higher than Base_Theme_AppCompat's 343.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131296415;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131296416;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131296417;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131296418;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131296419;
    public static final int Base_Theme_AppCompat = 2131296343;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131296407;
    public static final int Base_Theme_AppCompat_Dialog = 2131296273;
    /**
     * DialogWhenLarge is 2131296257, sixteen below the plain Dialog entry above it at 273. It is
     * listed after Dialog because "Dialog" is a prefix of it, and a shorter prefix sorts first.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131296257;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131296408;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131296409;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131296410;
    public static final int Base_Theme_AppCompat_Light = 2131296344;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131296411;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131296274;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131296258;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131296412;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131296413;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131296414;
    /**
     * The versioned names (V11, V12, V21, V22, V23, V7) are separate constants with separate ids.
     * Nothing in this class picks one by platform level; each is only a number.
     */
    public static final int Base_V11_Theme_AppCompat_Dialog = 2131296275;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131296276;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131296284;
    public static final int Base_V12_Widget_AppCompat_EditText = 2131296285;
    public static final int Base_V21_Theme_AppCompat = 2131296345;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131296346;
    public static final int Base_V21_Theme_AppCompat_Light = 2131296347;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131296348;
    public static final int Base_V22_Theme_AppCompat = 2131296382;
    public static final int Base_V22_Theme_AppCompat_Light = 2131296383;
    public static final int Base_V23_Theme_AppCompat = 2131296386;
    public static final int Base_V23_Theme_AppCompat_Light = 2131296387;
    /**
     * Base_V7 entries follow Base_V23 because the comparison is textual. '7' (55) is greater than
     * '2' (50), so V7 sorts after V21, V22 and V23 even though 7 is the smaller number.
     */
    public static final int Base_V7_Theme_AppCompat = 2131296420;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131296421;
    public static final int Base_V7_Theme_AppCompat_Light = 2131296422;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131296423;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131296424;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131296425;
    public static final int Base_Widget_AppCompat_ActionBar = 2131296426;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131296427;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131296428;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131296349;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131296350;
    public static final int Base_Widget_AppCompat_ActionButton = 2131296351;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131296352;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131296353;
    public static final int Base_Widget_AppCompat_ActionMode = 2131296429;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131296430;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131296286;
    public static final int Base_Widget_AppCompat_Button = 2131296354;
    /**
     * ButtonBar (2131296358) is listed before Button_Borderless (2131296355) because 'B' precedes
     * '_'. The listing order again does not match the values.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131296358;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131296432;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131296355;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131296356;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131296431;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131296388;
    public static final int Base_Widget_AppCompat_Button_Small = 2131296357;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131296359;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131296360;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131296433;
    /**
     * 2131296256 is the lowest value in the class. The other entries run upward from it, up to the
     * last entry in the file.
     */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131296256;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131296434;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131296361;
    public static final int Base_Widget_AppCompat_EditText = 2131296287;
    public static final int Base_Widget_AppCompat_ImageButton = 2131296362;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131296435;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131296436;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131296437;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131296363;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131296364;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131296365;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131296366;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131296367;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131296368;
    public static final int Base_Widget_AppCompat_ListView = 2131296369;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131296370;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131296371;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131296372;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131296373;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131296438;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131296277;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131296278;
    public static final int Base_Widget_AppCompat_RatingBar = 2131296374;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131296389;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131296390;
    public static final int Base_Widget_AppCompat_SearchView = 2131296439;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131296440;
    public static final int Base_Widget_AppCompat_SeekBar = 2131296375;
    public static final int Base_Widget_AppCompat_Spinner = 2131296376;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131296259;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131296377;
    public static final int Base_Widget_AppCompat_Toolbar = 2131296441;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131296378;
    /**
     * From here to OrderInfoText the entries run 442 to 475 one step per line. The Platform, Rtl
     * and later app-specific lines interleave values from other runs, so only this stretch is
     * consecutive.
     */
    public static final int DeliverymanEditText = 2131296442;
    /**
     * Callers compile against the field name exactly as spelled. Renaming any field here means
     * updating every reference, or the build fails.
     */
    public static final int Diaglog_TextViewDrable = 2131296443;
    public static final int Dialog = 2131296444;
    public static final int DialogGoodsPromotionContentText = 2131296445;
    public static final int DialogGoodsPromotionEditText = 2131296446;
    public static final int DialogGoodsPromotionTitle = 2131296447;
    public static final int DividerLine = 2131296448;
    public static final int GoodsDetailContent = 2131296449;
    public static final int GoodsDetailItemContainer = 2131296450;
    public static final int GoodsDetailText = 2131296451;
    public static final int GoodsDetailTitle = 2131296452;
    public static final int HomeArrowInBar = 2131296453;
    public static final int HomeBar = 2131296454;
    public static final int HomeColumn = 2131296455;
    public static final int HomeContentInColumn = 2131296456;
    public static final int HomeIconInColumn = 2131296457;
    public static final int HomePriceInBar = 2131296458;
    public static final int HomeSquare = 2131296459;
    public static final int HomeTitleInBar = 2131296460;
    public static final int HomeTitleInColumn = 2131296461;
    /**
     * The two horizontal divider styles are separate ids, 462 and 463. Picking one by the other's
     * value plus one only works by coincidence of layout.
     */
    public static final int HorizontalDivider = 2131296462;
    public static final int HorizontalDividerWithPadding = 2131296463;
    public static final int LoadingDialog = 2131296464;
    public static final int MyCenterItemArrow = 2131296465;
    public static final int MyCenterItemContainer = 2131296466;
    public static final int MyCenterItemContent = 2131296467;
    public static final int MyCenterItemRightArrow = 2131296468;
    public static final int MyCenterItemTitle = 2131296469;
    public static final int NoticeTitleList = 2131296470;
    public static final int OrderDetailFooterRowContainer = 2131296471;
    public static final int OrderDetailFooterText = 2131296472;
    public static final int OrderDetailHeaderButton = 2131296473;
    public static final int OrderDetailHeaderButtonContainer = 2131296474;
    public static final int OrderInfoText = 2131296475;
    public static final int PagerSlidingTabStrip = 2131296476;
    /**
     * The Platform entries break the surrounding 476 to 477 run with values between 279 and 381.
     * They sort here by name while taking ids from far lower runs.
     */
    public static final int Platform_AppCompat = 2131296279;
    public static final int Platform_AppCompat_Light = 2131296280;
    public static final int Platform_ThemeOverlay_AppCompat = 2131296379;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131296380;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131296381;
    public static final int Platform_V11_AppCompat = 2131296281;
    public static final int Platform_V11_AppCompat_Light = 2131296282;
    public static final int Platform_V14_AppCompat = 2131296289;
    public static final int Platform_V14_AppCompat_Light = 2131296290;
    /**
     * Platform_Widget_AppCompat_Spinner is 2131296283, lower than the Platform_V14 entries above
     * it (289, 290). The V-suffixed names sort before "Widget" because 'V' (86) comes before 'W'
     * (87).
     */
    public static final int Platform_Widget_AppCompat_Spinner = 2131296283;
    /**
     * The app-specific entries resume at 477 and continue the run that stopped at 476 on the
     * PagerSlidingTabStrip line. The Platform lines between them took no values from it.
     */
    public static final int PutawayGoodsDialogRowContainer = 2131296477;
    public static final int PutawayGoodsDialogRowEditText = 2131296478;
    public static final int PutawayGoodsDialogRowTitle = 2131296479;
    public static final int RegisterButton = 2131296480;
    public static final int RegisterEditText = 2131296481;
    public static final int RegisterRowContainer = 2131296482;
    /**
     * The Rtl entries hold 296 to 309 while the lines around them are in the 480s. They keep their
     * own run.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131296296;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131296297;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131296298;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131296299;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131296300;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131296301;
    /**
     * SearchView_MagIcon (2131296307) is listed above Search_DropDown (2131296302) because 'V'
     * (86) sorts before '_' (95) at the point where "Search" is followed by each.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131296307;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131296302;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131296303;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131296304;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131296305;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131296306;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131296308;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131296309;
    /**
     * SimpleTitleBarContainer through StoreInfoRowTitle hold 483 to 486 and continue the
     * app-specific run after RegisterRowContainer's 482.
     */
    public static final int SimpleTitleBarContainer = 2131296483;
    public static final int StoreInfoRow = 2131296484;
    public static final int StoreInfoRowContentText = 2131296485;
    public static final int StoreInfoRowTitle = 2131296486;
    /**
     * From here through TextAppearance_AppCompat_Widget_TextView_SpinnerItem, the 44 lines run 487
     * to 530. Each line is one higher than the one before, the longest stretch in the class where
     * listing order and value order agree.
     */
    public static final int TextAppearance_AppCompat = 2131296487;
    public static final int TextAppearance_AppCompat_Body1 = 2131296488;
    public static final int TextAppearance_AppCompat_Body2 = 2131296489;
    public static final int TextAppearance_AppCompat_Button = 2131296490;
    public static final int TextAppearance_AppCompat_Caption = 2131296491;
    public static final int TextAppearance_AppCompat_Display1 = 2131296492;
    public static final int TextAppearance_AppCompat_Display2 = 2131296493;
    public static final int TextAppearance_AppCompat_Display3 = 2131296494;
    public static final int TextAppearance_AppCompat_Display4 = 2131296495;
    public static final int TextAppearance_AppCompat_Headline = 2131296496;
    public static final int TextAppearance_AppCompat_Inverse = 2131296497;
    public static final int TextAppearance_AppCompat_Large = 2131296498;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131296499;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131296500;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131296501;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131296502;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131296503;
    public static final int TextAppearance_AppCompat_Medium = 2131296504;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131296505;
    public static final int TextAppearance_AppCompat_Menu = 2131296506;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131296507;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131296508;
    public static final int TextAppearance_AppCompat_Small = 2131296509;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131296510;
    public static final int TextAppearance_AppCompat_Subhead = 2131296511;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131296512;
    public static final int TextAppearance_AppCompat_Title = 2131296513;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131296514;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131296515;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131296516;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131296517;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131296518;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131296519;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131296520;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131296521;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131296522;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131296523;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131296524;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131296525;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131296526;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131296527;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131296528;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131296529;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131296530;
    /**
     * The StatusBar text appearances drop back to 291 to 295. They sit between two higher runs,
     * 530 and 531.
     */
    public static final int TextAppearance_StatusBar_EventContent = 2131296291;
    public static final int TextAppearance_StatusBar_EventContent_Info = 2131296292;
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131296293;
    public static final int TextAppearance_StatusBar_EventContent_Time = 2131296294;
    public static final int TextAppearance_StatusBar_EventContent_Title = 2131296295;
    /**
     * The ExpandedMenu and Toolbar text appearances pick up at 531 to 533, directly after the
     * SpinnerItem entry's 530, although the StatusBar lines sit between them.
     */
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131296531;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131296532;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131296533;
    /**
     * ThemeOverlay entries (550 to 554) come before the Theme_ entries (534 onward) by name, but
     * take higher values. The two orders run opposite here.
     */
    public static final int ThemeOverlay_AppCompat = 2131296550;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131296551;
    public static final int ThemeOverlay_AppCompat_Dark = 2131296552;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131296553;
    public static final int ThemeOverlay_AppCompat_Light = 2131296554;
    public static final int Theme_AppCompat = 2131296534;
    public static final int Theme_AppCompat_CompactMenu = 2131296535;
    /**
     * The DayNight themes hold 260 to 266, nowhere near the plain Theme_AppCompat at 534. Neither
     * family's value can be used to find the other's.
     */
    public static final int Theme_AppCompat_DayNight = 2131296260;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131296261;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131296262;
    /**
     * DayNight_DialogWhenLarge (265) is listed before DayNight_Dialog_Alert (263) and
     * DayNight_Dialog_MinWidth (264). The values follow Dialog, Dialog_Alert, Dialog_MinWidth,
     * DialogWhenLarge, while the names sort 'W' before '_'.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131296265;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131296263;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131296264;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131296266;
    public static final int Theme_AppCompat_Dialog = 2131296536;
    /**
     * The same split as the DayNight group: Dialog 536, Dialog_Alert 537, Dialog_MinWidth 538,
     * then DialogWhenLarge 539. Yet this line is listed second.
     */
    public static final int Theme_AppCompat_DialogWhenLarge = 2131296539;
    public static final int Theme_AppCompat_Dialog_Alert = 2131296537;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131296538;
    public static final int Theme_AppCompat_Light = 2131296540;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131296541;
    public static final int Theme_AppCompat_Light_Dialog = 2131296542;
    /**
     * The Light dialog themes repeat the pattern: 542, 543, 544 for Dialog, Dialog_Alert and
     * Dialog_MinWidth, then 545 for this one, listed right after the plain Light_Dialog.
     */
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131296545;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131296543;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131296544;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131296546;
    public static final int Theme_AppCompat_NoActionBar = 2131296547;
    public static final int Theme_UMDefault = 2131296548;
    public static final int Theme_UMDialog = 2131296549;
    /**
     * The title bar entries start at 555, one past ThemeOverlay_AppCompat_Light's 554. The values
     * continue from the ThemeOverlay run, not from the Theme_UM lines (548, 549) listed directly
     * above.
     */
    public static final int TitleBarButtonBack = 2131296555;
    public static final int TitleBarButtonRight = 2131296556;
    public static final int TitleBarButtonRight2 = 2131296557;
    public static final int TitleBarTitleText = 2131296558;
    public static final int TitleTabButton = 2131296559;
    public static final int TitleTabContainer = 2131296560;
    public static final int TranAnimation = 2131296561;
    public static final int Universal_Widget_ProgressBar = 2131296562;
    /**
     * Vertical10Divider (563) and Vertical10dpDivider (564) are two separate constants with two
     * separate ids. Code that means one of them must name that exact field.
     */
    public static final int Vertical10Divider = 2131296563;
    public static final int Vertical10dpDivider = 2131296564;
    public static final int VerticalDivider = 2131296565;
    public static final int VerticalDividerLine = 2131296566;
    /**
     * The Widget_AppCompat entries cover 567 to 636. They are consecutive except where '_' against
     * a letter reorders names, as with the ButtonBar pair below.
     */
    public static final int Widget_AppCompat_ActionBar = 2131296567;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131296568;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131296569;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131296570;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131296571;
    public static final int Widget_AppCompat_ActionButton = 2131296572;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131296573;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131296574;
    public static final int Widget_AppCompat_ActionMode = 2131296575;
    public static final int Widget_AppCompat_ActivityChooserView = 2131296576;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131296577;
    public static final int Widget_AppCompat_Button = 2131296578;
    /**
     * ButtonBar (584) and ButtonBar_AlertDialog (585) come before Button_Borderless (579) in the
     * listing, but after all five Button_ entries in value. The block 579 to 583 sits between
     * them.
     */
    public static final int Widget_AppCompat_ButtonBar = 2131296584;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131296585;
    public static final int Widget_AppCompat_Button_Borderless = 2131296579;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131296580;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131296581;
    public static final int Widget_AppCompat_Button_Colored = 2131296582;
    public static final int Widget_AppCompat_Button_Small = 2131296583;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131296586;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131296587;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131296588;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131296589;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131296590;
    public static final int Widget_AppCompat_EditText = 2131296591;
    public static final int Widget_AppCompat_ImageButton = 2131296592;
    public static final int Widget_AppCompat_Light_ActionBar = 2131296593;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131296594;
    /**
     * The Inverse variants take the id right after their base name: Solid 594, Solid_Inverse 595;
     * TabBar 596, TabBar_Inverse 597. Here the name and value orders agree, because "Solid" is a
     * prefix of "Solid_Inverse".
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131296595;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131296596;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131296597;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131296598;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131296599;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131296600;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131296601;
    public static final int Widget_AppCompat_Light_ActionButton = 2131296602;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131296603;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131296604;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131296605;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131296606;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131296607;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131296608;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131296609;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131296610;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131296611;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131296612;
    public static final int Widget_AppCompat_Light_SearchView = 2131296613;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131296614;
    public static final int Widget_AppCompat_ListPopupWindow = 2131296615;
    public static final int Widget_AppCompat_ListView = 2131296616;
    public static final int Widget_AppCompat_ListView_DropDown = 2131296617;
    public static final int Widget_AppCompat_ListView_Menu = 2131296618;
    public static final int Widget_AppCompat_PopupMenu = 2131296619;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131296620;
    public static final int Widget_AppCompat_PopupWindow = 2131296621;
    public static final int Widget_AppCompat_ProgressBar = 2131296622;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131296623;
    public static final int Widget_AppCompat_RatingBar = 2131296624;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131296625;
    public static final int Widget_AppCompat_RatingBar_Small = 2131296626;
    public static final int Widget_AppCompat_SearchView = 2131296627;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131296628;
    public static final int Widget_AppCompat_SeekBar = 2131296629;
    public static final int Widget_AppCompat_Spinner = 2131296630;
    /**
     * Spinner_DropDown (631), Spinner_DropDown_ActionBar (632) and Spinner_Underlined (633) follow
     * the plain Spinner at 630 in both name and value order, since no letter-against-'_'
     * comparison separates them.
     */
    public static final int Widget_AppCompat_Spinner_DropDown = 2131296631;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131296632;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131296633;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131296634;
    public static final int Widget_AppCompat_Toolbar = 2131296635;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131296636;
    /**
     * Lowercase names sort after every uppercase name, because 'a' (97) is greater than both 'W'
     * (87) and '_' (95). From here to the end of the file the values run 637 to 656 one step per
     * line.
     */
    public static final int act_up_theme = 2131296637;
    public static final int activity_bottom_in_out = 2131296638;
    public static final int settings_edit_text_style = 2131296639;
    public static final int settings_layout_style = 2131296640;
    /**
     * The ucrop_ entries hold 641 to 645, one per line in listing order. The shared prefix carries
     * no meaning inside this class.
     */
    public static final int ucrop_ImageViewWidgetIcon = 2131296641;
    public static final int ucrop_TextViewCropAspectRatio = 2131296642;
    public static final int ucrop_TextViewWidgetText = 2131296643;
    public static final int ucrop_WrapperIconState = 2131296644;
    public static final int ucrop_WrapperRotateButton = 2131296645;
    /**
     * The last eleven entries share the umeng_socialize_ prefix and hold 646 to 656 in listing
     * order.
     */
    public static final int umeng_socialize_action_bar_item_im = 2131296646;
    public static final int umeng_socialize_action_bar_item_tv = 2131296647;
    public static final int umeng_socialize_action_bar_itemlayout = 2131296648;
    public static final int umeng_socialize_dialog_anim_fade = 2131296649;
    public static final int umeng_socialize_dialog_animations = 2131296650;
    public static final int umeng_socialize_divider = 2131296651;
    public static final int umeng_socialize_edit_padding = 2131296652;
    public static final int umeng_socialize_list_item = 2131296653;
    public static final int umeng_socialize_popup_dialog = 2131296654;
    public static final int umeng_socialize_popup_dialog_anim = 2131296655;
    /**
     * 2131296656 is the highest value in the class. Any new style placed by name order would shift
     * later ids, which is another reason no code should hard-code these numbers instead of using
     * the fields.
     */
    public static final int umeng_socialize_shareboard_animation = 2131296656;

    /**
     * The class holds only static constants, so an instance has no state. Calling this empty
     * public constructor gives an object with nothing to read beyond what the fields already
     * expose.
     */
    public R$style() {
    }
}
