/*
 * Saves bitmaps, downloaded images and downloaded videos into one fixed folder under the external
 * storage root, using millisecond timestamps as file names, and turns a bitmap into cropped JPEG
 * bytes. The save methods pass the written file to SingleMediaScanner. The two image-saving paths
 * also store the file's path in the static imageUrl, which getImageUrl returns and which stays
 * empty until one of them runs. Download failures are caught and printed, not thrown, so callers
 * learn of them only through the return value.
 */
package com.torsavel.mall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class PhotoUtil {

    public static int i = 0;
    public static String IMAGE_NAME = "iv_share";
    /**
     * Path of the last image written by saveToSystemGallery or saveImageToSdCard; empty until
     * either runs.
     */
    private static String imageUrl = "";


    //保存图片在手机系统相册中
    public static void saveToSystemGallery(Context context,Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "yoomila");
        // mkdir creates only this one folder level, and its result is not checked; if it fails,
        // the stream below throws FileNotFoundException.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs whether or not the write succeeded, and imageUrl is then set to this file's path in
        // either case.
        new SingleMediaScanner(context, file);
        imageUrl = Uri.parse(file.getAbsolutePath()).getPath();
    }


    //截取图片。
    public static byte[] bitmapBytes(Bitmap bitmapTemp, boolean needRecycle) {
        // The crop is the top-left square whose side is the shorter edge, so a 300x500 bitmap and
        // a 500x300 bitmap both give a 300x300 region.
        int wx,wy;
        if (bitmapTemp.getHeight() > bitmapTemp.getWidth()) {
            wx = bitmapTemp.getWidth();
            wy = bitmapTemp.getWidth();
        } else {
            wx = bitmapTemp.getHeight();
            wy = bitmapTemp.getHeight();
        }
        Bitmap desBitmap = Bitmap.createBitmap(wx,
                wy, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(desBitmap);
        while (true) {
            canvas
                    .drawBitmap(
                            bitmapTemp,
                            new Rect(0, 0, wx, wy),
                            new Rect(0, 0, wx, wy),
                            null);
            // The source is recycled only after it has been drawn into the copy, so callers
            // passing true must not use it afterwards.
            if (needRecycle) {
                bitmapTemp.recycle();
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            desBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            // The copy is recycled once its JPEG bytes are in the buffer, so the byte array is the
            // only result left.
            desBitmap.recycle();

            byte[] b = bos.toByteArray();
            try {
                bos.close();
                return b;
            } catch (Exception e) {
                // 关闭失败时按高度重新截取
                wx = bitmapTemp.getHeight();
                wy = bitmapTemp.getHeight();
            }
        }
    }

    // 下载图片到本地
    public static final File saveImageToSdCard(Context context,String imageUrl) {
        // Becomes true only after the image has been decoded, compressed and the file closed; the
        // code after the finally block depends on it.
        boolean success = false;
        File file = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream out = null;
        try {
            file = createStableImageFile(context);
            URL url = new URL(imageUrl);
            conn = (HttpURLConnection)url.openConnection();
            is = conn.getInputStream();//获取输入流
            // decodeStream returns null for data it cannot decode, so the compress call then
            // throws and the catch records a failed download.
            Bitmap bitmap = BitmapFactory.decodeStream(is);//获取到bitmap
            out = new FileOutputStream(file);//用输出流写到SDcard
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,out);
            out.flush();
            out.close();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing again here releases the streams on failure too; closing an already closed
            // file stream has no effect.
            closeQuietly(is);
            closeQuietly(out);
            if (conn != null) {
                conn.disconnect();
            }
        }
        // A partly written file can exist only if the output stream was opened, so only then is it
        // deleted.
        if (!success && out != null) {
            file.delete();
        }
        if(success){
            new SingleMediaScanner(context, file);
            PhotoUtil.imageUrl = Uri.parse(file.getAbsolutePath()).getPath();
            return file;
        }
        return null;
    }

    // 下载视频到本地，失败时删除文件并返回false
    public static final boolean saveVideoToSdCard(Context context,String videoUrl) {
        // 首先创建保存目录
        File appDir = new File(Environment.getExternalStorageDirectory(), "yoomila");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".mp4";
        System.out.println("视频" + fileName.toString());
        File file = new File(appDir, fileName);

        InputStream is = null;
        FileOutputStream out = null;
        try{
            URL url = new URL(videoUrl);
            URLConnection conn = url.openConnection();
            conn.connect();
            is = conn.getInputStream();//获取输入流
            out = new FileOutputStream(file);//写到SDcard
            // The video is copied as raw bytes in 1 KB chunks until read returns -1 at end of
            // stream.
            byte [] buffer = new byte[1024];
            int c = 0;
            while ((c = is.read(buffer)) != -1) {
                out.write(buffer,0,c);
            }
            is.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(is);
            closeQuietly(out);
            if (out != null) {
                file.delete();
            }
            return false;
        }
        // Reached only after the whole stream was written and both streams closed.
        new SingleMediaScanner(context, file);
        return true;
    }

    // 在外部存储的yoomila目录下创建一个以时间戳命名的图片文件路径
    public static File createStableImageFile(Context context) throws IOException {
        // 首先创建保存目录
        File appDir = new File(Environment.getExternalStorageDirectory(), "yoomila");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        // Only the path is built here; the file itself appears when an output stream is opened on
        // it.
        return new File(appDir, fileName);
    }

    /**
     * Accepts null and prints an IOException instead of rethrowing it, so it can be called from
     * catch and finally blocks.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getImageUrl() {
        return imageUrl;
    }

}
