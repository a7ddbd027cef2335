/*
 * Runs the question submit as a chain of three network modes on one callback. Mode 1 compresses
 * and uploads the selected pictures. Mode 2 uploads the voice answers, after merging them when
 * there are several. Mode 3 saves the question through AskService. Each onSuccess stores the
 * upload's result on the activity and requests the next mode. The loading dialog made in mode 1
 * stays up until mode 3 succeeds or any step fails. The instance fields message, files and
 * totalSize carry state across the recursive upload steps and between modes, and
 * activity.scrollOffset serves as the picture cursor.
 */
package com.example.examda.module.answerQuestion.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.module.answerQuestion.adapter.AudioFormatConverter;
import com.example.examda.module.answerQuestion.ask.AskService;
import com.example.examda.module.newQuesBank.utils.FileNameUtils;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.methods.util.InputValidator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

class QuestionSubmitCallback extends NetworkCallback{
	final AQ03_QuestionActivity activity;
	
	QuestionSubmitCallback(AQ03_QuestionActivity activity){
		this.activity = activity;
	}
	private Message message;
	private File[] files = null;
	/**
	 * totalSize is set in mode 2 and read in mode 3, so both steps must run on this same instance.
	 */
	private int totalSize = 0 ;
	@Override
	public void onStart() {
		switch (activity.networkManager.getMode()) {
		case 1:
			activity.answerDialog = new LoadingDialog(activity.hostActivity, R.string.updating, false);
			break;
		default:
			break;
		}
	}

	@Override
	public Message doRequest() {
		message = new Message();
		switch (activity.networkManager.getMode()) {
		case 1:
			int length = AQ07_GridviewPicLoader.selectedPaths.size();
			// One slot for each selected path. saveBytes fills these in order, using scrollOffset
			// as the index.
			files = new File[length];

			if (length > 0) {
				// uploadNext works through compressFile, compressBitmap and saveBytes, which call
				// back into uploadNext until every picture is saved. Only then does it set message
				// to the upload result.
				uploadNext();
			} else {
				// With no pictures, an empty SUCCESS message goes straight on to mode 2.
				message.obj = "";
				message.what = NetworkCallback.SUCCESS;
			}
			break;
		case 2:
		{
			// When the text panel is showing, the answer is typed, so the voice upload is skipped
			// and textAnswer becomes "".
			if (activity.textPanel.getVisibility() == View.VISIBLE) {
				message.obj = "";
				message.what = NetworkCallback.SUCCESS;
				break;
			}
			int size = activity.answers.size();
			files = new File[1];
			if (size > 1) {
				String[] filenames = new String[size];
				String newPath = new InputValidator().getRootPath() + "" + File.separator
						+ FileNameUtils.createFileName() + "";
				activity.recognizedText = "";
				// This joins the answer values with commas (values a, b, c give "a,b,c") and adds
				// each answer's getId() into totalSize.
				for (int s = 0; s < size; s++) {
					filenames[s] = activity.answers.get(s).getName();
					if (s == size - 1) {
						activity.recognizedText += activity.answers.get(s)
								.getValue();
					} else {
						activity.recognizedText += activity.answers.get(s)
								.getValue() + ",";
					}
					totalSize += activity.answers.get(s).getId();
				}
				try { 
					// On an IOException, the stack trace is printed and newPath keeps its
					// generated value.
					newPath = new AudioFormatConverter().mergeAmrFiles(filenames, newPath);
				} catch (IOException e) {
					e.printStackTrace();
				}
				files[0] = new File(newPath);
				if (files != null && files[0] != null) {
					message = new AccountApi().uploadImages(activity.hostActivity, files);
				} else {
					message.obj = "";
					message.what = NetworkCallback.SUCCESS;
				}
			} else if (size == 1) {
				// With a single answer there is nothing to merge, so its file is uploaded directly
				// and totalSize is set rather than added to.
				totalSize = activity.answers.get(0).getId();
				files[0] = new File(activity.answers.get(0).getName());
				if (files != null && files[0] != null) {
					message = new AccountApi().uploadImages(activity.hostActivity, files);
				} else {
					message.obj = "";
					message.what = NetworkCallback.SUCCESS;
				}
			} else {
				message.obj = "";
				message.what = NetworkCallback.SUCCESS;
			}
			break;
		}
		case 3:
			// For a typed answer, the edit box text replaces recognizedText before saving.
			if (activity.textPanel.getVisibility() == View.VISIBLE) {
				activity.recognizedText = activity.answerEdit.getText()
						.toString();
			}
			// activity.mode picks the save call: 1 saveAnswer, 2 saveAsk, 3 saveReply, 4
			// updateAsk. Any other value returns the empty Message made at the top.
			if (activity.mode == 1) {
				message = new AskService().saveAnswer(activity.hostActivity, activity.classId, activity.recognizedText, activity.recognizedAudioName, activity.textAnswer, totalSize);
			} else if(activity.mode == 2){
				message = new AskService().saveAsk(activity.hostActivity, activity.classId, activity.recognizedText, activity.dCourseId, activity.recordTime, activity.recognizedAudioName, activity.textAnswer, totalSize);
			} else if(activity.mode == 3){
				message = new AskService().saveReply(activity.hostActivity, activity.sid, activity.recognizedText, activity.targetUser, activity.recognizedAudioName, activity.textAnswer, totalSize);
			} else if(activity.mode == 4){
				// Mode 4 fills todayText and todayAudio according to how textAnswer and
				// recognizedAudioName compare with "", and may clear recognizedText before the
				// update.
				String todayAudio = "";
				String todayText = "";
				if(activity.textAnswer != ""){
					todayText = activity.recognizedText;
				}
				if(activity.recognizedAudioName != ""){
					todayAudio = activity.answerEdit.getText().toString();
					if(activity.textAnswer != ""){
						activity.recognizedText = "";
					}
				}
				message = new AskService().updateAsk(activity.hostActivity, activity.sid, activity.recognizedText, activity.recognizedAudioName, activity.textAnswer, totalSize, todayText, todayAudio);
			}
			break;
		default:
			break;
		}
		return message;
	}

	@Override
	public void onSuccess(Message msg) {
		switch (activity.networkManager.getMode()) {
		case 1:
			// The picture upload result goes into recognizedAudioName, which mode 3 passes to
			// AskService.
			activity.recognizedAudioName = msg.obj.toString();
			activity.networkManager.request(2, activity.requestCallback);
			break;
		case 2:
			activity.textAnswer = msg.obj.toString();
			activity.networkManager.request(3, activity.requestCallback);
			break;
		case 3:
			if(activity.answerDialog != null){
				activity.answerDialog.dismiss();
			}
			// The static picture list is cleared only after the final save, so a failed submit
			// keeps the user's selection.
			if(AQ07_GridviewPicLoader.selectedPaths != null){
				AQ07_GridviewPicLoader.selectedPaths.clear();
			}
			// The activity closes with RESULT_OK only when it was started with extras. Otherwise
			// it stays open.
			if(activity.getIntent().getExtras()!=null){
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onFailure(Message msg) {
		if(activity.answerDialog!= null){
			activity.answerDialog.dismiss();
		}
		// A failure that carries no server message (the upload's file could not be read, no connection) says which step failed.
		int mode = activity.networkManager.getMode();
		// With a null msg.obj, mode 1 shows the photo message, mode 2 the voice message, and mode
		// 3 or any other mode the generic submit message.
		String text = msg.obj != null ? (String) msg.obj : activity.getString(mode == 1 ? R.string.aq03_photo_upload_failed
				: mode == 2 ? R.string.aq03_voice_upload_failed : R.string.aq03_submit_failed);
		DialogHelper.showOneButtonRes(activity.hostActivity, R.string.hint, text, R.string.ensure, null);
		
	}

	
	private void uploadNext() {

		// Once scrollOffset reaches the list size, the cursor is reset to 0 and the gathered files
		// are uploaded in one call.
		if (activity.scrollOffset < AQ07_GridviewPicLoader.selectedPaths.size()) {
			try {
				// The file: prefix and its two separators are removed so the path can be opened as
				// a local file.
				compressFile(AQ07_GridviewPicLoader.selectedPaths.get(activity.scrollOffset).replaceAll("file:" + File.separator + File.separator, ""));
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} else if (activity.scrollOffset == AQ07_GridviewPicLoader.selectedPaths.size()) {
			activity.scrollOffset = 0;
			if (files != null && files[0] != null) {
				message = new AccountApi().uploadImages(activity.hostActivity, files);
			} else {
				message.obj = "";
				message.what = NetworkCallback.SUCCESS;
			}
		}
	}

	private void compressFile(String file_path) throws IOException {
		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(file_path)));
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first decode reads only the dimensions. The stream is then closed and reopened,
		// because that pass has used it up.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(bis, null, opts);
		bis.close();
		int scale = 0;
		// This finds the smallest power of two that brings both sides to 1000 or less. For
		// example, 3000x2000 gives 1500 and then 750, so scale is 2 and inSampleSize is 4.
		while ((opts.outWidth >> scale > 1000) || (opts.outHeight >> scale > 1000)) {
			scale++;
		}
		bis = new BufferedInputStream(new FileInputStream(new File(file_path)));
		opts.inSampleSize = (int) Math.pow(2.0D, scale);
		opts.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeStream(bis, null, opts);
		compressBitmap(bitmap);
	}

	private void compressBitmap(Bitmap bitmap) {
		int options = 100;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		// lower the quality step by step until the image fits into 1 MB
		while (baos.toByteArray().length / 1024 > 1024 && options > 10) {
			baos.reset();
			options -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}
		// The file name comes from scrollOffset, so each picture index writes to the same file on
		// every submit.
		String filePath = new InputValidator().getRootPath() + "/.233/233/COURSE" + "/imgFile" + activity.scrollOffset + ".jpg";
		saveBytes(baos.toByteArray(), filePath);
	}

	private void saveBytes(byte[] bytes, String filePath) {
		BufferedOutputStream bos = null;
		File file = null;
		try {
			file = new File(filePath);
			file.getParentFile().mkdirs();
			bos = new BufferedOutputStream(new FileOutputStream(file));
			bos.write(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException closeException) {
					closeException.printStackTrace();
				}
			}
		}
		// The slot is filled and the cursor moved even when the write threw, so uploadNext always
		// moves on to the next picture.
		files[activity.scrollOffset] = file;
		activity.scrollOffset += 1;
		uploadNext();
	}

}
