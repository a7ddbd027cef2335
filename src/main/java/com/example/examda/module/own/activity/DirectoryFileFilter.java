/*
 * File filter for the download location screen that accepts directories and rejects every plain
 * file.
 */
package com.example.examda.module.own.activity;

import java.io.File;
import java.io.FileFilter;

class DirectoryFileFilter implements FileFilter
{
	final O08_DownloadWaypointActivity activity;

	DirectoryFileFilter(O08_DownloadWaypointActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean accept(File file)
	{
		return file.isDirectory();
	}
}
