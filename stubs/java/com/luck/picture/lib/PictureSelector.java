/* Stand-in for PictureSelector 2.x: opens the system content picker and reads its result back as LocalMedia.
 * Picked content URIs are copied into the app's cache, so LocalMedia paths are plain file paths as the app expects. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts gallery requests and reads picked items back from the system picker's result. Content
 * URIs are copied into cache/picture, and the copy's path is returned. If the copy fails, or the
 * URI is neither a file nor a content URI, the URI text is returned instead.
 */
public final class PictureSelector {
    private static Context sAppContext;
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sAppContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    /** The picked items of an ACTION_GET_CONTENT result (one data URI or a clip of several). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) add(result, clip.getItemAt(i).getUri());
        } else {
            add(result, data.getData());
        }
        return result;
    }

    private static void add(List<LocalMedia> list, Uri uri) {
        if (uri == null) return;
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        if ("content".equals(uri.getScheme()) && sAppContext != null) {
            ContentResolver cr = sAppContext.getContentResolver();
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(uri));
            File dir = new File(sAppContext.getCacheDir(), "picture");
            dir.mkdirs();
            File out = new File(dir, System.nanoTime() + (ext != null ? "." + ext : ""));
            try (InputStream in = cr.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                if (in == null) throw new IOException("no stream for " + uri);
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                path = out.getPath();
            } catch (IOException | SecurityException e) {
                out.delete();
            }
        }
        list.add(new LocalMedia(path));
    }
}
