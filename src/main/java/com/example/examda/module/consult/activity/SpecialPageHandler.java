/*
 * Drives the requests of the special page C18_Special by request type: 1 loads the page, 2 adds it
 * to the collection and 3 cancels that. doRequest picks the API call using the starting intent's
 * id. onStart shows the loading view or a dialog that onFinish closes, and onSuccess fills the
 * page for type 1 or flips the activity's loaded flag for types 2 and 3. The loaded flag, set from
 * the article and by later toggles, is what ShareClickListener and ShareViewListener read.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.ArticleEntity;
import com.example.examda.entitys.CourseInfo;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.owmDefile.MyExpandListView;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;
import java.util.Map;

class SpecialPageHandler extends NetworkCallback {
    final C18_Special activity;

    SpecialPageHandler(C18_Special c18_Special) {
        this.activity = c18_Special;
    }

    @Override
    public void onNetworkError(Message msg) {
        // Only the initial load (type 1) replaces the page with a retry view; other types fall
        // through the chain onServerError, onDataError, onFailure and end as a toast.
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), this.activity.getString(R.string.common_error_2), this.activity.dataCallback, true);
            return;
        }
        onServerError(msg);
    }

    @Override
    public void onServerError(Message msg) {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), this.activity.getString(R.string.common_error_2), this.activity.dataCallback, true);
            return;
        }
        onDataError(msg);
    }

    @Override
    public void onDataError(Message msg) {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), this.activity.getString(R.string.common_error), this.activity.dataCallback, true);
            return;
        }
        onFailure(msg);
    }

    @Override
    public void onFailure(Message msg) {
        // The message object is cast to String for the toast, so failure messages for types 2 and
        // 3 must carry text.
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), this.activity.getString(R.string.common_error_3), this.activity.dataCallback, true);
        } else {
            ToastUtil.showToast(this.activity.hostActivity, (String) msg.obj);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // A null message or any other request type does nothing.
        if (msg != null && this.activity.networkManager.getRequestType() == 1) {
            this.activity.showContent();
            this.activity.findViewById(R.id.d04_cache_public_activity_cached_view).setVisibility(View.VISIBLE);
            ArticleEntity article = (ArticleEntity) msg.obj;
            // loaded starts from the article's collected state, so the first toggle knows whether
            // to add or cancel.
            this.activity.loaded = article.isCollected();
            this.activity.titleView.setText(article.getTitle());
            // An empty publish time shows only the exam class name. Otherwise the first 10
            // characters of the time follow after two tabs, so a non-empty time must have at least
            // 10 characters.
            if (article.getPublishTime().equals("")) {
                this.activity.subtitleView.setText(this.activity.appSession.getExamClass(this.activity.hostActivity).getClassCname());
            } else {
                this.activity.subtitleView.setText(this.activity.appSession.getExamClass(this.activity.hostActivity).getClassCname() + "\t\t" + article.getPublishTime().substring(0, 10));
            }
            // classId is kept for the share dialog.
            this.activity.classId = article.getClassId();
            // Empty content hides its whole block instead of showing the indent alone.
            if (article.getContent().equals("")) {
                this.activity.findViewById(R.id.special_page_handler_view).setVisibility(View.GONE);
            } else {
                this.activity.contentView.setText("\u3000\u3000  " + article.getContent());
            }
            // The article data must be a map holding both specialList and courseList, each present
            // as a list, since their sizes are read.
            Map data = (Map) article.getData();
            List special = (List) data.get("specialList");
            List course = (List) data.get("courseList");
            if (special.size() > 0) {
                View view = LayoutInflater.from(this.activity.hostActivity).inflate(R.layout.special_page_handler_view, null);
                MyExpandListView lv = (MyExpandListView) view.findViewById(R.id.special_page_handler_lv);
                lv.setGroupIndicator(null);
                // The adapter's selectedIds is the activity's items list, the same list
                // NewsItemClickListener3 adds read ids to.
                this.activity.adapter = new SpecialExpandAdapter(this.activity, this.activity.hostActivity, special, this.activity.items);
                lv.setAdapter(this.activity.adapter);
                // Every group is expanded at once, so all news appear without a tap.
                for (int i = 0; i < special.size(); i++) {
                    lv.expandGroup(i);
                }
                this.activity.titleLayout.addView(view);
            }
            if (course.size() > 0) {
                // Each course becomes its own inflated row in contentLayout, carrying a
                // CourseClickListener for its course id.
                for (int i = 0; i < course.size(); i++) {
                    CourseInfo lesson = (CourseInfo) course.get(i);
                    String id = lesson.getCourseId();
                    View lsonView = LayoutInflater.from(this.activity.hostActivity).inflate(R.layout.special_page_handler_lson, null);
                    ImageView icon = (ImageView) lsonView.findViewById(R.id.special_page_handler_icon);
                    TextView name = (TextView) lsonView.findViewById(R.id.special_page_handler_name);
                    TextView teacher = (TextView) lsonView.findViewById(R.id.special_page_handler_teacher);
                    TextView count = (TextView) lsonView.findViewById(R.id.special_page_handler_count);
                    if (course != null && course.size() > 0) {
                        name.setText(lesson.getCourseName());
                        // The teacher and study count lines add fixed text around the course
                        // values.
                        teacher.setText("\u4e3b\u8bb2\u4eba\uff1a" + lesson.getTeacher());
                        count.setText(lesson.getStudyCount() + "\u4eba\u5728\u5b66\u4e60");
                        ImageLoader.displayImage(lesson.getImageUrl(), icon, Integer.valueOf(R.drawable.imformation_moren_advertisement));
                        lsonView.setOnClickListener(new CourseClickListener(this, lesson, id));
                        this.activity.contentLayout.addView(lsonView);
                    }
                }
                // Returning here skips the next line, so the footer is hidden only when courseList
                // is empty.
                return;
            }
            this.activity.footerLayout.setVisibility(View.GONE);
        } else if (msg != null && this.activity.networkManager.getRequestType() == 2) {
            // A type 2 success means the page is now collected; a type 3 success means it no
            // longer is.
            this.activity.loaded = true;
            ToastUtil.showToast(this.activity.hostActivity, this.activity.getResources().getString(R.string.special_page_handler_toast));
        } else if (msg != null && this.activity.networkManager.getRequestType() == 3) {
            this.activity.loaded = false;
            ToastUtil.showToast(this.activity.hostActivity, this.activity.getResources().getString(R.string.special_page_handler_toast_2));
        }
    }

    @Override
    public void onStart() {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showLoading();
        } else if (this.activity.networkManager.getRequestType() == 2 || this.activity.networkManager.getRequestType() == 3) {
            this.activity.sharer = new LoadingDialog(this.activity.hostActivity, R.string.common_loading_2, true);
        }
    }

    @Override
    public void onFinish() {
        if (this.activity.networkManager.getRequestType() == 2 || this.activity.networkManager.getRequestType() == 3) {
            this.activity.sharer.dismiss();
        }
    }

    @Override
    public Message doRequest() {
        switch (this.activity.networkManager.getRequestType()) {
            case 1:
                // The load sends the intent's id together with the course class id of the
                // session's exam class.
                return new ExamApi().getSpecialDetail(this.activity.hostActivity, this.activity.getIntent().getStringExtra("id"), this.activity.appSession.getExamClass(this.activity.hostActivity).getCourseClassId());
            case 2:
                // Types 2 and 3 act on the same id from the intent, the one the page was loaded
                // with.
                return new ExamApi().addCollection(this.activity.hostActivity, this.activity.getIntent().getStringExtra("id"), "1");
            case 3:
                return new ExamApi().cancelCollection(this.activity.hostActivity, this.activity.getIntent().getStringExtra("id"), 0);
            default:
                return null;
        }
    }
}
