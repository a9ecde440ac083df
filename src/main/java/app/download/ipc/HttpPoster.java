package app.download.ipc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a JSON body and reads a JSON answer.
 */
final class HttpPoster {

    private static final int TIMEOUT_MS = 15000;

    private HttpPoster() {
    }

    static final class HttpResponse2 {
        final int code;
        final JSONObject body;

        HttpResponse2(int code, JSONObject body) {
            this.code = code;
            this.body = body;
        }

        @Override
        public String toString() {
            return "HttpResponse{" + code + ", " + body + '}';
        }
    }

    static HttpResponse2 post(String url, JSONObject body) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            byte[] data = (body == null ? "{}" : body.toString()).getBytes("UTF-8");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(data);
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : readAll(in);
            JSONObject json = text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
            return new HttpResponse2(code, json);
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
