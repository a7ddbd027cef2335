/*
 * Integer identifiers for 205 attribute resources, with one public static final int per attribute
 * and no methods. Each value has 0x7f01 in its upper 16 bits and an index in its lower 16 bits.
 * The indices cover 0x0000 through 0x00cc, each used once, with no gaps and no repeats. Fields
 * appear in alphabetical order of name, not in the order of their values, so a field's position in
 * the list says nothing about its number.
 */
package com.example.examda;

/**
 * Each field is a compile-time constant, so the Java compiler copies its value into every class
 * that reads it; a class compiled against an older value keeps that older number until it is
 * recompiled.
 */
public final class R$attr {
			/**
			 * accuracytextcolor opens the list only because of its name; its index, 0x36 or 54,
			 * sits in the middle of the range.
			 */
			public static final int accuracytextcolor = 0x7f010036;
			public static final int analyzebtnbg = 0x7f010099;
			public static final int analyzebtnicon = 0x7f010098;
			/**
			 * animationDuration (index 0xca) and piv_animationDuration (index 0xc5) are separate
			 * constants with separate values, so the shared word in their names does not make them
			 * interchangeable.
			 */
			public static final int animationDuration = 0x7f0100ca;
			public static final int answeranalyze_righticon = 0x7f010096;
			public static final int answeranalyze_wrongicon = 0x7f010097;
			public static final int answersheetdrawable = 0x7f010044;
			public static final int answersubmitdrawable = 0x7f010045;
			public static final int auto_play = 0x7f010003;
			public static final int autoshowanswerdrawable = 0x7f010059;
			public static final int autoskipdrawable = 0x7f010058;
			/**
			 * background is 0x7f01001b and backgroundColors is 0x7f0100b2; as with the other
			 * similar names, the two numbers are unrelated.
			 */
			public static final int background = 0x7f01001b;
			public static final int backgroundColors = 0x7f0100b2;
			public static final int blackthemesel = 0x7f010041;
			public static final int bookmark_icon = 0x7f01008c;
			public static final int border_color = 0x7f010008;
			public static final int border_inside_color = 0x7f010005;
			public static final int border_outside_color = 0x7f010006;
			public static final int border_thickness = 0x7f010004;
			public static final int border_width = 0x7f010007;
			public static final int bottombgcolor = 0x7f010026;
			public static final int boundWidth = 0x7f0100b5;
			public static final int brightnessdrawable = 0x7f01006b;
			public static final int checknoteleftdrawable = 0x7f010046;
			public static final int checknoterightdrawable = 0x7f010047;
			public static final int cjudgedefaultdrawable = 0x7f010055;
			public static final int cjudgerightdrawable = 0x7f010054;
			public static final int cjudgeuseldrawable = 0x7f010053;
			public static final int ckbswitchdrawable = 0x7f010079;
			public static final int coluredbgtextcolor = 0x7f010030;
			public static final int cornerRadius = 0x7f0100af;
			public static final int currentquesdrawable = 0x7f010065;
			public static final int currentquesicon = 0x7f010060;
			public static final int darkbgtextcolor = 0x7f010071;
			public static final int darklinecolor = 0x7f010090;
			public static final int dashedlinebg = 0x7f010092;
			public static final int defaultdesccolor = 0x7f010027;
			public static final int desctypefacecolor = 0x7f01002e;
			public static final int dialogblacktoredref = 0x7f01007a;
			public static final int dialogtopradiusdrawable = 0x7f01006e;
			public static final int dirdarktopbg = 0x7f010093;
			public static final int directory_icon = 0x7f01008b;
			public static final int djudgedefaultdrawable = 0x7f010052;
			public static final int djudgerightdrawable = 0x7f010051;
			public static final int djudgeuseldrawable = 0x7f010050;
			public static final int dotimetextcolor = 0x7f010038;
			public static final int drag_edge = 0x7f01001e;
			public static final int ebookmark = 0x7f010087;
			public static final int ebookmark_ref = 0x7f010086;
			public static final int entries = 0x7f0100c7;
			/**
			 * The fourteen etv_ constants form one contiguous block, indices 0x0b through 0x18,
			 * but their alphabetical order differs from their numeric order.
			 */
			public static final int etv_EllipsisHint = 0x7f01000c;
			public static final int etv_EnableToggle = 0x7f010011;
			public static final int etv_GapToExpandHint = 0x7f01000f;
			public static final int etv_GapToShrinkHint = 0x7f010010;
			public static final int etv_InitState = 0x7f010018;
			/**
			 * For example, etv_MaxLinesOnShrink is sixth among the etv_ names but holds 0x0b, the
			 * lowest index in the block, while etv_InitState holds 0x18, the highest.
			 */
			public static final int etv_MaxLinesOnShrink = 0x7f01000b;
			public static final int etv_ToExpandHint = 0x7f01000d;
			public static final int etv_ToExpandHintColor = 0x7f010014;
			public static final int etv_ToExpandHintColorBgPressed = 0x7f010016;
			public static final int etv_ToExpandHintShow = 0x7f010012;
			public static final int etv_ToShrinkHint = 0x7f01000e;
			public static final int etv_ToShrinkHintColor = 0x7f010015;
			public static final int etv_ToShrinkHintColorBgPressed = 0x7f010017;
			public static final int etv_ToShrinkHintShow = 0x7f010013;
			public static final int exam_border_color = 0x7f010020;
			public static final int font_icon = 0x7f01008d;
			public static final int fontdecrease_icon = 0x7f01008e;
			public static final int fontincrease_icon = 0x7f01008f;
			public static final int galleryStyle = 0x7f0100c9;
			public static final int gaps = 0x7f0100b7;
			public static final int gianttextcolor = 0x7f010037;
			/**
			 * gif holds index 0, the lowest value in the class, although it sits partway down the
			 * alphabetical list.
			 */
			public static final int gif = 0x7f010000;
			public static final int gifMoviewViewStyle = 0x7f010002;
			public static final int globalbgcolor = 0x7f010024;
			public static final int gravity = 0x7f0100c8;
			public static final int greenthemesel = 0x7f010040;
			public static final int greentypefacecolor = 0x7f010029;
			public static final int groupitembg = 0x7f010091;
			public static final int halfangleradiusdrawable = 0x7f01006d;
			public static final int havedonedrawable = 0x7f010064;
			public static final int havedoneicon = 0x7f01005f;
			public static final int havenotdonedrawable = 0x7f010063;
			public static final int havenotdoneicon = 0x7f01005e;
			public static final int horizonGap = 0x7f0100b8;
			/**
			 * horizontalSpacing (0x9a) and horizonGap (0xb8) are distinct identifiers, as are
			 * verticalSpacing (0x9b) and verticalGap (0xb9).
			 */
			public static final int horizontalSpacing = 0x7f01009a;
			public static final int icondrawable = 0x7f010039;
			public static final int large_bright_icon = 0x7f01008a;
			public static final int leftbottomradiusdrawable = 0x7f01006f;
			public static final int leftquesdrawable = 0x7f010042;
			public static final int line_border_color = 0x7f010021;
			public static final int max = 0x7f01001c;
			public static final int moderrbgdrawable = 0x7f01003d;
			public static final int moderrleftdrawable = 0x7f01003e;
			public static final int modifyerrortextcolor = 0x7f010033;
			public static final int moresetdrawable = 0x7f01003a;
			/**
			 * The four multi constants use indices 0x4c through 0x4f and the four single constants
			 * use 0x48 through 0x4b; in both blocks the order is usel, wrong, right, default by
			 * value, unlike the alphabetical order here.
			 */
			public static final int multidefaultdrawable = 0x7f01004f;
			public static final int multirightdrawable = 0x7f01004e;
			public static final int multiuseldrawable = 0x7f01004c;
			public static final int multiwrongdrawable = 0x7f01004d;
			public static final int normalColor = 0x7f0100b0;
			public static final int normaltypefacecolor = 0x7f01002b;
			public static final int onlyerrordrawable = 0x7f01007b;
			public static final int optionbtntextcolor = 0x7f010032;
			public static final int parent_solid_red_stroke = 0x7f010085;
			public static final int partbgcolor = 0x7f010025;
			/**
			 * paused holds index 1. Together with gif at 0, gifMoviewViewStyle at 2 and auto_play
			 * at 3, it forms the run that starts the numbering.
			 */
			public static final int paused = 0x7f010001;
			/**
			 * The thirteen piv_ constants take the contiguous indices 0xba through 0xc6, from
			 * piv_viewPager at 0xba to piv_animationType at 0xc6, again in an order unlike their
			 * names.
			 */
			public static final int piv_animationDuration = 0x7f0100c5;
			public static final int piv_animationType = 0x7f0100c6;
			public static final int piv_count = 0x7f0100bc;
			public static final int piv_dynamicCount = 0x7f0100bd;
			public static final int piv_interactiveAnimation = 0x7f0100c4;
			public static final int piv_padding = 0x7f0100bf;
			public static final int piv_radius = 0x7f0100be;
			public static final int piv_scaleFactor = 0x7f0100c1;
			public static final int piv_select = 0x7f0100bb;
			public static final int piv_selectedColor = 0x7f0100c3;
			public static final int piv_strokeWidth = 0x7f0100c0;
			public static final int piv_unselectedColor = 0x7f0100c2;
			public static final int piv_viewPager = 0x7f0100ba;
			public static final int popupbgcolor = 0x7f010076;
			/**
			 * The nineteen ptr constants take the contiguous indices 0x9c through 0xae;
			 * ptrRefreshableViewBackground holds the lowest and ptrDrawableBottom the highest in
			 * that block.
			 */
			public static final int ptrAdapterViewBackground = 0x7f0100ac;
			public static final int ptrAnimationStyle = 0x7f0100a8;
			public static final int ptrDrawable = 0x7f0100a2;
			public static final int ptrDrawableBottom = 0x7f0100ae;
			public static final int ptrDrawableEnd = 0x7f0100a4;
			public static final int ptrDrawableStart = 0x7f0100a3;
			public static final int ptrDrawableTop = 0x7f0100ad;
			public static final int ptrHeaderBackground = 0x7f01009d;
			public static final int ptrHeaderSubTextColor = 0x7f01009f;
			public static final int ptrHeaderTextAppearance = 0x7f0100a6;
			public static final int ptrHeaderTextColor = 0x7f01009e;
			public static final int ptrListViewExtrasEnabled = 0x7f0100aa;
			public static final int ptrMode = 0x7f0100a0;
			public static final int ptrOverScroll = 0x7f0100a5;
			public static final int ptrRefreshableViewBackground = 0x7f01009c;
			public static final int ptrRotateDrawableWhilePulling = 0x7f0100ab;
			public static final int ptrScrollingWhileRefreshingEnabled = 0x7f0100a9;
			public static final int ptrShowIndicator = 0x7f0100a1;
			public static final int ptrSubHeaderTextAppearance = 0x7f0100a7;
			public static final int publiclinecolor = 0x7f010023;
			public static final int quesheadingbgcolor = 0x7f01002f;
			public static final int questypetextcolor = 0x7f01002d;
			public static final int radiusbtnbgcolor = 0x7f010031;
			public static final int radiusbtndrawable = 0x7f010069;
			public static final int recitequesdrawable = 0x7f01005a;
			public static final int redradiusdrawable = 0x7f010078;
			public static final int redtypefacecolor = 0x7f010028;
			public static final int refstrbgdrawable = 0x7f01003b;
			public static final int refstrleftdrawable = 0x7f01003c;
			public static final int report_accuracy_valuecolor = 0x7f01007e;
			public static final int report_accuracyicon = 0x7f01007d;
			public static final int report_bigquesno_bg = 0x7f010084;
			public static final int report_curtime_reply = 0x7f01007c;
			public static final int report_questypebtn_bg = 0x7f010081;
			public static final int report_replyques_icon = 0x7f01007f;
			public static final int report_rightbtn_bg = 0x7f010082;
			public static final int report_wrongbtn_bg = 0x7f010083;
			public static final int report_wrongbtn_color = 0x7f010080;
			public static final int rightbottomradiusdrawable = 0x7f010070;
			public static final int rightquesdrawable = 0x7f010043;
			public static final int roundColor = 0x7f010019;
			public static final int roundHeight = 0x7f01000a;
			public static final int roundProgressColor = 0x7f01001a;
			public static final int roundWidth = 0x7f010009;
			/**
			 * sbbackgroundcolor (0x35) and sbprogresscolor (0x34) are adjacent values in reverse
			 * alphabetical order, another case where a value cannot be inferred from a field's
			 * position.
			 */
			public static final int sbbackgroundcolor = 0x7f010035;
			public static final int sbprogresscolor = 0x7f010034;
			public static final int screenbrightdrawable = 0x7f010056;
			public static final int scrollview_verticalthumb = 0x7f010094;
			public static final int scrollview_verticaltrack = 0x7f010095;
			public static final int seekbar_thumb = 0x7f010088;
			public static final int selectedColor = 0x7f0100b1;
			public static final int separatorWidth = 0x7f0100b6;
			public static final int show_mode = 0x7f01001f;
			public static final int singledefaultdrawable = 0x7f01004b;
			public static final int singlerightdrawable = 0x7f01004a;
			public static final int singleuseldrawable = 0x7f010048;
			public static final int singlewrongdrawable = 0x7f010049;
			public static final int small_bright_icon = 0x7f010089;
			public static final int spacing = 0x7f0100cb;
			public static final int squarebtndrawable = 0x7f01006a;
			public static final int style = 0x7f01001d;
			public static final int textColors = 0x7f0100b3;
			public static final int texts = 0x7f0100b4;
			public static final int themeoptiondrawable = 0x7f01005b;
			public static final int themeprogressDrawable = 0x7f010075;
			public static final int themeredleftradius = 0x7f010072;
			public static final int themeredrightsquare = 0x7f010074;
			public static final int themeredsquare = 0x7f010073;
			public static final int themestarprogressDrawable = 0x7f010077;
			public static final int titlebackdrawable = 0x7f010068;
			public static final int titlemiddrawable = 0x7f010066;
			public static final int titlesidedrawable = 0x7f010067;
			public static final int topbgcolor = 0x7f010022;
			public static final int topradiusdrawable = 0x7f01006c;
			public static final int toptitletypefacecolor = 0x7f01002c;
			public static final int typefacesizedrawable = 0x7f010057;
			public static final int uanswerrightdrawable = 0x7f010061;
			public static final int uanswerrighticon = 0x7f01005c;
			public static final int uanswerwrongdrawable = 0x7f010062;
			public static final int uanswerwrongicon = 0x7f01005d;
			/**
			 * unselectedAlpha holds 0x7f0100cc, the highest value in the class; index 0xcc is 204,
			 * so indices 0 through 204 give 205 identifiers, one per field.
			 */
			public static final int unselectedAlpha = 0x7f0100cc;
			public static final int verticalGap = 0x7f0100b9;
			public static final int verticalSpacing = 0x7f01009b;
			public static final int whitethemesel = 0x7f01003f;
			/**
			 * yellowtypefacecolor closes the list by name only; its index 0x2a lies among the
			 * fields with indices 0x27 through 0x2c, all of whose names end in color.
			 */
			public static final int yellowtypefacecolor = 0x7f01002a;
		}
