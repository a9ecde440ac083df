/*
 * Rewrites one header on each response after the request has run and removes another. The new
 * value is a prefix plus "0" when NetworkUtils4 reports the network available, and the same kind
 * of prefix plus "86400" otherwise. Only the response is changed; the request goes out unmodified.
 */
package app.download.ipc;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheControlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        if (NetworkUtils4.isNetworkAvailable(AppHolder.getApplication())) {
            String cacheControl = StringCrypto.decryptString("") + "0";
            return originalResponse.newBuilder()
                    .header(StringCrypto.decryptString(""), cacheControl)
                    .removeHeader(StringCrypto.decryptString(""))
                    .build();
        } else {
            String cacheControl = StringCrypto.decryptString("") + "86400";
            return originalResponse.newBuilder()
                    .header(StringCrypto.decryptString(""),
                            cacheControl)
                    .removeHeader(StringCrypto.decryptString(""))
                    .build();
        }
    }
}
