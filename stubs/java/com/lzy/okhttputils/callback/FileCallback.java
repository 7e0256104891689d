/*
 * A small stand-in for the okhttputils library (its 1.5.0 API), written for this project from its callers:
 * writes the response body to destFileDir/destFileName and reports the progress on the main thread.
 */
package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long start = System.currentTimeMillis();
        long lastReport = 0;
        long sum = 0;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                sum += len;
                long now = System.currentTimeMillis();
                // At most one report every 200 ms, and one at the end.
                if (now - lastReport >= 200 || sum == total) {
                    lastReport = now;
                    postProgress(sum, total, now - start);
                }
            }
            out.flush();
            if (sum != total) postProgress(sum, sum, System.currentTimeMillis() - start);
        } finally {
            out.close();
            in.close();
        }
        return file;
    }

    private void postProgress(final long currentSize, final long totalSize, long millis) {
        final float progress = totalSize > 0 ? currentSize * 1f / totalSize : 0;
        final long networkSpeed = currentSize * 1000 / Math.max(millis, 1);
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(currentSize, totalSize, progress, networkSpeed);
            }
        });
    }
}
