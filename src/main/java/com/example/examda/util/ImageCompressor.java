/*
 * Offers helpers: checks for three fixed app packages, wraps an HTML fragment in a page that links
 * a stylesheet, rewrites image URLs onto two fixed hosts, and shrinks local images into JPEG
 * files. Compression runs compressImages, then compressFile for each path, which decodes a
 * downsampled bitmap; saveCompressedBitmap lowers JPEG quality and writeFile stores the bytes.
 * writeFile fills the instance field compressedFiles by index, so one instance should not run two
 * compressions at once.
 */
package com.example.examda.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bravoza.library.methods.util.InputValidator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ImageCompressor {

	/**
	 * Filled slot by slot by writeFile; a slot whose image could not be read or decoded stays
	 * null.
	 */
	private File[] compressedFiles = null;

	/**
	 * Each of these three checks builds a new InputValidator and asks it about one fixed package
	 * name.
	 */
	public boolean isWeiboInstalled(Context context) {
		return new InputValidator().isAppInstalled(context, "com.sina.weibo");
	}

	public boolean isWeChatInstalled(Context context) {
		return new InputValidator().isAppInstalled(context, "com.tencent.mm");
	}

	public boolean isQqInstalled(Context context) {
		return new InputValidator().isAppInstalled(context, "com.tencent.mobileqq");
	}

	/**
	 * Both css and html are inserted as given, so css must already be a usable href and html
	 * ready-made markup.
	 */
	public String wrapHtml(String html, String css) {
		StringBuffer sb = new StringBuffer();
		sb.append("<head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\" /><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"><link href=\"").append(css).append("\" rel=\"stylesheet\" type=\"text/css\" /></head>");
		sb.append("<body>" + html + "</body>");
		return sb.toString();
	}

	public String fixImageUrl(String imgurl) {
		if (imgurl != null) {
			imgurl = imgurl.replaceAll(" ", "");
			// 将相对或被替换的图片地址还原为完整地址
			if (imgurl.contains("/files/")) {
				String[] imgs = imgurl.split("/files/");
				imgurl = "http://files.example/files/" + imgs[imgs.length - 1];
			} else if (imgurl.contains("/imgcache/")) {
				String[] imgs = imgurl.split("/imgcache/");
				imgurl = "http://images.example/" + imgs[imgs.length - 1];
			} else if (imgurl.contains("/Files/")) {
				String[] imgs = imgurl.split("/Files/");
				imgurl = "http://files.example/files/" + imgs[imgs.length - 1];
			} else if (imgurl.contains("/Imgcache/")) {
				String[] imgs = imgurl.split("/Imgcache/");
				imgurl = "http://images.example/" + imgs[imgs.length - 1];
			} else if (imgurl.contains("images.example/") && !imgurl.startsWith("http:")) {
				String[] parts = imgurl.split("images.example/");
				imgurl = "http://images.example/" + parts[parts.length - 1];
			}
		}
		return imgurl;
	}

	/**
	 * On an empty list the field is not reassigned, so the result is the array from an earlier
	 * call, or null on a new instance. An IOException on one image is printed and leaves its slot
	 * null while the rest continue.
	 */
	public File[] compressImages(List<String> imgs) {
		int size = imgs.size();
		if (size > 0) {
			compressedFiles = new File[size];
			for (int i = 0; i < size; i++) {
				try {
					compressFile(imgs.get(i).replaceAll("file:" + File.separator + File.separator, ""), i);
				} catch (IOException e) {

					e.printStackTrace();
				}
			}
		}
		return compressedFiles;
	}

	private void compressFile(String imgPath, int index) throws IOException {
		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(imgPath)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass reads only the dimensions but consumes the stream, which is why the file is
		// opened again below.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(bis, null, options);
		bis.close();
		// 找到使宽高都不超过1000的最小2的幂次缩放
		int scateNum;
		// Counts halvings until both sides are at most 1000; for 4000x3000, shift 2 gives
		// 1000x750, so scateNum is 2 and inSampleSize 4.
		for (scateNum = 0; options.outWidth >> scateNum > 1000 || options.outHeight >> scateNum > 1000; scateNum++) {
		}
		bis = new BufferedInputStream(new FileInputStream(new File(imgPath)));
		options.inSampleSize = (int) Math.pow(2.0, scateNum);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeStream(bis, null, options);
		bis.close();
		// A failed decode leaves the slot null rather than throwing.
		if (bitmap == null) {
			return;
		}
		saveCompressedBitmap(bitmap, index);
	}

	private void saveCompressedBitmap(Bitmap origin, int i) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		origin.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// Integer division keeps the loop going while the JPEG is at least 1025 KiB; quality drops
		// 100, 90, … and stops at 10 even if still larger.
		while (baos.toByteArray().length / 1024 > 1024 && quality > 10) {
			baos.reset();
			quality -= 10;
			origin.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		// The name depends only on the index, so each call overwrites earlier output at the same
		// positions.
		writeFile(baos.toByteArray(), new InputValidator().getSdCardPath() + "/.examapp/examapp/COURSE" + "/imgFile" + i + ".jpg", i);
	}

	private void writeFile(byte[] source, String savePath, int index) {
		BufferedOutputStream bos = null;
		File savaFile = null;
		try {
			savaFile = new File(savePath);
			savaFile.getParentFile().mkdirs();
			bos = new BufferedOutputStream(new FileOutputStream(savaFile));
			bos.write(source);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Set even when the write failed, so a slot can point to an incomplete or missing file.
		compressedFiles[index] = savaFile;
	}

	// The names other classes call these by.
	public String getCompressedUrl(String imgurl) {
		return fixImageUrl(imgurl);
	}

	public File[] compress(List<String> imgs) {
		return compressImages(imgs);
	}
}
