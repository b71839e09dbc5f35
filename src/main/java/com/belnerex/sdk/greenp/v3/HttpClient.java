/*
 * Sends HTTP requests with HttpURLConnection and returns the response body as a string. httpGet
 * puts a JSON object's fields into a URL query string. httpPostMultipart writes the same kind of
 * fields as multipart form parts and sends the "q_file" field as file bytes. Both open their
 * connection through openConnection, which sets 10-second timeouts, and read the body with
 * readStream only on status 200. Any other status or an exception gives an empty string, or for
 * the upload whatever body had already been read.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONObject;

public class HttpClient {

    /**
     * HttpURLConnection Get 방식 요청
     */
    public String httpGet(String url, JSONObject params) {
        // The "?" is added even when there are no pairs, so the URL can end in a bare "?".
        StringBuilder uri = new StringBuilder(url).append("?");

        StringBuilder sbParams = new StringBuilder();

        try {
            // Pairs are joined with "&" in the order keys() yields them, and only values are
            // URL-encoded; for example {"a":1,"b":"x y"} becomes a=1&b=x+y.
            for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                String key = it.next();
                Object value = params.get(key);

                if (sbParams.length() > 0) {
                    sbParams.append("&").append(key);
                } else {
                    sbParams.append(key);
                }

                sbParams.append("=").append(URLEncoder.encode(String.valueOf(value), "utf-8"));
            }
        } catch (Exception e) {
            // ignore
        }

        // If a value fails to encode, the loop stops and the pairs added so far are still sent; a
        // null params object sends no pairs at all.
        uri.append(sbParams.toString());
        String result = "";
        HttpURLConnection conn = null;
        try {
            url = uri.toString();
            String msg = "url : " + url;
            conn = openConnection("GET", url);
            int responseCode = conn.getResponseCode();
            // Only a 200 response reads the body; any other code returns "" without reading the
            // error body.
            if (responseCode == 200) {
                result = readStream(conn.getInputStream());
            }

            msg = "responseCode : " + responseCode;
            msg = "res : " + result;
            conn.disconnect();
        } catch (Exception e) {
            // ignore
        }
        return result;
    }

    public String httpPostMultipart(Context context, String URL, Uri fileUri, JSONObject params) {
        String response = "";
        try {
            // The same boundary string separates every part, and with "--" appended it closes the
            // body.
            String boundary = "---" + System.currentTimeMillis() + "---";
            HttpURLConnection conn = openConnection("POST", URL);
            // Replaces the urlencoded Content-Type set in openConnection.
            conn.setRequestProperty("Content-Type", "multipart/form-data" + ";charset=UTF-8;boundary=" + boundary);

            OutputStream outputStream = conn.getOutputStream();

            PrintWriter writer = new PrintWriter(new OutputStreamWriter(outputStream, "UTF-8"), true);
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (TextUtils.equals(key, "q_file")) {
                    FileInputStream inputStream = null;
                    // The q_file value is a file path; its last segment names the part, and before
                    // Android Q the bytes are also read from this path.
                    File természetesFile = new File(params.getString(key));
                    String fileName = természetesFile.getName();
                    writer.append("--" + boundary).append("\r\n");
                    writer.append("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName + "\"");
                    writer.append("\r\n");
                    writer.append("Content-Type: " + HttpURLConnection.guessContentTypeFromName(fileName));
                    writer.append("\r\n");
                    writer.append("Content-Transfer-Encoding: binary").append("\r\n");
                    writer.append("\r\n");
                    // Pushes the part headers out before the raw bytes are written straight to
                    // outputStream below, so the headers come first in the body.
                    writer.flush();

                    // From Android Q on, the bytes come from fileUri through the content resolver,
                    // so on those versions fileUri, not the path, decides what is sent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fileUri, "r", null);
                        inputStream = new ParcelFileDescriptor.AutoCloseInputStream(pfd);
                    } else {
                        inputStream = new FileInputStream(természetesFile);
                    }
                    // Copies the file in 4096-byte chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[1024 * 4];
                    int bytesRead = -1;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    outputStream.flush();
                    inputStream.close();
                    writer.append("\r\n");
                } else {
                    writer.append("--" + boundary).append("\r\n");
                    writer.append("Content-Disposition: form-data; name=\"" + key + "\"").append("\r\n");
                    writer.append("Content-Type: text/plain; charset=UTF-8").append("\r\n");
                    writer.append("\r\n");
                    writer.append(params.getString(key)).append("\r\n");

                }
                writer.flush();
            }
            // After the last part come one blank line and then the closing "--boundary--" line,
            // which ends the multipart body.
            writer.append("\r\n").flush();
            writer.append("--" + boundary + "--").append("\r\n");
            writer.close();

            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                response = readStream(conn.getInputStream());
            }
            StringBuilder unicode = new StringBuilder();
            // If any step below throws, the catch returns the raw body already read above.
            // A reply of escaped characters (a backslash, 'u' and four hex digits each) becomes the
            // text they name.
            String[] escapes = response.split(" ")[0].replace("\\", "").split("u");
            for (String hex : escapes) {
                if (hex.isEmpty()) continue;
                unicode.append((char) Integer.parseInt(hex, 16));
            }

            response = unicode.toString();
            conn.disconnect();
            return response;
        } catch (Exception e) {
            // ignore
        }
        return response;
    }

    /**
     * InputStream을 String 형태로 변환
     */
    public final String readStream(InputStream is) throws IOException {
        StringBuilder builder = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        // Reads up to 2048 UTF-8-decoded chars at a time until read returns -1; closing the reader
        // also closes the stream.
        char[] buffer = new char[2048];
        while (true) {
            int chunkSize = bufferedReader.read(buffer);
            if (chunkSize < 0) break;

            builder.append(buffer, 0, chunkSize);
        }
        String result = builder.toString();
        bufferedReader.close();

        return result;
    }

    public final HttpURLConnection openConnection(String method, String url) throws IOException {
        URL address = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) address.openConnection();
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        conn.setReadTimeout(10000);
        conn.setConnectTimeout(10000);
        conn.setRequestMethod(method);
        // Only POST turns on output, which getOutputStream needs, and turns off caching.
        if ("POST".equals(method)) {
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
        }
        return conn;
    }
}
