package app.download.ipc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.functions.Function1;

/**
 * Makes the download call a request block describes: fetches the url into path/name and reports the saved
 * file's path to onSuccess, or the reason to onFailure.
 */
final class RequestFactory {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private RequestFactory() {
    }

    static Call createCall(Function1<RequestBuilder, ?> block) {
        final RequestBuilder builder = new RequestBuilder();
        block.invoke(builder);
        final Request request;
        try {
            request = new Request.Builder().url(builder.getUrl()).build();
        } catch (RuntimeException e) {
            builder.getOnFailure().invoke(e.getMessage());
            return null;
        }
        Call call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                builder.getOnFailure().invoke(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    builder.getOnFailure().invoke(response.message());
                    return;
                }
                File dir = new File(builder.getPath());
                File file = new File(dir, builder.getName());
                InputStream in = null;
                OutputStream out = null;
                try {
                    dir.mkdirs();
                    in = body.byteStream();
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    out.flush();
                } catch (IOException e) {
                    file.delete();
                    builder.getOnFailure().invoke(e.getMessage());
                    return;
                } finally {
                    CacheUtils.closeQuietly(in);
                    CacheUtils.closeQuietly(out);
                    response.close();
                }
                builder.getOnSuccess().invoke(file.getAbsolutePath());
            }
        });
        return call;
    }
}
