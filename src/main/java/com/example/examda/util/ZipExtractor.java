/*
 * Extracts every file entry of a zip archive under outdir and returns the written Files. Names are
 * re-read from ISO-8859-1 bytes as GB2312. resolveEntryFile maps each name to a File, creates
 * parent folders, and rejects multi-segment names that resolve outside the destination, using
 * isWithin. While extracting, unzip records a directory entry name under the skinMark preference
 * and a written .json path under skinConfig.
 */
package com.example.examda.util;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor {

	public static ArrayList unzip(Context context,String filepath,String outdir) throws IOException {
		ZipFile zipFile = new ZipFile(filepath);
		Enumeration<?> emu = zipFile.entries();
		ArrayList files = new ArrayList();

		int BUFFER = 1024;
		int count = 0;
		byte data[] = new byte[BUFFER];

		while (emu.hasMoreElements()) {
			ZipEntry entry = (ZipEntry) emu.nextElement();

			if (entry.isDirectory()) {
				// Each directory entry overwrites skinMark, so the last one in archive order
				// remains. Only outdir itself is created here; entry folders come from
				// resolveEntryFile.
				PreferenceUtil.putPreference(context,"skinMark",entry+"");
				String dirPath = new String(outdir.getBytes("8859_1"), "GB2312");
				new File(dirPath).mkdir();
				continue;
			}

			File extractfile;
			try {
				extractfile = resolveEntryFile(outdir, entry.getName());
			} catch (IllegalArgumentException e) {
				// The archive is closed before the rejection is rethrown as an IOException, so
				// callers see one exception type.
				zipFile.close();
				throw new IOException(e.getMessage());
			}
			BufferedOutputStream dest = new BufferedOutputStream(
					new FileOutputStream(extractfile));
			BufferedInputStream is = new BufferedInputStream(
					zipFile.getInputStream(entry));
			// Copies in 1024-byte chunks until read returns -1.
			while ((count = is.read(data, 0, BUFFER)) != -1) {
				dest.write(data, 0, count);
			}
			is.close();
			dest.close();
			// Any path containing .json updates skinConfig, so with several such files the last
			// one extracted is kept.
			if(extractfile.toString().contains(".json")){
				PreferenceUtil.putPreference(context,"skinConfig",extractfile+"");
			}
			files.add(extractfile);

		}
		zipFile.close();
		return files;
	}

	public static File resolveEntryFile(String destpath, String filepath) {
		String[] pathlayers = filepath.split("/");
		File inputfile = new File(destpath);

		if (pathlayers.length > 1) {
			// Every segment except the last is a folder, decoded and nested under destpath in
			// turn.
			for (int i = 0; i < pathlayers.length - 1; i++) {
				String innerfilename = pathlayers[i];
				try {
					innerfilename = new String(
							innerfilename.getBytes("8859_1"), "GB2312");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				inputfile = new File(inputfile, innerfilename);
			}
			String filename = pathlayers[pathlayers.length - 1];
			try {
				filename = new String(filename.getBytes("8859_1"), "GB2312");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			File target = new File(inputfile, filename);
			// The check compares canonical paths, so .. segments that climb out of destpath are
			// refused with IllegalArgumentException.
			if (!isWithin(new File(destpath), target)) {
				throw new IllegalArgumentException("Entry path outside " + destpath + ": " + filepath);
			}
			if (!inputfile.exists()) {
				// Parent folders are created only after the containment check passes.
				inputfile.mkdirs();
			}
			return target;
		} else {
			// A name with no "/" is a top-level file placed directly inside destpath.
			String filename = filepath;
			try {
				filename = new String(filename.getBytes("8859_1"), "GB2312");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return new File(inputfile, filename);
		}
	}

	private static boolean isWithin(File base, File file) {
		try {
			String basePath = base.getCanonicalPath();
			String filePath = file.getCanonicalPath();
			// Appending a separator keeps a sibling such as /out2 from counting as inside /out. A
			// failed canonicalisation counts as outside.
			return filePath.equals(basePath)
					|| filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

}
