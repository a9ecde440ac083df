package app.download.ipc;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.NoSuchElementException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public class GzipRequestInterceptor implements Interceptor {
    
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {

        final Request originalRequest = chain.request();

        // If no body, proceed without modification
        if (originalRequest.body() == null ) {

            return chain.proceed(originalRequest);
        }

        // Create new request with gzip body
        final Request compressedRequest = originalRequest.newBuilder()
                .header(StringCrypto.decryptString(""), StringCrypto.decryptString(""))
                .method(originalRequest.method(), gzipBody(originalRequest.body()))
                .build();

        try {

            return chain.proceed(compressedRequest);

        } catch (NoSuchElementException e) {
            
            throw new IOException(e);
        }
    }

    /**
     * Wraps the original request body with GZIP compression.
     *
     * @param body Original request body
     * @return GZIP-compressed request body
     */
    private RequestBody gzipBody(final RequestBody body) {

        return new RequestBody() {

            @Override
            public MediaType contentType() {

                return body.contentType();
            }

            @Override
            public long contentLength() {

                // Unknown after compression
                return -1;
            }

            @Override
            public void writeTo(@NonNull BufferedSink site ) throws IOException {

                final BufferedSink sink = Okio.buffer(new GzipSink(site));

                body.writeTo(sink);

                sink.close();
            }
        };
    }
}
