package app.download.ipc;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.RequestBody;
import kotlin.jvm.functions.Function1;

/**
 * What a request block fills in: where to ask (url, method, headers, body), for a download where to save
 * (path, name), and what to call with the outcome.
 */
public final class RequestBuilder {
    private String url;
    private String method = "GET";
    private RequestBody body;
    private HashMap<String, String> headers;
    private String path;
    private String name;
    private Function1<String, Unit> onSuccess = new Function1<String, Unit>() {
        @Override
        public Unit invoke(String s) {
            return Unit.INSTANCE;
        }
    };
    private Function1<String, Unit> onFailure = new Function1<String, Unit>() {
        @Override
        public Unit invoke(String s) {
            return Unit.INSTANCE;
        }
    };
    private Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
        @Override
        public Unit invoke(Throwable t) {
            return Unit.INSTANCE;
        }
    };
    private Function0<Unit> beforeExecute = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public RequestBody getBody() {
        return body;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Function1<String, Unit> getOnSuccess() {
        return onSuccess;
    }

    public void onSuccess(Function1<String, Unit> onSuccess) {
        this.onSuccess = onSuccess;
    }

    public Function1<String, Unit> getOnFailure() {
        return onFailure;
    }

    public void onFailure(Function1<String, Unit> onFailure) {
        this.onFailure = onFailure;
    }

    public Function1<Throwable, Unit> getOnError() {
        return onError;
    }

    public Function0<Unit> getBeforeExecute() {
        return beforeExecute;
    }

    /** Checks that the request can be sent: it needs a url. */
    public void validate() {
        if (url == null || url.isEmpty()) {
            throw new IllegalStateException("request url is not set");
        }
    }
}
