/*
 * Names style resource identifiers as public static final int constants, one per style, with no
 * methods. Every value shares the upper half 0x7f09, and the low half counts from 0x0000 to 0x004a
 * with no value used twice. Several fields are declared away from their place in that count. This
 * changes nothing, because each style is looked up by value.
 */
package com.example.examda;

public final class R$style {

    public static final int AppTheme = 0x7f090000;
    /**
     * DialogStyle takes 0x7f090002 because AgreementDialog, declared much later, holds 0x7f090001.
     */
    public static final int DialogStyle = 0x7f090002;
    public static final int chat_content_date_style = 0x7f090003;
    public static final int xn_activity_my_pg_bar = 0x7f090004;
    public static final int Widget_GifMoviewView = 0x7f090005;
    /**
     * chat_text_date_style (0x7f090007) is declared before chat_text_name_style (0x7f090006); by
     * value the name style comes first.
     */
    public static final int chat_text_date_style = 0x7f090007;
    public static final int chat_text_name_style = 0x7f090006;
    public static final int item_text_info = 0x7f090008;
    public static final int MyDialogTopRight = 0x7f090009;
    public static final int Anim_scale = 0x7f09000a;
    public static final int Myactivity_style = 0x7f09000b;
    public static final int Anim_alpha = 0x7f09000c;
    public static final int valuationdialog = 0x7f09000d;
    public static final int showpicturedialog = 0x7f09000e;
    public static final int XNDialog = 0x7f09000f;
    public static final int ThemeActivity = 0x7f090010;
    public static final int AnimationActivity = 0x7f090011;
    public static final int ProgressBar_Mini = 0x7f090012;
    public static final int dialog = 0x7f090013;
    public static final int view_dialog = 0x7f090014;
    public static final int AgreementDialog = 0x7f090001;
    public static final int CommDialogStyle = 0x7f090015;
    public static final int CommDialogStyle2 = 0x7f090016;
    public static final int QroomRatingBar = 0x7f090017;
    public static final int examRatingBar = 0x7f090018;
    public static final int roomRatingBar = 0x7f090019;
    public static final int bottom_textcost_style = 0x7f09001a;
    public static final int bottom_bgcost_style = 0x7f09001b;
    public static final int DialogStyleBottom = 0x7f09001c;
    public static final int transcutestyle = 0x7f09001d;
    public static final int popuStyle = 0x7f09001e;
    public static final int datepopuStyle = 0x7f09001f;
    public static final int morefunction_popup_anim = 0x7f090020;
    public static final int ratingbar_style = 0x7f090021;
    /**
     * These entries, through quesresult_nighttheme, form groups of three per prefix: default,
     * eyeshield and night. paperdetail lists its night entry first while the others list it last,
     * so position within a group does not tell which variant a value is. Its night entry is
     * spelled nigththeme, and callers must use that spelling as written.
     */
    public static final int paperdetail_nigththeme = 0x7f090022;
    public static final int paperdetail_defaulttheme = 0x7f090023;
    public static final int paperdetail_eyeshieldtheme = 0x7f090024;
    public static final int chapterexfilter_defaulttheme = 0x7f090025;
    public static final int chapterexfilter_eyeshieldtheme = 0x7f090026;
    public static final int chapterexfilter_nighttheme = 0x7f090027;
    public static final int doquesmode_defaulttheme = 0x7f090028;
    public static final int doquesmode_eyeshieldtheme = 0x7f090029;
    public static final int doquesmode_nighttheme = 0x7f09002a;
    public static final int answersheet_defaulttheme = 0x7f09002b;
    public static final int answersheet_eyeshieldtheme = 0x7f09002c;
    public static final int answersheet_nighttheme = 0x7f09002d;
    public static final int quesresult_defaulttheme = 0x7f09002e;
    public static final int quesresult_eyeshieldtheme = 0x7f09002f;
    public static final int quesresult_nighttheme = 0x7f090030;

    public static final int width_height_fw = 0x7f090031;

    public static final int style_q25_style0 = 0x7f090032;
    public static final int style_q25_style1 = 0x7f090033;
    public static final int style_q26_style0 = 0x7f090034;
    public static final int style_q26_style1 = 0x7f090035;
    public static final int dateStyle = 0x7f090036;
    public static final int style_o21_style1 = 0x7f090037;
    public static final int style_eb03_tv1 = 0x7f090038;
    public static final int style_eb03_tv2 = 0x7f090039;
    public static final int style_rl01_line = 0x7f09003a;
    public static final int style_rl01_et1 = 0x7f09003b;
    public static final int style_rl01_tv1 = 0x7f09003c;
    public static final int style_rl01_tv2 = 0x7f09003d;
    public static final int style_rl01_ll1 = 0x7f09003e;
    public static final int style_rl01_ibn1 = 0x7f09003f;
    public static final int style_rl02_tv1 = 0x7f090040;
    public static final int style_rl02_tv2 = 0x7f090041;
    public static final int style_rl02_ll1 = 0x7f090042;
    /**
     * text_flag_01 holds 0x7f090045 yet is declared before the two style_o24 fields at 0x7f090043
     * and 0x7f090044.
     */
    public static final int text_flag_01 = 0x7f090045;
    public static final int style_o24_tv1 = 0x7f090043;
    public static final int style_o24_im1 = 0x7f090044;
    public static final int dialogActivity = 0x7f090046;
    /**
     * hometitle (0x7f090048) and activity_translucent (0x7f090047) are likewise declared in the
     * reverse of value order.
     */
    public static final int hometitle = 0x7f090048;
    public static final int activity_translucent = 0x7f090047;
    public static final int TitleText = 0x7f090049;
    /**
     * AppBaseTheme takes the top value, 0x7f09004a. A new style needs a value not already used
     * here, since a shared value would make two names select one style.
     */
    public static final int AppBaseTheme = 0x7f09004a;
}
