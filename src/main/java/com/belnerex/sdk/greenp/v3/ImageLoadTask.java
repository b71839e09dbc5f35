/*
 * doInBackground streams the URL's bytes into a cache file named from the URL's hash.
 * onPostExecute then hands the path, or null, to the callback. The callback field can be set any
 * time before the task finishes, because only onPostExecute reads it.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one image into the cache directory and reports the file's path to the callback on the
 * main thread; a null or empty URL, or any failure, reports (false, null).
 */
public class ImageLoadTask extends AsyncTask<Void, Void, String> {
    public final Context context;
    public final String imageUrl;
    public ImageCallback callback;

    public ImageLoadTask(Context context, String imageUrl) {
        // Keeps the application context, so the task does not hold an activity while downloading.
        this.context = context.getApplicationContext();
        this.imageUrl = imageUrl;
    }

    @Override
    public String doInBackground(Void... voids) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        // The same URL always maps to the same name, so a new download overwrites the earlier
        // file. Different URLs with equal hashCode also share one file.
        File file = new File(context.getCacheDir(), "gr_v3_img_" + Integer.toHexString(imageUrl.hashCode()));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            } finally {
                // Disconnects even if the copy throws. The exception then reaches the outer catch.
                connection.disconnect();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Removes a partly written file, so a failed download leaves no file behind.
            file.delete();
            return null;
        }
    }

    @Override
    public void onPostExecute(String path) {
        // With no callback the file is still written, but the result is dropped.
        if (callback != null) {
            callback.onResult(path != null, path);
        }
    }

    public interface ImageCallback {
        void onResult(boolean success, String path);
    }
}
