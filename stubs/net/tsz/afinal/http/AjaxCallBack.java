// Stand-in for afinal's AjaxCallBack: the base of a download's callbacks; its hooks do nothing until the app overrides them.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {
    public void onStart() {
    }

    /** count: total bytes; current: bytes so far. */
    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, String strMsg) {
    }
}
