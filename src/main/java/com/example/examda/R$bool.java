/*
 * Integer identifiers for two boolean resources, at indices 0 and 1 under 0x7f0a.
 */
package com.example.examda;

public final class R$bool {
			public static final int list_mode = 0x7f0a0000;
			public static final int time_stretching_default = 0x7f0a0001;
		}
