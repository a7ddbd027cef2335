/*
 * Reports free and used space on the primary external storage as human-readable size strings, both
 * computed from StatFs block counts times block size.
 */
package com.example.examda.module.newQuesBank.base;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

public class StorageUtils {

	/**
	 * 获取外部存储可用空间大小
	 */
	public static String getAvailableStorage(Context context) {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return Formatter.formatFileSize(context, availableBlocks * blockSize);

	}

	/**
	 * 获取外部存储已用空间大小
	 */
	public static String getUsedStorage(Context context) {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		long availableBlocks = stat.getAvailableBlocks();
		// Used space is total blocks minus available blocks, times block size; e.g. 1000 blocks of
		// 4096 bytes with 250 available gives 750 × 4096 = 3,072,000 bytes.
		return Formatter.formatFileSize(context, totalBlocks * blockSize - availableBlocks * blockSize);
	}

}
