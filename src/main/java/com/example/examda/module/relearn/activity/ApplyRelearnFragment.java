/*
 * Shows the relearn application form, keeps up to three chosen photos in slots, checks the inputs
 * and starts the upload-then-submit request. Photo paths live in the static selectedPaths list of
 * AQ07_GridviewPicLoader, which the picker result, the preview and the upload also use. photoCount
 * follows that list's size and decides which slots and delete buttons are visible. Camera shots
 * are written as voice1.jpg to voice3.jpg in a fixed external folder and are deleted whenever the
 * images are cleared, including on destroy. The listeners and callback in this package read the
 * package-private fields directly.
 */
package com.example.examda.module.relearn.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseFragment;
import com.example.examda.activity.E04_CoolViewActivity;
import com.example.examda.activity.E11_SelectCityActivity;
import com.example.examda.entitys.Areas;
import com.example.examda.manager.AppManager;
import com.example.examda.module.answerQuestion.activity.AQ07_GridviewPicLoader;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.relearn.model.RelearnRecord;
import com.example.examda.module.review.api.ReviewUrls;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.validation.IdCardValidator;
import com.bravoza.library.methods.util.InputValidator;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.io.File;

/**
 * The non-default constructor is why the ValidFragment lint is suppressed. It also puts the record
 * in the arguments, which a system-recreated instance gets back through the default constructor.
 */
@SuppressLint("ValidFragment")
public class ApplyRelearnFragment extends BaseFragment {

	private View.OnClickListener clickListener = new ApplyFragmentClickListener(this);

	private View.OnTouchListener touchListener = new ApplyFragmentTouchListener(this);

	/**
	 * Shared by both steps of the send; on a successful upload it starts the submit on the same
	 * request object.
	 */
	NetworkCallback callback = new ApplyFragmentCallback(this);// 上传图片并提交
	
	/**
	 * Created anew on each valid submit. The callback reads its request code to tell the upload
	 * from the submit.
	 */
	HttpRequest request;

	ImageView photoView1;
	ImageView photoView2;
	ImageView photoView3;
	/**
	 * Set by CapturePhotoClickListener just before the camera opens, then checked for existence in
	 * onActivityResult under request code 1.
	 */
	File tempPhotoFile;
	/**
	 * Refreshed from the shared list's size. The slot layout handles 1, 2 and 3 and treats any
	 * other value as no photos.
	 */
	int photoCount;

	private RelativeLayout addLayout3;
	private ImageButton deleteButton3;
	private RelativeLayout addLayout2;
	private ImageButton deleteButton2;
	private RelativeLayout addLayout1;
	private ImageButton deleteButton1;

	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText idCardEdit;
	private EditText zkzCardEdit;
	private EditText areaEdit;
	
	private TextView relearnNameView;

	private Areas selectedArea;
	
	RelearnRecord relearnInfo;
	
	LoadingDialog loadingDialog;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// The record is read from the arguments rather than the field, so a fragment rebuilt
		// through the default constructor gets it back. The activity's type and id extras then
		// overwrite types and typeId, and the id extra must be a numeric string for
		// Integer.valueOf.
		relearnInfo = (RelearnRecord) getArguments().getSerializable("relearnInfo");
		relearnInfo.setTypes(getActivity().getIntent().getIntExtra("type", 1));
		relearnInfo.setTypeId(Integer.valueOf(getActivity().getIntent().getStringExtra("id")));

		View view = inflater.inflate(R.layout.fragment_relearn_apply, null);

		initViews(view);

		// The area starts as the app's stored area; a city chosen later replaces this text in
		// onActivityResult.
		areaEdit.setText(AppManager.getInstance().getArea(getActivity()).getAreaName());
		relearnNameView.setText(relearnInfo.getRelearnName());
		return view;
	}
	
	@Override
	protected void loadData() {
		
	}
	
	public ApplyRelearnFragment(){
	}
	
	public ApplyRelearnFragment(RelearnRecord relearnInfo){
		this.relearnInfo = relearnInfo;
		Bundle args = new Bundle();
		args.putSerializable("relearnInfo", relearnInfo);
		setArguments(args);
	}
	
	@SuppressLint("ClickableViewAccessibility")
	private void initViews(View view){
		addLayout3 = (RelativeLayout) view.findViewById(R.id.fragment_relearn_add_image_view3);
		deleteButton3 = (ImageButton) view.findViewById(R.id.btn_clear3);
		photoView3 = (ImageView) view.findViewById(R.id.photo_view3);

		addLayout2 = (RelativeLayout) view.findViewById(R.id.fragment_relearn_add_image_view2);
		deleteButton2 = (ImageButton) view.findViewById(R.id.btn_clear2);
		photoView2 = (ImageView) view.findViewById(R.id.photo_view2);

		addLayout1 = (RelativeLayout) view.findViewById(R.id.fragment_relearn_add_image_view1);
		deleteButton1 = (ImageButton) view.findViewById(R.id.btn_clear1);
		photoView1 = (ImageView) view.findViewById(R.id.photo_view1);
		
		relearnNameView = (TextView) view.findViewById(R.id.relearn_name);
		areaEdit = (EditText) view.findViewById(R.id.relearn_area);
		zkzCardEdit = (EditText) view.findViewById(R.id.relearn_zkzcard);
		idCardEdit = (EditText) view.findViewById(R.id.relearn_idcard);
		phoneEdit = (EditText) view.findViewById(R.id.relearn_phone);
		nameEdit = (EditText) view.findViewById(R.id.relearn_name_edit);

		// 所在地区
		areaEdit.setInputType(InputType.TYPE_NULL);// 不能输入
		// Typing is turned off, so the area changes only through the touch listener's handling.
		areaEdit.setOnTouchListener(touchListener);

		deleteButton1.setOnClickListener(clickListener);
		deleteButton2.setOnClickListener(clickListener);
		deleteButton3.setOnClickListener(clickListener);

		addLayout1.setOnClickListener(clickListener);
		addLayout2.setOnClickListener(clickListener);
		addLayout3.setOnClickListener(clickListener);
		
		view.findViewById(R.id.fragment_relearn_apply_protocol_button).setOnClickListener(clickListener);
		
		view.findViewById(R.id.back_button).setOnClickListener(clickListener);
	}
	
	/**
	 * Checks the fields in a fixed order and shows a toast only for the first failure. The checks
	 * are: a non-empty name, a phone that passes either the phone or the mobile check, an ID
	 * number IdCardValidator accepts, a non-empty zkz number and area, and at least one photo.
	 * Only then are the fields copied into the record and request code 1, the image upload,
	 * started.
	 */
	final void submit(){
		String yourName = readText(nameEdit);// 真实姓名
		String phoneNumber = readText(phoneEdit);
		String areaNumber = readText(areaEdit);// 所在地区
		String idCard = readText(idCardEdit);
		String zkzCard = readText(zkzCardEdit);
		String relearnName = readText(relearnNameView);
		
		// Check for real format.
		if (TextUtils.isEmpty(yourName)) {
			ToastUtil.showToast(getActivity(), getString(R.string.fragment_relearn_apply_alert_no_truename));
		} else if (!(new InputValidator().isPhoneNumber(phoneNumber)) && !(new InputValidator().isMobileNumber(phoneNumber))) {
			ToastUtil.showToast(getActivity(), getString(R.string.fragment_relearn_apply_alert_wrong_mobilephone));
		} else if (!(new IdCardValidator().validate(idCard).equals(""))) {
			ToastUtil.showToast(getActivity(), getString(R.string.fragment_relearn_apply_alert_wrong_sfzcard));
		} else if (TextUtils.isEmpty(zkzCard)) {
			ToastUtil.showToast(getActivity(), getString(R.string.fragment_relearn_apply_alert_no_zkzcard));
		} else if (TextUtils.isEmpty(areaNumber)) {
			ToastUtil.showToast(getActivity(), getString(R.string.fragment_relearn_apply_alert_no_area));
		} else if(photoCount == 0){
			ToastUtil.showToast(getActivity(), getString(R.string.relearn_photo_max));
		} else {
			relearnInfo.setArea(areaNumber);
			relearnInfo.setMobilePhone(phoneNumber);
			relearnInfo.setRelearnName(relearnName);
			relearnInfo.setSfzCard(idCard);
			relearnInfo.setTrueName(yourName);
			relearnInfo.setZkzCard(zkzCard);
			
			request = new HttpRequest();
			
			request.start(1, callback);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 11 is the city picker started by startCitySelect; a null area leaves the field
		// unchanged.
		if(requestCode == 11 && resultCode == Activity.RESULT_OK){
			selectedArea = (Areas) data.getSerializableExtra("data");
			
			if(selectedArea != null){
				areaEdit.setText(selectedArea.getAreaName());
			}
		}
		// Code 1 is the camera capture. The shot joins the shared list whenever its output file
		// exists, whatever the result code.
		if (requestCode == 1) {
			if (tempPhotoFile.exists()) {
				AQ07_GridviewPicLoader.selectedPaths.add(tempPhotoFile.toString());
				refreshImageCount();
			}
		}
		// Code 1000 is the gallery picker. It only recounts from the shared list, and only when a
		// data intent came back.
		if (data != null) {
			switch (requestCode) {
			case 1000:
				refreshImageCount();
				break;
			}
		}
	}

	private void refreshImageCount() {

		photoCount = AQ07_GridviewPicLoader.selectedPaths.size();

		// If laying out the slots throws any exception, the host activity is finished.
		try {
			updateImageSlots(photoCount);
		} catch (Exception e) {
			getActivity().finish();
		}
	}

	final void startCitySelect() {
		Intent intent = new Intent(getActivity(), E11_SelectCityActivity.class);
		// The city picker is opened with type 3, and its answer comes back under request code 11.
		intent.putExtra("type", 3);
		startActivityForResult(intent, 11);
	}

	private String readText(TextView editText) {
		return editText.getText().toString().trim();
	}

	/**
	 * INVISIBLE keeps the slot's space in the layout, and focus and clicks are turned off too.
	 * Only a view that is currently visible is changed.
	 */
	private void hideView(View view) {
		if (view.getVisibility() == View.VISIBLE) {
			view.setVisibility(View.INVISIBLE);
			view.setFocusable(false);
			view.setClickable(false);
			// A delete button shows and hides with its word, in their own container.
			if (view instanceof ImageButton)
				((View) view.getParent()).setVisibility(View.INVISIBLE);
		}
	}

	private void showView(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			view.setVisibility(View.VISIBLE);
			view.setFocusable(true);
			view.setClickable(true);
			if (view instanceof ImageButton)
				((View) view.getParent()).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Lays the slots out for count photos: each filled slot shows its image and delete button, the
	 * next slot shows the add image, and later slots are hidden. For example, count 2 shows slots
	 * 1 to 3 and delete buttons 1 and 2, and resets slot 3 to the add image. A count of 0, or any
	 * count above 3, falls to default and leaves only an empty slot 1.
	 */
	private void updateImageSlots(int count) {
		switch (count) {
		case 1:
			showView(deleteButton1);
			showView(addLayout2);

			hideView(deleteButton2);
			hideView(addLayout3);
			resetImage(photoView2);

			loadPicture(photoView1, 0);
			break;
		case 2:
			showView(deleteButton1);
			showView(deleteButton2);
			showView(addLayout2);
			showView(addLayout3);

			hideView(deleteButton3);
			resetImage(photoView3);

			loadPicture(photoView1, 0);
			loadPicture(photoView2, 1);
			break;
		case 3:
			showView(deleteButton1);
			showView(deleteButton2);
			showView(deleteButton3);
			showView(addLayout2);
			showView(addLayout3);

			loadPicture(photoView1, 0);
			loadPicture(photoView2, 1);
			loadPicture(photoView3, 2);
			break;
		default:
			resetImage(photoView1);
			hideView(deleteButton1);
			hideView(addLayout2);
			hideView(addLayout3);
			break;
		}
	}

	/**
	 * i indexes the shared path list, so slot 1 is index 0.
	 */
	void showPreview(int i) {
		E04_CoolViewActivity.launchWithList(getActivity(), getString(R.string.relearn_preview_photo), i,
				AQ07_GridviewPicLoader.selectedPaths);
	}

	private void loadPicture(ImageView imageView, int index) {
		// The index must be below the list size, which updateImageSlots keeps by loading only
		// filled slots.
		String path = AQ07_GridviewPicLoader.selectedPaths.get(index);

		ImageLoader.display(path, imageView);
	}

	/**
	 * Moves the later images one slot forward by copying their drawables, so the views match the
	 * list after the removal below. For example, with 3 photos, deleting slot 1 moves image 2 into
	 * slot 1 and image 3 into slot 2, then resets slot 3 and hides its delete button.
	 */
	void deleteImage(ImageView imageView) {

		String imagePath = new InputValidator().getSdCardPath() + "/.233/233/COURSE";
		// The folder is on external storage and is shared with the camera capture; a photo from the
		// gallery has no file there, and the folder may not exist.
		File dir = new File(imagePath);
		String imageID = "";
		// 删除后把后面的图片前移一格
		switch (imageView.getId()) {
		case R.id.photo_view1:
			imageID = "1";
			if (photoCount == 3) {
				photoView1.setImageDrawable(photoView2.getDrawable());
				photoView2.setImageDrawable(photoView3.getDrawable());
				resetImage(photoView3);
				hideView(deleteButton3);
			} else if (photoCount == 2) {
				photoView1.setImageDrawable(photoView2.getDrawable());
				resetImage(photoView2);
				hideView(deleteButton2);
				hideView(addLayout3);
			} else {
				resetImage(photoView1);
				hideView(deleteButton1);
				hideView(addLayout2);
			}
			break;
		case R.id.photo_view2:
			imageID = "2";
			if (photoCount == 3) {
				photoView2.setImageDrawable(photoView3.getDrawable());
				resetImage(photoView3);
				hideView(deleteButton3);
			} else {
				resetImage(photoView2);
				hideView(deleteButton2);
				hideView(addLayout3);
			}
			break;
		case R.id.photo_view3:
			imageID = "3";
			resetImage(photoView3);
			hideView(deleteButton3);
			break;
		}
		// Deletes the camera file named after this slot, voiceN.jpg, but only if the folder
		// exists.
		if (dir.exists()) {
			deleteImageFile(imageID);
		}
		// The removed index is the slot id minus 1, e.g. photo_view2 removes index 1.
		if (photoCount > 0) {
			// The subtraction yields an int, so List.remove takes it as an index rather than as an
			// object to match.
			AQ07_GridviewPicLoader.selectedPaths.remove(Integer.valueOf(imageID) - 1);
			photoCount = AQ07_GridviewPicLoader.selectedPaths.size();
		}
	}

	/**
	 * Only camera shots have files here; a slot without a file is skipped.
	 */
	private void deleteImageFile(String imageID) {
		String imagePath = new InputValidator().getSdCardPath() + "/.233/233/COURSE";

		File image = new File(imagePath, "voice" + imageID + ".jpg");
		if (image.exists()) {
			image.delete();
		}

	}

	private void resetImage(ImageView imageView) {
		imageView.setImageResource(R.drawable.v7_add_image);
	}

	/**
	 * Offers the gallery and the camera in a bottom dialog. The camera listener keeps the slot, so
	 * the shot gets that slot's file name. The return value is always true.
	 */
	boolean showPickerDialog(ImageView imageView) {
		DialogHelper.showBottomThreeDialog(getActivity(), null, new PickImageClickListener(this), new CapturePhotoClickListener(
				this, imageView));
		
		return true;
	}
	
	/**
	 * Type 1 appends typeId to a fixed protocol URL. Other types fill the protocolWebUrl format
	 * with the activity's protocolId extra, typeId and the member's phone number; the phone is
	 * empty when no member info is stored.
	 */
	final void openProtocolPage(){
		String protocolUrl;
		if(relearnInfo.getTypes() == 1 ){
			protocolUrl = new ReviewUrls().protocolPageUrl + relearnInfo.getTypeId();
		}else {
			
			String phoneNumber = "";
			
			if(!AppManager.getInstance().isMemberInfoEmpty(getActivity())){
				phoneNumber = AppManager.getInstance().getMemberInfo(getActivity()).getPhoneNumber();
				
			}
			
			protocolUrl = String.format(new ReviewUrls().protocolWebUrl, getActivity().getIntent().getStringExtra("protocolId"),
					relearnInfo.getTypeId(), phoneNumber);
		}

		
		Intent intent = new Intent(getActivity(), O04_PublicWebActivity.class);
		intent.putExtra("title", getResources().getString(R.string.relearn_protocol_web_title));
		intent.putExtra("url", protocolUrl);
		intent.putExtra("type", 2);
		startActivity(intent);
	}
	
	/**
	 * Empties the shared list and deletes voice1.jpg to voice3.jpg. It runs after a successful
	 * submit and on destroy.
	 */
	final void clearImages(){
		if (AQ07_GridviewPicLoader.selectedPaths != null && AQ07_GridviewPicLoader.selectedPaths.size() > 0) {
			AQ07_GridviewPicLoader.selectedPaths.clear();
		}

		for (int i = 1; i < 4; i++) {
			deleteImageFile(String.valueOf(i));
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Clearing twice does no harm, because both steps check the list and each file before
		// acting.
		clearImages();
	}

}
