/*
 * Network callback that loads the purchasable products for the current user's class and lays out
 * the open-VIP screen. doRequest fetches the list, onStart shows a loading state, and every error
 * path funnels into one retry view. onSuccess toggles three layouts and fills the adapter with
 * products grouped by isPackage. It writes the activity's adapter items and htmlContent, and reads
 * its vipInfo and requestCallback.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.application.CrashApplication;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.notes.NoteApi;
import com.example.examda.module.newQuesBank.entitys.ProductEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

class OpenVipListTask extends NetworkCallback {
    final VA02_NewOpenVipListActivity activity;

    OpenVipListTask(VA02_NewOpenVipListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoading();
    }

    @Override
    public void onNetworkError(Message msg) {
        // Network, server and data errors are all handled the same way as a generic failure.
        onFailure(msg);
    }

    @Override
    public void onServerError(Message msg) {
        onFailure(msg);
    }

    @Override
    public void onDataError(Message msg) {
        onFailure(msg);
    }

    @Override
    public void onFailure(Message msg) {
        // The message's obj is cast to String and shown as the error text, so the request layer
        // has to put a String there. The activity's requestCallback is offered for the retry.
        this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), (String) msg.obj, this.activity.requestCallback, true);
    }

    @Override
    public void onSuccess(Message msg) {
        List<ProductEntity> items;
        // On every path below exactly one of bigDataLayout and goOnBuyLayout ends up visible.
        LinearLayout bigDataLayout = (LinearLayout) this.activity.findViewById(R.id.open_vip_list_task_big_data_layout);
        LinearLayout goOnBuyLayout = (LinearLayout) this.activity.findViewById(R.id.open_vip_list_task_go_on_buy_layout);
        LinearLayout newtipLayout = (LinearLayout) this.activity.findViewById(R.id.open_vip_list_task_newtip_layout);
        // Only an arg2 of 10006 treats obj as a PageResult. Any other arg2 falls to the
        // empty-state layout at the end without reading obj.
        if (msg.arg2 == 10006) {
            PageResult<ProductEntity> pageResult = (PageResult) msg.obj;
            if (pageResult != null) {
                items = (List) pageResult.getItems();
            } else {
                items = null;
            }
            this.activity.showContent();
            if (items == null || items.size() == 0) {
                // The new-user tip shows only when vipInfo is null.
                if (this.activity.vipInfo != null) {
                    newtipLayout.setVisibility(View.GONE);
                } else {
                    newtipLayout.setVisibility(View.VISIBLE);
                }
                bigDataLayout.setVisibility(View.GONE);
                goOnBuyLayout.setVisibility(View.VISIBLE);
                // The adapter is only notified here, not given new items, so it keeps whatever
                // groups it held before.
                this.activity.adapter.notifyDataSetChanged();
                return;
            }
            bigDataLayout.setVisibility(View.VISIBLE);
            goOnBuyLayout.setVisibility(View.GONE);
            newtipLayout.setVisibility(View.GONE);
            // The basic group takes packages (isPackage 1) and is always added; the value-added
            // group takes everything else and is added only when it is non-empty.
            List<SubjectGroup> groups = new ArrayList();
            SubjectGroup basicGroup = new SubjectGroup(this.activity);
            SubjectGroup valueAddedGroup = new SubjectGroup(this.activity);
            basicGroup.setTitle(this.activity.getString(R.string.open_vip_list_task_title));
            valueAddedGroup.setTitle(this.activity.getString(R.string.open_vip_list_task_title_2));
            // For example, products with isPackage 1, 0, 1 give a basic group of two and a
            // value-added group of one.
            for (ProductEntity productEntity : items) {
                if (productEntity.getIsPackage() == 1) {
                    basicGroup.addSubject(productEntity);
                } else {
                    valueAddedGroup.addSubject(productEntity);
                }
            }
            groups.add(basicGroup);
            if (valueAddedGroup.getSubjects() != null && valueAddedGroup.getSubjects().size() > 0) {
                groups.add(valueAddedGroup);
            }
            this.activity.adapter.setItems(groups);
            // pageResult cannot be null at this point, because a null page result leaves items
            // null and returns above.
            this.activity.htmlContent = pageResult.getExtra().toString();
            return;
        }
        // Any arg2 other than 10006 shows the same empty state as an empty product list, including
        // the vipInfo check for the new-user tip.
        this.activity.showContent();
        if (this.activity.vipInfo != null) {
            newtipLayout.setVisibility(View.GONE);
        } else {
            newtipLayout.setVisibility(View.VISIBLE);
        }
        bigDataLayout.setVisibility(View.GONE);
        goOnBuyLayout.setVisibility(View.VISIBLE);
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public Message doRequest() {
        // The class id comes from the session's current user, looked up with the application
        // instance, not from this screen's own classId.
        return new NoteApi().getProductList(this.activity.hostActivity, this.activity.appSession.getCurrentUser(CrashApplication.getInstance()).getClassId());
    }
}
