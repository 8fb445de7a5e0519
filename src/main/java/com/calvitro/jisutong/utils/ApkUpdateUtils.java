/*
 * Starts an APK download through the system DownloadManager and returns at once. It builds a
 * request for the URL with the APK mime type and a completion notification, targets this app's
 * external Downloads folder, and enqueues it.
 */
package com.calvitro.jisutong.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 应用更新：交给系统DownloadManager在后台下载新版安装包，通知栏显示进度，下载完成后点击通知即可安装。
 */
public class ApkUpdateUtils {

    public static void download(Context context, String url, String title) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The title also names the file, so a title of "update" saves as update.apk.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, title + ".apk");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
