/*
 * Adds a header to every outgoing OkHttp request whose value is the current auth token formatted
 * into a template. The token comes from the user session, or from AppHolder.getLogger() when the
 * session has none.
 */
package app.download.ipc;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = resolveToken();
        Request request = chain.request().newBuilder()
                .addHeader(StringCrypto.decryptString(""),
                        String.format(StringCrypto.decryptString(""), token)).build();
        return chain.proceed(request);
    }

    /**
     * Uses the session token when there is one. When it is null or empty, falls back to
     * AppHolder.getLogger().getToken().
     */
    private String resolveToken(){
        String token = UserSessionManager.getInstance().getAuthToken();
        if(TextUtils.isEmpty(token)){
            token = AppHolder.getLogger().getToken();
        }
        return token;
    }
}
