/*
 * Collects a feedback report: a type picked from four radio buttons, free text, contact details,
 * up to three pictures and a label for the current network type. Picture paths live in the static
 * list AQ07_GridviewPicLoader.selectedPaths. onActivityResult appends to that list or rereads it,
 * updateImageViews redraws the three slots from its size, removeImage deletes by slot index, and
 * onDestroy empties it. Slot clicks go through pickImage, which opens a bottom dialog with an
 * add-picture choice and a take-photo choice. uploadImages compresses the selected pictures and
 * chooses one of two request paths.
 */
package com.example.examda.module.own.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.answerQuestion.activity.AQ07_GridviewPicLoader;
import com.example.examda.util.ImageCompressor;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.io.File;

@SuppressLint("NewApi")
public class O06_FeedbackActivity extends BaseActivity {

    RadioButton radioOption1;
    RadioButton radioOption2;
    RadioButton radioOption3;
    RadioButton radioOption4;
    EditText contentEdit;
    EditText contactEdit;
    LoadingDialog dialog;
    File photoFile;
    String feedbackType = "8";
    String textBuffer = "";
    String networkLabel = "";
    /**
     * Codes returned by getNetworkType: 0 for no network, 1 for Wi-Fi, 2 for mobile, and
     * kindMobile + 1 (that is, 3) for a mobile link whose extra info is "cmnet". initViews
     * compares against these as the literals 1, 2 and 3.
     */
    private final int kindNone = 0;
    private final int kindWifi = 1;
    private final int kindMobile = 2;
    private RadioGroup typeGroup;
    private RelativeLayout picSlot1Layout;
    private ImageView picView1;
    private ImageView removeButton1;
    private RelativeLayout picSlot2Layout;
    private ImageView picView2;
    private ImageView removeButton2;
    private RelativeLayout picSlot3Layout;
    private ImageView picView3;
    private ImageView removeButton3;
    /**
     * Opening marker for each picture in buildImageMarkdown; each path is followed by ")".
     */
    private String imagePrefix = "![image](";
    String imageText = "";

    /**
     * Used by uploadImages only when compression does not produce one file per selected path.
     */
    NetworkCallback uploadListener = new FeedbackHandler(
            this);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_o06_feedback);
        showTitleRes(R.string.page_o06_title, R.color.common_main,
                R.color.common_gray);
        showIconBar(R.drawable.nav_btn_back);
        setTextButtonRes(new FeedbackSubmitClickListener(this),
                R.string.feedback_submit, R.color.common_gray);
        // Must come after setContentView, because initViews looks its views up in the inflated
        // layout.
        initViews();
    }

    /**
     * 摘要：设置drawable的大小
     */
    private void setDrawableBounds(final Drawable drawable) {
        // Makes the drawable a square whose side is the edge_3 dimension in pixels. The float is
        // truncated by the int cast.
        drawable.setBounds(0, 0, (int) getResources().getDimension(
                R.dimen.edge_3), (int) getResources().getDimension(
                R.dimen.edge_3));
    }

    /**
     * 摘要：初始化View
     */
    @SuppressLint("CutPasteId")
    private void initViews() {
        // Each check queries the connectivity service again. A result of 0 matches no branch, so
        // networkLabel keeps its empty default.
        if (getNetworkType() == 1) {
            networkLabel = getString(R.string.net_title_wifi);
        }
        if (getNetworkType() == 2) {
            networkLabel = getString(R.string.net_title_wuxian);
        }
        if (getNetworkType() == 3) {
            networkLabel = getString(R.string.net_title_cmnet);
        }
        typeGroup = (RadioGroup) findViewById(R.id.RadioGroup);
        radioOption1 = (RadioButton) findViewById(R.id.radio_option1);
        radioOption2 = (RadioButton) findViewById(R.id.radio_option2);
        radioOption3 = (RadioButton) findViewById(R.id.radio_option3);
        radioOption4 = (RadioButton) findViewById(R.id.radio_option4);
        contentEdit = (EditText) findViewById(R.id.contentEdit);
        contactEdit = (EditText) findViewById(R.id.contactEdit);
        // These locals look up the same views as the fields above. The drawable resizing below
        // works on the locals.
        final RadioButton radioOption1 = (RadioButton) findViewById(R.id.radio_option1);
        final RadioButton radioOption2 = (RadioButton) findViewById(R.id.radio_option2);
        final RadioButton radioOption3 = (RadioButton) findViewById(R.id.radio_option3);
        final RadioButton radioOption4 = (RadioButton) findViewById(R.id.radio_option4);
        final Drawable[] drawables1 = radioOption1.getCompoundDrawables();
        final Drawable[] drawables2 = radioOption2.getCompoundDrawables();
        final Drawable[] drawables3 = radioOption3.getCompoundDrawables();
        final Drawable[] drawables4 = radioOption4.getCompoundDrawables();
        // Index 0 of getCompoundDrawables is the left drawable. Each radio button must have one in
        // the layout, or setBounds is called on null. setCompoundDrawables then applies the new
        // bounds as they are.
        setDrawableBounds(drawables1[0]);
        setDrawableBounds(drawables2[0]);
        setDrawableBounds(drawables3[0]);
        setDrawableBounds(drawables4[0]);
        // 重新设置调整大小后的图标
        radioOption1.setCompoundDrawables(drawables1[0], drawables1[1],
                drawables1[2], drawables1[3]);
        radioOption2.setCompoundDrawables(drawables2[0], drawables2[1],
                drawables2[2], drawables2[3]);
        radioOption3.setCompoundDrawables(drawables3[0], drawables3[1],
                drawables3[2], drawables3[3]);
        radioOption4.setCompoundDrawables(drawables4[0], drawables4[1],
                drawables4[2], drawables4[3]);

        typeGroup
                .setOnCheckedChangeListener(new FeedbackTypeCheckListener(this));

        picSlot1Layout = (RelativeLayout) findViewById(R.id.pic_region_first);
        picSlot2Layout = (RelativeLayout) findViewById(R.id.pic_region_second);
        picSlot3Layout = (RelativeLayout) findViewById(R.id.pic_region_third);
        picView1 = (ImageView) findViewById(R.id.first_pic);
        picView2 = (ImageView) findViewById(R.id.second_pic);
        picView3 = (ImageView) findViewById(R.id.third_pic);
        removeButton1 = (ImageView) findViewById(R.id.discard_button1);
        removeButton2 = (ImageView) findViewById(R.id.discard_button2);
        removeButton3 = (ImageView) findViewById(R.id.discard_button3);
        // region的选择，区域(一)
        picSlot1Layout.setOnClickListener(new FirstTabClickListener(this));
        picSlot2Layout.setOnClickListener(new SecondTabClickListener(this));
        picSlot3Layout.setOnClickListener(new ThirdTabClickListener(this));
        // The delete icons sit inside containers whose visibility marks a slot as filled, which
        // pickImage reads.
        removeButton1.setOnClickListener(new FirstOptionClickListener(this));
        removeButton2.setOnClickListener(new SecondOptionClickListener(this));
        removeButton3.setOnClickListener(new ThirdOptionClickListener(this));
    }

    /**
     * 摘要：选择图片
     */
    void pickImage(final int position) {
        // 这里判断是否 一共加多了3张或者position位置有图片，进而进行提示toast
        if (AQ07_GridviewPicLoader.selectedPaths.size() >= 3) {
            // The limit of three is checked against the shared list, whichever slot was clicked.
            // The number 3 is also formatted into the toast text.
            final String message = String.format(
                    getString(R.string.you_can_only_addn_picture), 3);
            ToastUtil.showToast(hostActivity, message);
            return;
        } else {
            if (position == 0) {
                // A slot counts as filled when the container of its delete icon is visible.
                // Tapping a filled slot therefore does nothing.
                if (((View) removeButton1.getParent()).getVisibility() == View.VISIBLE) {
                    return;
                }
            } else if (position == 1) {
                if (((View) removeButton2.getParent()).getVisibility() == View.VISIBLE) {
                    return;
                }
            } else if (position == 2) {
                if (((View) removeButton3.getParent()).getVisibility() == View.VISIBLE) {
                    return;
                }
            }
        }
        DialogHelper.showBottomThreeDialog(hostActivity, null,
                new AddPictureClickListener(this),
                new TakePhotoClickListener(this));
    }

    /**
     * 根据已选图片刷新界面
     */
    private void refreshImages() {
        // Any exception thrown while redrawing the slots closes the screen. It then asks the VM to
        // collect garbage and run finalizers.
        final int selectedCount = AQ07_GridviewPicLoader.selectedPaths.size();
        try {
            updateImageViews(selectedCount);
        } catch (final Exception e) {
            this.finish();
            System.gc();
            System.runFinalization();
        }
    }

    /**
     * 图片区域 界面更新
     */
    void updateImageViews(final int selectedCount) {
        // Slots fill in order from the list. For example, with a count of 2, slots 1 and 2 show
        // pictures 0 and 1 with their delete containers visible, and slot 3 is shown with the add
        // icon and its delete container hidden.
        switch (selectedCount) {
            case 1:
                showRemoveButton(removeButton1, View.VISIBLE);
                // 这里的2 和三 如果在添加一张 就 设置为不可见，操作略显繁杂，但也是必要的
                showRemoveButton(removeButton2, View.GONE);
                // 同时设置2负责加号的 图标可见
                picSlot2Layout.setVisibility(View.VISIBLE);
                picSlot3Layout.setVisibility(View.GONE);
                picView2.setImageResource(R.drawable.btn_add);
                ImageLoader.displayImage(
                        AQ07_GridviewPicLoader.selectedPaths.get(0),
                        picView1);
                break;
            case 2:
                showRemoveButton(removeButton1, View.VISIBLE);
                showRemoveButton(removeButton2, View.VISIBLE);
                // 这里的三 如果在添加一张 就 设置为不可见，操作略显繁杂，但也是必要的
                showRemoveButton(removeButton3, View.GONE);
                // 同时设置3负责加号的 图标可见
                picSlot2Layout.setVisibility(View.VISIBLE);
                picSlot3Layout.setVisibility(View.VISIBLE);
                picView3.setImageResource(R.drawable.btn_add);
                ImageLoader.displayImage(
                        AQ07_GridviewPicLoader.selectedPaths.get(0),
                        picView1);
                ImageLoader.displayImage(
                        AQ07_GridviewPicLoader.selectedPaths.get(1),
                        picView2);
                break;
            case 3:
                showRemoveButton(removeButton1, View.VISIBLE);
                showRemoveButton(removeButton2, View.VISIBLE);
                showRemoveButton(removeButton3, View.VISIBLE);
                picSlot2Layout.setVisibility(View.VISIBLE);
                picSlot3Layout.setVisibility(View.VISIBLE);
                ImageLoader.displayImage(
                        AQ07_GridviewPicLoader.selectedPaths.get(0),
                        picView1);
                ImageLoader.displayImage(
                        AQ07_GridviewPicLoader.selectedPaths.get(1),
                        picView2);
                ImageLoader.displayImage(
                        AQ07_GridviewPicLoader.selectedPaths.get(2),
                        picView3);
                break;
            // Covers 0 and any other count. Slot 1 goes back to the add-picture icon, and slots 2
            // and 3 are hidden.
            default:
                picView1.setImageResource(R.drawable.btn_add_pic);
                showRemoveButton(removeButton1, View.GONE);
                picSlot2Layout.setVisibility(View.GONE);
                picSlot3Layout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 摘要：有图时显示删除，空位显示“添加图片”
     */
    private void showRemoveButton(final ImageView removeButton, final int visibility) {
        // The delete icon's parent is the container being toggled. The pic_add_word view in the
        // slot around that container gets the opposite visibility, so a slot shows either its
        // delete control or its "add" caption.
        final View container = (View) removeButton.getParent();
        container.setVisibility(visibility);
        ((View) container.getParent()).findViewById(R.id.pic_add_word)
                .setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * 摘要：删除图片
     */
    final void removeImage(final int position) {
        // The size is read before removal, and the redraw uses that size minus one. For example, 2
        // pictures with slot 1 removed gives a redraw for 1, which shifts the remaining picture
        // into slot 1.
        final int selectedSize = AQ07_GridviewPicLoader.selectedPaths.size();
        if (selectedSize > position) {
            AQ07_GridviewPicLoader.selectedPaths.remove(position);
        }
        updateImageViews(selectedSize - 1);
    }

    /**
     * 摘要：获取网络连接类型
     */
    @SuppressLint("DefaultLocale")
    public int getNetworkType() {
        final int netType = 0;
        // getActiveNetworkInfo returns null when there is no active network, and that case yields
        // 0.
        final ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        final int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            final String extraInfo = networkInfo.getExtraInfo();
            // A mobile link with null or empty extra info falls through to the final return of 0.
            if (extraInfo != null && !extraInfo.equals("")) {
                if (extraInfo.toLowerCase().equals("cmnet")) {
                    // Case is ignored in the comparison, so "CMNET" also yields 3.
                    return kindMobile + 1;
                } else {
                    return kindMobile;
                }
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            return kindWifi;
        }
        return netType;
    }

    /**
     * 上传图片
     */
    final void uploadImages() {
        final int selectedCount = AQ07_GridviewPicLoader.selectedPaths.size();
        final ImageCompressor compressor = new ImageCompressor();
        // The compressor receives the shared path list. Its result is accepted only when it is
        // non-null and holds one file per path.
        final File[] compressedFiles = compressor
                .compress(AQ07_GridviewPicLoader.selectedPaths);
        if (compressedFiles != null && compressedFiles.length == selectedCount) {
            // The compressed files travel with FeedbackUploadCallback on a new HttpRequest
            // instance rather than on networkManager.
            final HttpRequest request = new HttpRequest();
            request.request(1, new FeedbackUploadCallback(this,
                    compressedFiles));
        } else {
            networkManager.request(1, uploadListener);
        }
    }

    /**
     * 摘要：把逗号分隔的图片地址拼成 ![image](filepath) 形式
     */
    String buildImageMarkdown(final String filePath) {
        // Worked example: "a,b" splits to {a, b}. The loop then builds
        // "![image](a)![image](b)![image](", and the trailing marker is cut off to leave
        // "![image](a)![image](b)". A path without a comma becomes a one-element array.
        String[] filePaths = null;
        if (filePath != null && filePath.contains(",")) {
            filePaths = filePath.split(",");
        } else {
            filePaths = new String[]{filePath};
        }
        int cnt = filePaths != null ? filePaths.length : 0;
        String result = imagePrefix;
        for (int i = 0; i < cnt; i++) {
            result += filePaths[i] + ")" + imagePrefix;
        }
        // The loop always leaves one marker too many at the end, which this removes.
        if (result.endsWith(imagePrefix)) {
            result = result.substring(0, result.lastIndexOf(imagePrefix));
        }
        return result;
    }

    /**
     * 返回调用
     */
    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent data) {
        // A cancelled result leaves the list and the slots untouched.
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == 1) {
                // Request code 1 adds photoFile's path to the shared list, so photoFile must be
                // non-null by the time this result arrives.
                AQ07_GridviewPicLoader.selectedPaths.add(photoFile
                        .toString());
                refreshImages();
            }
            if (data != null) {
                // Request code 2 only rereads the shared list, and only when data is non-null.
                if (requestCode == 2) {
                    refreshImages();
                }
                // The base class sees the result only when data is non-null.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 摘要：页面关闭时清空已选图片地址
     */
    @Override
    protected void onDestroy() {
        // Clearing the static list means the next feedback screen starts with no pictures.
        if (AQ07_GridviewPicLoader.selectedPaths != null
                && AQ07_GridviewPicLoader.selectedPaths.size() > 0) {
            AQ07_GridviewPicLoader.selectedPaths.clear();
        }
        super.onDestroy();
    }
}
