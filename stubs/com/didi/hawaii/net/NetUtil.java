// Stand-in for the navigation SDK's HTTP helper (the SDK is not part of this project): GET and
// POST through OkHttp; a reply carries the response body's bytes, and a failed call throws.
package com.didi.hawaii.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static class NetResponse {
        public byte[] bytResponse;
    }

    public static NetResponse doGet(String url) throws IOException {
        return execute(new Request.Builder().url(url).build());
    }

    public static NetResponse doPost(String url, byte[] body) throws IOException {
        RequestBody requestBody = RequestBody.create(body, MediaType.get("application/octet-stream"));
        return execute(new Request.Builder().url(url).post(requestBody).build());
    }

    private static NetResponse execute(Request request) throws IOException {
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + request.url());
            }
            NetResponse result = new NetResponse();
            result.bytResponse = response.body().bytes();
            return result;
        }
    }
}
