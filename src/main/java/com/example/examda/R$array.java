/*
 * Integer identifiers for four array resources, numbered 0x7f0c0000 through 0x7f0c0003.
 */
package com.example.examda;

public final class R$array {
			/**
			 * 类型标号转换
			 */
			public static final int uppercase_order = 0x7f0c0000;
			public static final int week_string = 0x7f0c0001;
			public static final int sharePaperContent=0x7f0c0002;
			public static final int vipreportshare=0x7f0c0003;
		}
