package com.norlerix.shoppingguide.net;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * GETs a path of the backend with its parameters, off the main thread, and hands the parsed JSON
 * back on the main thread. The base URL is a setting: this machine unless set otherwise.
 */
public class ApiClient {
    private static String baseUrl = "http://127.0.0.1:8090/";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * @param params name, value, name, value, ...
     */
    public static <T> Observable<T> get(final String path, final Type type, final String... params) {
        return Observable.fromCallable(() -> ApiClient.<T>fetch(path, type, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> T fetch(String path, Type type, String... params) throws IOException {
        StringBuilder url = new StringBuilder(baseUrl).append(path);
        for (int i = 0; i + 1 < params.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " for " + path);
            }
            return new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), type);
        } finally {
            connection.disconnect();
        }
    }
}
