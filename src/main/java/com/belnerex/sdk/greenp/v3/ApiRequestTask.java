/*
 * Runs one HttpClient request off the main thread and hands the body to an HttpListener on the
 * main thread. The short constructor makes a GET that carries params as the query string. The long
 * one, with isUpload true, makes a multipart POST that also sends the file at fileUri, and it
 * needs a context to read that file.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import org.json.JSONObject;

public class ApiRequestTask extends AsyncTask<Void, Void, String> {
    public Context context;
    public String url;
    public JSONObject params;
    public HttpListener callback;
    public Uri fileUri;
    public boolean isUpload;

    @Override
    public String doInBackground(Void... param) {
        String result = ""; // 요청 결과를 저장할 변수.
        HttpClient requestHttpURLConnection = new HttpClient();
        try {
            result = isUpload
                    ? requestHttpURLConnection.httpPostMultipart(context, url, fileUri, params)
                    : requestHttpURLConnection.httpGet(url,params);
        } catch (Exception e) {
            // Any failure yields an empty string, so the listener can't tell a failure from an
            // empty response.
            result = ""; // 에러 발생
        }
        return result;
    }

    @Override
    public void onPostExecute(String result) {
        // 가투 실행 후 실행되는 메서드.
        super.onPostExecute(result);
        // AsyncTask calls this on the main thread, so the listener may touch views.
        callback.onResponse(result);
    }

    public interface HttpListener {
        void onResponse(String res);
    }

    public ApiRequestTask(String url, JSONObject params, HttpListener callback) {
        // 파라미터를 받을 생성자,
        this.isUpload = false;
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    public ApiRequestTask(Context context, boolean isUpload, Uri fileUri, String url, JSONObject params, HttpListener callback) {
        // 파라미터를 받을 생성자,
        this.context = context;
        this.isUpload = isUpload;
        this.fileUri = fileUri;
        this.url = url;
        this.params = params;
        this.callback = callback;
    }
}
