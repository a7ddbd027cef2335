/*
 * Integer identifiers for 25 animation resources, held as public static final int constants so
 * other classes can name an animation by a single number; there are no methods and no state
 * besides these constants.
 */
package com.example.examda;

public final class R$anim {
			/**
			 * Every value has 0x7f04 in its upper 16 bits and differs only in the lower 16-bit
			 * index, which runs from 0x0000 to 0x0018 with no gaps.
			 */
			public static final int applaud_animation = 0x7f040000;
			public static final int blacklist_anim = 0x7f040001;
			public static final int my_alpha_action_in = 0x7f040002;
			public static final int my_alpha_action_out = 0x7f040003;
			public static final int palying = 0x7f040004;
			public static final int popup_anim_in = 0x7f040005;
			public static final int popup_anim_out = 0x7f040006;
			public static final int popup_bottomhidden_anim = 0x7f040007;
			public static final int popup_bottomshow_anim = 0x7f040008;
			public static final int popup_enter_up_in = 0x7f040009;
			public static final int popup_exit_up_out = 0x7f04000a;
			/**
			 * 答案分解文本点赞
			 */
			public static final int praise = 0x7f04000b;
			public static final int progress_smallround = 0x7f04000c;
			public static final int push_left_in = 0x7f04000d;
			public static final int push_left_out = 0x7f04000e;
			public static final int push_right_in = 0x7f04000f;
			public static final int push_right_out = 0x7f040010;
			public static final int scale_in = 0x7f040011;
			public static final int scale_out = 0x7f040012;
			public static final int sdk_loading_animation = 0x7f040013;
			public static final int view_enter_down_in = 0x7f040014;
			public static final int view_exit_down_out = 0x7f040015;
			public static final int web_animation = 0x7f040016;
			public static final int zoomin = 0x7f040017;
			/**
			 * Here the index order matches the alphabetical order of the names, so zoomout, last
			 * by name, holds the top index 0x0018, which is 24.
			 */
			public static final int zoomout = 0x7f040018;
		}
