/* Stand-in for OkGo (download callback): writes the body to destDir/destFileName (default: cache dir, name from the URL). */
package com.lzy.okgo.callback;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads the body into a file in the given directory, or else the cache dir. The file takes the
 * given name, or else the last URL path segment, or else "download".
 */
public abstract class FileCallback implements Callback<File> {
    private final String destDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destDir, String destFileName) {
        this.destDir = destDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        Context context = OkGo.getInstance().getContext();
        File dir = destDir != null ? new File(destDir)
                : context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            List<String> segments = response.request().url().pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (name.isEmpty()) name = "download";
        }
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, name);
        if (response.body() == null) throw new IOException("empty body");
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(response.body().source());
        }
        return file;
    }

    @Override
    public void onError(Response<File> response) {
    }
}
