/*
 * Lists the device's external-storage images grouped by bucket, through one shared instance that
 * init gives a ContentResolver. getBuckets builds the groups on first use or when refresh is true.
 * loadImages first maps image ids to thumbnail paths from the thumbnail table, then walks the
 * media table, creating an ImageGroup per bucket id and adding an ImageItem with each image's id,
 * path and thumbnail path. The groups live in listOfAllImages and are returned in a new list on
 * each call. init must run before getBuckets, since the queries use resolver.
 */
package com.example.examda.module.answerQuestion.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.example.examda.module.answerQuestion.entitys.ImageGroup;
import com.example.examda.module.answerQuestion.entitys.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 图片获取处理
 */
public class MediaImageFetcher {

	/**
	 * Created on the first getInstance call and kept in a static field from then on.
	 */
	private static MediaImageFetcher instance = null;
	Context context;
	ContentResolver resolver;
	/**
	 * Keyed by the original image id as a decimal string and holding thumbnail file paths; entries
	 * are added or overwritten, never removed.
	 */
	HashMap<String, String> thumbnails = new HashMap<String, String>();
	List<HashMap<String, String>> originalImageList = new ArrayList<HashMap<String, String>>();
	/**
	 * Maps bucket id to group; cleared at the start of each loadImages.
	 */
	HashMap<String, ImageGroup> listOfAllImages = new HashMap<String, ImageGroup>();
	/**
	 * Set after the first load, so getBuckets without refresh reuses the groups.
	 */
	boolean hasBuildImagesBucketList = false;

	private MediaImageFetcher() {

	}

	public static MediaImageFetcher getInstance() {
		if (instance == null) {
			instance = new MediaImageFetcher();
		}
		return instance;
	}

	/**
	 * Only the first context is kept; later calls with another context are ignored.
	 */
	public void init(Context context) {
		if (this.context == null) {
			this.context = context;
			this.resolver = this.context.getContentResolver();
		}
	}

	private void loadThumbnails() {
		final String[] columns = { MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA };

		// Queries every external thumbnail with no filter or sort order.
		Cursor cur = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, columns, null, null, null);
		readThumbnails(cur);
	}

	private void readThumbnails(Cursor cursor) {
		// An empty cursor adds nothing.
		if (cursor.moveToFirst()) {
			int imageID;
			int thumbID;
			int dataColumn;

			//开始提取对应其缩略图的关键字
			thumbID = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
			//开始提取对应其本地绝对路径的关键字
			dataColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
			// Each thumbnail row is stored under its IMAGE_ID as text, for example 42 becomes key
			// "42", which matches the _ID string read in loadImages.
			do {
                //缩略图对应的原图id
				imageID = cursor.getInt(thumbID);
                //对应当前图像的缩略图文件的本地绝对路径
				String imgPath = cursor.getString(dataColumn);
                //将结果添加到相应集合中进行存储
				thumbnails.put("" + imageID, imgPath);
			} while (cursor.moveToNext());
		}
	}

	@SuppressWarnings("deprecation")
	void loadImages() {
		// Thumbnails load first, so each ImageItem below can get its thumbnail path in the same
		// pass.
		loadThumbnails();
		listOfAllImages.clear();
		final String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.PICASA_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, };
		Cursor imagecursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
		if (imagecursor.moveToFirst()) {
            String imageID;
            String bucketImgPath;
            String thumbPath;
            String bucketDN;
            ImageItem imgParams;
            ImageGroup imgsGroup;

            // getColumnIndexOrThrow raises IllegalArgumentException if a column is missing from
            // the cursor.
            int imgID = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int thumbStrID = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int buckDispName = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int bucketStrID = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);

            do {
                //即将获取的图像的id
                imageID = imagecursor.getString(imgID);
                //即将获取的图像的本地绝对路径
                bucketImgPath = imagecursor.getString(thumbStrID);
                //当前图像所属图像分类的显示名称
                bucketDN = imagecursor.getString(buckDispName);
                //对应当前图像的所属图像分类的id
                String strBucketID = imagecursor.getString(bucketStrID );
                // The first image of a bucket creates its group with an empty list and the
                // bucket's display name; later images of that bucket only add to it.
                imgsGroup = listOfAllImages.get(strBucketID);
                if (imgsGroup == null) {
                	imgsGroup = new ImageGroup();
                	listOfAllImages.put(strBucketID, imgsGroup);
                    imgsGroup.items = new ArrayList<ImageItem>();
                    imgsGroup.title = bucketDN;

                }
                //对应当前图像的分类类集合中所含图像的数量
                imgsGroup.type++;

                imgParams = new ImageItem();
                imgParams.imageId = imageID;
                imgParams.imagePath = bucketImgPath;
                //获取当前图像的缩略图的信息
                thumbPath = thumbnails.get(imageID);
                // Null when the image has no thumbnail row.
                imgParams.thumbnailPath = thumbPath;
                //将图像添加到其所属部分的分类类中
                imgsGroup.items.add(imgParams);
            } while (imagecursor.moveToNext());
		}
		// Earlier groups are cleared before loading, so a reload rebuilds them from the cursor.
		hasBuildImagesBucketList = true;

	}

	public List<ImageGroup> getBuckets(boolean refresh) {
		// Loads when refresh is true or nothing has been built yet; otherwise the cached groups
		// are reused.
		if (refresh || (!refresh && !hasBuildImagesBucketList)) {
            loadImages();
		}
        // A new list is made on each call, in HashMap iteration order, which is not defined; the
        // ImageGroup objects are the same ones held in the cache.
        List<ImageGroup> imgBucketList = new ArrayList<ImageGroup>();
        Iterator<Map.Entry<String, ImageGroup>> enIter = listOfAllImages.entrySet().iterator();
        for (; enIter.hasNext(); ) {
            Map.Entry<String, ImageGroup> entry = enIter.next();
            imgBucketList.add(entry.getValue());
        }
        return imgBucketList;
    }
}
