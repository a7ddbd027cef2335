/*
 * Network callback that deletes the checked cart items on the server and then repeats the deletion
 * in the local cart. On success the checked items are removed from both item groups, edit mode is
 * switched off, and the screen either shows the empty-cart error or refreshes the address. On
 * failure every selection is cleared and the server message appears in a one-button dialog.
 */
package com.example.examda.module.payment.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.module.payment.order.CartItem;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

class CartDeleteTask extends NetworkCallback
{
    final P01_ShoppingListActivity activity;

    CartDeleteTask(P01_ShoppingListActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onStart()
    {
        if(activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.common_loading_3, false);
    }

    public void onFinish()
    {
        activity.loadingDialog.dismiss();
    }

    public void onFailure(Message message)
    {
        // Clearing the selection means the user has to check the items again before retrying.
        activity.adapter.selectAll(false);
        DialogHelper.showOneButtonRes(activity.hostActivity, R.string.common_dialog_title, (String)message.obj, R.string.common_dialog_button, null);
    }

    public void onSuccess(Message message)
    {
        ToastUtil.showToastById(activity.hostActivity, R.string.cart_delete_task_toast);
        // collect the checked items first, then remove them from their group
        List<CartItem> checkedItems = new ArrayList<>();
        for(CartItem item : activity.cart.getItems())
        {
            if(item.isChecked())
                checkedItems.add(item);
        }
        // Removal is a second pass because removing inside the first loop would change the list
        // while it is being iterated.
        for(CartItem item : checkedItems)
            activity.cart.getItems().remove(item);
        List<CartItem> checkedOtherItems = new ArrayList<>();
        for(CartItem item : activity.cart.getOtherItems())
        {
            if(item.isChecked())
                checkedOtherItems.add(item);
        }
        for(CartItem item : checkedOtherItems)
            activity.cart.getOtherItems().remove(item);
        activity.editMode = false;
        activity.refreshEditMode();
        // With 0 regular and 0 other items left, the edit toggle is hidden and the empty-data
        // error is shown. With, say, 2 + 0 items left, the address is refreshed instead.
        if(activity.cart != null && activity.cart.getItems().size() + activity.cart.getOtherItems().size() <= 0)
        {
            activity.editToggle.setVisibility(View.GONE);
            activity.showError(Integer.valueOf(R.drawable.bg_kecheng_nodata_datafeedback), activity.getString(R.string.cart_delete_task_error));
        } else
        {
            activity.refreshAddress(true);
        }
    }

    public Message doRequest()
    {
        // The full lists of both groups are handed to joinIds, which builds the id strings sent
        // for deletion.
        return (new OrderApi()).deleteProduct(activity.hostActivity, activity.joinIds(activity.cart.getItems()), activity.joinIds(activity.cart.getOtherItems()));
    }
}
