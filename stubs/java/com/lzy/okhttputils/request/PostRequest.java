/*
 * A small stand-in for the okhttputils library (its 1.5.0 API), written for this project from its callers:
 * a POST request, sent form-urlencoded, or multipart when it holds a file.
 */
package com.lzy.okhttputils.request;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private final Map<String, File> fileParams = new LinkedHashMap<String, File>();

    public PostRequest(String url) {
        super(url);
    }

    /**
     * A null value is not sent.
     */
    public PostRequest params(String key, String value) {
        if (value != null) params.put(key, value);
        return this;
    }

    public PostRequest params(String key, File file) {
        if (file != null) fileParams.put(key, file);
        return this;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            return builder.post(form.build()).build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : fileParams.entrySet()) {
            File file = entry.getValue();
            String contentType = URLConnection.guessContentTypeFromName(file.getName());
            if (contentType == null) contentType = "application/octet-stream";
            multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MediaType.parse(contentType), file));
        }
        return builder.post(multipart.build()).build();
    }
}
