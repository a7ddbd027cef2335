/*
 * Describes attribute sets for custom views. Each int[] lists the attribute identifiers one view
 * reads, and the int constants named after that array give positions in it. Such an array is the
 * form Android's obtainStyledAttributes takes, and the TypedArray it returns is read at these
 * indexes. Index and array position must therefore agree: inserting or reordering an array element
 * shifts the meaning of every later index. Every array here lists its identifiers in ascending
 * numeric order.
 */
package com.example.examda;

public final class R$styleable {

    //AbsSpinner
    public static final int[] AbsSpinner = {
            0x7f0100c7
    };
    /**
     * Index 0 selects the only element of AbsSpinner, 0x7f0100c7.
     */
    public static final int AbsSpinner_entries = 0;

    public static final int[] CustomTheme = {0x7f010002};
    /**
     * CustomTheme_gifMoviewViewStyle likewise points at the single element of CustomTheme,
     * 0x7f010002.
     */
    public static final int CustomTheme_gifMoviewViewStyle = 0;
    public static final int[] GifMoviewView = {0x7f010000, 0x7f010001};
    /**
     * GifMoviewView_gif = 0 reads 0x7f010000, and GifMoviewView_paused = 1 reads 0x7f010001.
     */
    public static final int GifMoviewView_gif = 0;
    public static final int GifMoviewView_paused = 1;
    public static final int[] PageIndicatorView = {
            0x7f0100ba,
            0x7f0100bb,
            0x7f0100bc,
            0x7f0100bd,
            0x7f0100be,
            0x7f0100bf,
            0x7f0100c0,
            0x7f0100c1,
            0x7f0100c2,
            0x7f0100c3,
            0x7f0100c4,
            0x7f0100c5,
            0x7f0100c6
    };
    /**
     * Indexes run 0 to 12 across the thirteen identifiers 0x7f0100ba to 0x7f0100c6. For example,
     * piv_radius = 4 reads 0x7f0100be, four steps past the first.
     */
    public static final int PageIndicatorView_piv_viewPager = 0;
    public static final int PageIndicatorView_piv_select = 1;
    public static final int PageIndicatorView_piv_count = 2;
    public static final int PageIndicatorView_piv_dynamicCount = 3;
    public static final int PageIndicatorView_piv_radius = 4;
    public static final int PageIndicatorView_piv_padding = 5;
    public static final int PageIndicatorView_piv_strokeWidth = 6;
    public static final int PageIndicatorView_piv_scaleFactor = 7;
    public static final int PageIndicatorView_piv_unselectedColor = 8;
    public static final int PageIndicatorView_piv_selectedColor = 9;
    public static final int PageIndicatorView_piv_interactiveAnimation = 10;
    public static final int PageIndicatorView_piv_animationDuration = 11;
    public static final int PageIndicatorView_piv_animationType = 12;
    public static final int[] RoundProgressBar = {0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d};
    /**
     * RoundProgressBar_max = 3 reads 0x7f01001c. RoundProgressBar_background and
     * RoundProgressBar_style are names within this set only, and they index it like the rest.
     */
    public static final int RoundProgressBar_roundColor = 0;
    public static final int RoundProgressBar_roundProgressColor = 1;
    public static final int RoundProgressBar_background = 2;
    public static final int RoundProgressBar_max = 3;
    public static final int RoundProgressBar_style = 4;
    public static final int[] roundedimageview = {0x7f010004, 0x7f010005, 0x7f010006};
    /**
     * roundedimageview keeps its lowercase name; its indexes 0 to 2 read 0x7f010004 to 0x7f010006
     * in turn.
     */
    public static final int roundedimageview_border_thickness = 0;
    public static final int roundedimageview_border_inside_color = 1;
    public static final int roundedimageview_border_outside_color = 2;
    public static final int[] CircleImageView = {0x7f010007, 0x7f010008};

    /**
     * CircleImageView and CustomImageView below each hold two identifiers, so only indexes 0 and 1
     * have a matching element.
     */
    public static final int CircleImageView_border_width = 0;
    public static final int CircleImageView_border_color = 1;

    public static final int[] CustomImageView = {0x7f010009, 0x7f01000a};
    public static final int CustomImageView_roundWidth = 0;
    public static final int CustomImageView_roundHeight = 1;

    public static final int[] ExpandableTextView = {0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010,
            0x7f010011, 0x7f010012,
            0x7f010013, 0x7f010014,
            0x7f010015, 0x7f010016,
            0x7f010017, 0x7f010018};

    /**
     * Fourteen identifiers, 0x7f01000b to 0x7f010018, back indexes 0 to 13; etv_InitState = 13
     * reads the last one, 0x7f010018.
     */
    public static final int ExpandableTextView_etv_MaxLinesOnShrink = 0;
    public static final int ExpandableTextView_etv_EllipsisHint = 1;
    public static final int ExpandableTextView_etv_ToExpandHint = 2;
    public static final int ExpandableTextView_etv_ToShrinkHint = 3;
    public static final int ExpandableTextView_etv_GapToExpandHint = 4;
    public static final int ExpandableTextView_etv_GapToShrinkHint = 5;
    public static final int ExpandableTextView_etv_EnableToggle = 6;
    public static final int ExpandableTextView_etv_ToExpandHintShow = 7;
    public static final int ExpandableTextView_etv_ToShrinkHintShow = 8;
    public static final int ExpandableTextView_etv_ToExpandHintColor = 9;
    public static final int ExpandableTextView_etv_ToShrinkHintColor = 10;
    public static final int ExpandableTextView_etv_ToExpandHintColorBgPressed = 11;
    public static final int ExpandableTextView_etv_ToShrinkHintColorBgPressed = 12;
    public static final int ExpandableTextView_etv_InitState = 13;
    public static final int[] FlowLayout = {0x7f01009a, 0x7f01009b};
    /**
     * FlowLayout's pair, 0x7f01009a and 0x7f01009b, sits far from its neighbours by value. Its
     * indexes count array positions, not distance from any other set.
     */
    public static final int FlowLayout_horizontalSpacing = 0;
    public static final int FlowLayout_verticalSpacing = 1;


    public static final int[] PowerImageView = {0x7f010003};
    public static final int PowerImageView_auto_play = 0;
    public static final int[] PullToRefresh = {
            0x7f01009c, 0x7f01009d, 0x7f01009e, 0x7f01009f,
            0x7f0100a0, 0x7f0100a1, 0x7f0100a2, 0x7f0100a3,
            0x7f0100a4, 0x7f0100a5, 0x7f0100a6, 0x7f0100a7,
            0x7f0100a8, 0x7f0100a9, 0x7f0100aa, 0x7f0100ab,
            0x7f0100ac, 0x7f0100ad, 0x7f0100ae
    };
    /**
     * Nineteen identifiers, 0x7f01009c to 0x7f0100ae, back indexes 0 to 18; ptrOverScroll = 9
     * reads 0x7f0100a5.
     */
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    /**
     * Gallery skips 0x7f0100c9, so an index no longer equals a value's offset from the first
     * element. Gallery_animationDuration = 1 reads 0x7f0100ca, and Gallery_unselectedAlpha = 3
     * reads 0x7f0100cc.
     */
    public static final int[] Gallery = {0x7f0100c8, 0x7f0100ca, 0x7f0100cb, 0x7f0100cc};
    public static final int Gallery_gravity = 0;
    public static final int Gallery_animationDuration = 1;
    public static final int Gallery_spacing = 2;
    public static final int Gallery_unselectedAlpha = 3;

    /**
     * The first two elements are platform attributes from android.R.attr. Their identifiers are
     * lower than the app's, so they come first and keep the array ascending, and app attributes
     * start at index 2.
     */
    public static final int[] SegmentControl = {android.R.attr.textSize, android.R.attr.orientation, 0x7f0100af, 0x7f0100b0, 0x7f0100b1, 0x7f0100b2, 0x7f0100b3, 0x7f0100b4, 0x7f0100b5, 0x7f0100b6, 0x7f0100b7, 0x7f0100b8, 0x7f0100b9};
    public static final int SegmentControl_android_textSize = 0;
    public static final int SegmentControl_android_orientation = 1;
    /**
     * SegmentControl_cornerRadius = 2 reads 0x7f0100af, the first app-defined identifier;
     * SegmentControl_verticalGap = 12 reads the last, 0x7f0100b9.
     */
    public static final int SegmentControl_cornerRadius = 2;
    public static final int SegmentControl_normalColor = 3;
    public static final int SegmentControl_selectedColor = 4;
    public static final int SegmentControl_backgroundColors = 5;
    public static final int SegmentControl_textColors = 6;
    public static final int SegmentControl_texts = 7;
    public static final int SegmentControl_boundWidth = 8;
    public static final int SegmentControl_separatorWidth = 9;
    public static final int SegmentControl_gaps = 10;
    public static final int SegmentControl_horizonGap = 11;
    public static final int SegmentControl_verticalGap = 12;
    public static final int[] SwipeLayout = {0x7f01001e, 0x7f01001f};
    /**
     * SwipeLayout_drag_edge = 0 reads 0x7f01001e, and SwipeLayout_show_mode = 1 reads 0x7f01001f.
     */
    public static final int SwipeLayout_drag_edge = 0;
    public static final int SwipeLayout_show_mode = 1;

}
