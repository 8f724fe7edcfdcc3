/*
 * Returns at once and does all the work on a new thread: the URL is streamed into a file in the
 * activity's internal files directory, then an install intent is started from the UI thread. A
 * non-200 status or an IOException is only logged; no intent is started, and the caller is not
 * told.
 */
package com.landeza.integrate.network;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.landeza.integrate.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包到应用自己的目录，然后交给系统安装器
 */
public class DownloadUtil {

    public void download(final Activity activity, final String url, final String fileName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A file with the same name is overwritten by the FileOutputStream below.
                final File file = new File(activity.getFilesDir(), fileName);
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    // Only exactly 200 continues; any other status, such as 204 or 206, logs and
                    // ends the thread.
                    if (conn.getResponseCode() != 200) {
                        LogUtil.e("download failed: http " + conn.getResponseCode() + " " + url);
                        conn.disconnect();
                        return;
                    }
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    out.close();
                    in.close();
                    conn.disconnect();
                } catch (IOException e) {
                    LogUtil.e("download failed: " + url + " " + e);
                    return;
                }
                // Reached only after the whole body was copied and both streams closed; the intent
                // is posted to the activity's UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        // NEW_TASK starts the installer activity in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                });
            }
        }).start();
    }
}
