package com.torsavel.mall.update;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

/**
 * Downloads the new APK with the system download manager into the app's external Download folder
 * as APK_NAME. The finished download stays in the notification, from which it can be installed.
 * Screens bind to it and use DownloadBinder.
 */
public class DownloadService extends Service {

    public static final String APK_NAME = "Torsavel.apk";

    private final DownloadBinder binder = new DownloadBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private DownloadManager manager() {
        return (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public class DownloadBinder extends Binder {

        /**
         * Starts downloading url and returns the download id, or -1 when the download cannot be
         * started (not an http(s) URL, no external storage).
         */
        public long startDownload(String url) {
            try {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setMimeType("application/vnd.android.package-archive");
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalFilesDir(DownloadService.this, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
                return manager().enqueue(request);
            } catch (RuntimeException e) {
                return -1;
            }
        }

        /**
         * Percentage done (0 to 100) of the download. Throws IllegalStateException when the
         * download failed or does not exist (for example it was cancelled), so the poller stops.
         */
        public int getProgress(long downloadId) {
            Cursor cursor = manager().query(new DownloadManager.Query().setFilterById(downloadId));
            try {
                if (cursor == null || !cursor.moveToFirst()) {
                    throw new IllegalStateException("no download " + downloadId);
                }
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_FAILED) {
                    throw new IllegalStateException("download " + downloadId + " failed");
                }
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    return 100;
                }
                long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                return total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
