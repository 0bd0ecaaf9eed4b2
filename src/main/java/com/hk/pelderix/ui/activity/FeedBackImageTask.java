/*
 * Prepares feedback images off the main thread, then submits the feedback. doInBackground turns
 * each selected path into a JPEG data URI. onPostExecute, back on the UI thread, passes the
 * content and that list to StoreApi.sendFeedback with a FeedBackResponseHandler wrapping this
 * task.
 */
package com.hk.pelderix.ui.activity;

import android.os.AsyncTask;

import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.CommonUtils;

import java.util.ArrayList;

/**
 * 
 * 压缩反馈图片执行任务
 * 
 */
final class FeedBackImageTask extends AsyncTask<ArrayList<String>, String, ArrayList<String>> {

    /**
     * Package-visible so FeedBackResponseHandler can reach the activity and dismiss the dialog.
     */
    final FeedBackClickListener listener;
    final LoadingDialog dialog;
    private String content;

    /**
     * Collects the encoded strings. A null or empty input leaves this list empty, and the feedback
     * is still sent without images.
     */
    private ArrayList<String> images = new ArrayList<String>();

    FeedBackImageTask(FeedBackClickListener listener, LoadingDialog dialog, String content) {
        this.listener = listener;
        this.dialog = dialog;
        this.content = content;
    }

    @Override
    protected final ArrayList<String> doInBackground(ArrayList<String>... params) {

        // Only the first varargs argument is read.
        ArrayList<String> imageList = params[0];
        if (imageList != null && imageList.size() > 0) {
            for (int i = 0; i < imageList.size(); i++) {
                // 压缩到 540x960 后转为 base64 数据 URI
                String imgString = "data:image/jpeg;base64,"
                        + CommonUtils.encodeBase64(CommonUtils.compressImage(imageList.get(i), 540, 960));
                images.add(imgString);
            }
        }

        return images;
    }

    @Override
    protected final void onPostExecute(ArrayList<String> result) {
        super.onPostExecute(result);
        StoreApi.sendFeedback(new FeedBackResponseHandler(this), content, result);
    }

}
