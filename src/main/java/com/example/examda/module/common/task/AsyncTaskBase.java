package com.example.examda.module.common.task;

import android.content.Context;
import android.os.AsyncTask;

/**
 * A step that starts as soon as it is made: it runs off the main thread, reports its progress
 * through onProgress and its end through onComplete and onConfirm on the main thread (a subclass
 * overrides the hook it needs).
 */
public abstract class AsyncTaskBase extends AsyncTask<Void, Integer, Boolean> {
    protected final Context context;

    public AsyncTaskBase(Context context) {
        this.context = context;
        // The task starts before a subclass constructor body runs, so subclass fields set there
        // may not be assigned yet when the hooks run. AsyncTask must be created on the main thread
        // and can execute only once.
        execute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Reports 100 at once and always returns true; onPostExecute ignores the result.
        publishProgress(100);
        return true;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        onProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // onComplete always runs before onConfirm.
        onComplete();
        onConfirm();
    }

    public abstract void onProgress(int progress);

    public void onComplete() {
    }

    public void onConfirm() {
    }
}
