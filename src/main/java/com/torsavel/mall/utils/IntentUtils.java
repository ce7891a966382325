package com.torsavel.mall.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Helpers around the update download.
 */
public class IntentUtils {

    /**
     * Deletes an earlier download apkName from the app's external Download folder (where
     * DownloadService saves it), so a new download gets that name again.
     */
    public static void clearApk(Context context, String apkName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir != null) {
            File apk = new File(dir, apkName);
            if (apk.exists()) {
                apk.delete();
            }
        }
    }
}
