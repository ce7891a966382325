/*
 * Callers construct it, call initOSSClient() to create the OkHttp client (beginupload() uses it
 * without a null check), may set a ProgressCallback, then call beginupload(). That method builds a
 * GMT date and a string to sign, signs it with HMAC-SHA1 in sign(), and PUTs a body that reports
 * progress as bytes are written. getUrl() serves both as the upload target and as the address of
 * the stored object.
 */
package com.torsavel.mall.utils;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads one local file to an object storage bucket (Aliyun OSS) with a signed HTTP PUT, and
 * builds the public URL of the stored object. Progress goes to the ProgressCallback as a
 * percentage; 100 is reported only once the server has accepted the file. A failed upload is
 * logged and reports nothing more.
 */
public class OssService {

    private static final String TAG = "OssService";

    private final String accessKeyId;
    private final String accessKeySecret;
    private final String endpoint;
    private final String bucketName;
    private OkHttpClient client;
    /**
     * volatile because report() reads it on OkHttp's threads while the setter may run on another
     * thread.
     */
    private volatile ProgressCallback progressCallback;

    public OssService(Context context, String accessKeyId, String accessKeySecret, String endpoint, String bucketName) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
    }

    public void initOSSClient() {
        client = new OkHttpClient();
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    /** Public URL of objectKey in the bucket (under the store that setting mall.oss_url names, if set). */
    public String getUrl(String objectKey) {
        String store = System.getProperty("mall.oss_url");
        return store != null ? store + "/" + bucketName + "/" + objectKey : "https://" + bucketName + "." + endpoint + "/" + objectKey;
    }

    /**
     * Starts uploading the file at localPath as objectKey in the background.
     */
    public void beginupload(Context context, String objectKey, String localPath) {
        final File file = new File(localPath);
        // Guessed from the file extension, e.g. x.png gives image/png; the same value goes into
        // the signed string and the Content-Type header, which must agree.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        final String contentType = type != null ? type : "application/octet-stream";
        // US locale keeps day and month names in English and the GMT zone matches the literal
        // suffix; the one formatted string is used in both the signature and the Date header.
        SimpleDateFormat gmt = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = gmt.format(new Date());
        // Lines are verb, empty Content-MD5, content type, date and /bucket/key; the server
        // rebuilds this text from the request, so any difference in order or separators gets the
        // upload refused.
        String toSign = "PUT\n\n" + contentType + "\n" + date + "\n/" + bucketName + "/" + objectKey;

        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse(contentType);
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = Math.max(1, file.length());
                long done = 0;
                try (Source source = Okio.source(file)) {
                    // Moves up to 8192 bytes per pass into the sink's buffer and flushes it, so
                    // progress follows bytes handed to the connection; a 20000-byte file reports
                    // 40.96, 81.92 and then 99 instead of 100.
                    for (long read; (read = source.read(sink.buffer(), 8192)) != -1; ) {
                        sink.flush();
                        done += read;
                        report(Math.min(99, done * 100.0 / total));
                    }
                }
            }
        };
        Request request = new Request.Builder()
                .url(getUrl(objectKey))
                .put(body)
                .header("Date", date)
                .header("Authorization", "OSS " + accessKeyId + ":" + sign(toSign))
                .build();
        // enqueue returns at once; both callbacks, like writeTo, run on OkHttp worker threads, so
        // ProgressCallback is not called on the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.printLog(TAG, "upload failed: " + e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                response.close();
                if (response.isSuccessful()) {
                    report(100);
                } else {
                    LogUtils.printLog(TAG, "upload refused: " + response.code() + " " + response.message());
                }
            }
        });
    }

    private void report(double progress) {
        ProgressCallback callback = progressCallback;
        if (callback != null) {
            callback.onProgressCallback(progress);
        }
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(accessKeySecret.getBytes(Charset.forName("UTF-8")), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(text.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
        } catch (Exception e) {
            // Wraps the checked exceptions of Mac; it propagates out of beginupload() before any
            // request is sent, since the Authorization header is built first.
            throw new IllegalStateException(e);
        }
    }

    public interface ProgressCallback {
        void onProgressCallback(double progress);
    }
}
