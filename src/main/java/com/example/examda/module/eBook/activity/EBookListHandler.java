/*
 * Network callback for the e-book list screen. doRequest chooses what to fetch from the intent's
 * "type" extra. Type 0 loads the course's books ten per page and tracks the page in the host's
 * pageMode; other values load the user's own books. The load type from networkManager decides how
 * results are shown. Type 1 (first load) uses full-screen loading and error views. Types 2
 * (refresh) and 3 (load more) come from RefreshLoadListener and report errors as toasts. When the
 * load type is not 1, error callbacks pass down from network to server to data to failure.
 */
package com.example.examda.module.eBook.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.eBook.remote.BookApi;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class EBookListHandler extends NetworkCallback {
    final EB02_EBookListActivity activity; //宿主

    /**
     * 创建E-Book列表上下文处理的新实例
     * @param activity [EBookListActivity]指定宿主
     */
    EBookListHandler(EB02_EBookListActivity activity){
        this.activity = activity;
    }

    /**
     * 连接开始时调用的方法
     */
    @Override
    public void onStart() {
        // Only load type 1 shows the loading view; refresh and load-more show nothing here.
        if (activity.networkManager.getLoadType() == 1) {
            activity.showLoading(); // 显示Loading视图
        }
    }

    /**
     * 连接完成后调用的方法
     */
    @Override
    public void onFinish() {
        activity.listView.onLoad();
    }

    /**
     * 请求数据失败时调用的方法
     * @param message [Message]指定消息对象
     */
    @Override
    public void onNetworkError(Message message) {
        // Load type 1 gets a timeout view with retry. Other load types go on to onServerError and
        // from there, the same way, down to onFailure, which toasts message.obj.
        if (activity.networkManager.getLoadType() == 1) {
            activity.showErrorWithRetry(R.drawable.ic_timeout,
                    activity.getString(R.string.timeout),
                    activity.callback, true);
        } else {
            onServerError(message);
        }
    }

    /**
     * 连接未连通时调用方法
     * @param message [Message]指定消息对象
     */
    @Override
    public void onServerError(Message message) {
        if (activity.networkManager.getLoadType() == 1) {
            activity.showErrorWithRetry(R.drawable.ic_timeout,
                    activity.getString(R.string.timeout),
                    activity.callback, true);
        } else {
            onDataError(message);
        }
    }

    /**
     * 连接发生异常时调用的方法
     * @param message [Message]指定消息对象
     */
    @Override
    public void onDataError(Message message) {
        if (activity.networkManager.getLoadType() == 1) {
            activity.showErrorWithRetry(R.drawable.ic_error,
                    activity.getString(R.string.error),
                    activity.callback, true);
        } else {
            onFailure(message);
        }
    }

    /**
     * 服务器返回错误信息时调用的方法
     * @param message [Message]指定消息对象
     */
    @Override
    public void onFailure(Message message) {
        // For the user's own books (type 1), a failure while login is needed shows a toast and
        // finishes the host; the steps below still run.
        if (activity.getIntent().getExtras().getInt("type") == 1) {
            if (activity.appSession.needsLogin(activity.hostActivity)) {
                ToastUtil.showToastById(activity.hostActivity, R.string.please_login);
                activity.finish();
            }
        }

        switch (activity.networkManager.getLoadType()) {
            // doRequest() already increased the page number, so a failed load-more undoes it.
            case 3: // 加载更多失败，回退页码
                activity.pageMode--;
                break;
            default:
                break;
        }

        if (activity.networkManager.getLoadType() == 1) {
            activity.showErrorWithRetry(R.drawable.ic_noresult,
                    activity.getString(R.string.no_result),
                    activity.callback, true);
        } else {
            // message.obj must be a String for this toast.
            ToastUtil.showToast(activity.hostActivity, (String)message.obj);
        }
    }

    /**
     * 服务器返回成功时调用的方法
     * @param message [Message]指定消息对象
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Message message) {
        // For type 0, message.obj is a PageResult whose data is the book list; other types receive
        // the list directly.
        if (activity.getIntent().getExtras().getInt("type") == 0) {
            PageResult pageResult = (PageResult) message.obj;
            // An empty result shows the no-data view only on a first load or refresh; an empty
            // load-more page goes on to addBooks instead.
            if ((activity.networkManager.getLoadType() == 1
                    || activity.networkManager.getLoadType() == 2)
                    && ((List) pageResult.getData()).size() <= 0) {
                activity.showError(R.drawable.ic_nodata, activity.getString(R.string.no_result_data));
            } else {
                switch (activity.networkManager.getLoadType()) {
                    // Case 2 falls through to case 1: a refresh resets pageMode to 1 and then
                    // replaces the books as a first load does.
                    case 2:
                        activity.pageMode = 1;
                    case 1:
                        activity.showContent();
                        activity.adapter.setBooks((List) pageResult.getData());
                        break;
                    case 3:
                        activity.adapter.addBooks((List) pageResult.getData());
                        break;
                }

                // Load-more stays enabled while pageMode is below the page count. For example, a
                // total of 25 gives 3 pages, so it is enabled on pages 1 and 2 and disabled on
                // page 3.
                activity.listView.setPullLoadEnable(activity.pageMode < toPageCount(pageResult.getTotal()));
            }
        } else {
            List items = (List) message.obj;
            if ((activity.networkManager.getLoadType() == 1
                    || activity.networkManager.getLoadType() == 2)
                    && items.size() <= 0) {
                activity.showError(R.drawable.ic_nodata, activity.getString(R.string.no_result_data));
            } else {
                activity.showContent();
                activity.adapter.setBooks(items);
            }
        }
    }

    /**
     * 计算总页数
     * @param totalCount [int]指定数据总数
     * @return [int]返回总页面数
     */
    private int toPageCount(int totalCount) {
        // Ceiling division by the page size of 10: 20 gives 2, 25 gives 3, and 0 gives 0.
        return totalCount % 10 == 0 ? (totalCount / 10): (totalCount / 10) + 1;
    }

    /**
     * 执行网络请求
     * @return [Message]返回服务器提供的消息
     */
    @Override
    public Message doRequest() {
        Message message;
        // Stays 0 if the load type is not 1, 2 or 3.
        int pageNumber = 0;
        if (activity.getIntent().getExtras().getInt("type") == 0) {
            switch (activity.networkManager.getLoadType()) {
                case 1:
                    // A first load resets pageMode to 1. A refresh asks for page 1 without
                    // touching pageMode, which onSuccess resets only once the refresh succeeds.
                    pageNumber = activity.pageMode = 1;
                    break;
                case 2:
                    pageNumber = 1;
                    break;
                case 3:
                    // Increased before the request; onFailure undoes it if the request fails.
                    pageNumber = ++activity.pageMode;
                    break;
            }

            // 获取远程数据对象
            BookApi bookApi = new BookApi();
            // 请求加载书籍列表数据，每页10条
            message = bookApi.fetchBooks(activity.hostActivity, activity.appSession.getCurrentMarks(activity.hostActivity).getCourseClassId(), pageNumber, 10);
        } else {
            // 获取远程数据对象
            BookApi bookApi = new BookApi();
            // The user's own books come in one request with no page number, so pageMode is not
            // used on this path.
            message = bookApi.fetchMyBooks(activity.hostActivity);
        }

        return message;
    }
}
