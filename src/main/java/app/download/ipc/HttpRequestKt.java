package app.download.ipc;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.Unit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class HttpRequestKt {
    @NonNull
    private static final MediaType mediaType;

    static {
        MediaType type = MediaType.parse(StringCrypto.decryptString(""));
        if (type == null) {
            Intrinsics.throwNpe();
        }
        mediaType = type;
    }

    @NonNull
    public static final Response execute(@NonNull RequestBuilder config) throws IOException {
        return executeRequest(config);
    }

    @NonNull
    public static final MediaType getMediaType() {
        return mediaType;
    }

    public static final void request(@NonNull Function1<? super RequestBuilder, Unit> block) {
        Preconditions2.checkParameterNotNull(block, StringCrypto.decryptString(""));
        RequestBuilder builder = new RequestBuilder();
        block.invoke(builder);
        enqueue(builder);
    }

    @NonNull
    public static final Response send(@NonNull String url, @Nullable RequestBody body, @Nullable HashMap<String, String> headers) throws IOException {
        Preconditions2.checkParameterNotNull(url, StringCrypto.decryptString(""));
        OkHttpClient client = HttpClientHolder.INSTANCE.getClient();
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            if (!((Map) headers).isEmpty()) {
                for (Map.Entry entry : headers.entrySet()) {
                    if (((String) entry.getKey()).equals(StringCrypto.decryptString(""))) {
                        builder.removeHeader(StringCrypto.decryptString(""));
                    }
                    builder.addHeader((String) entry.getKey(), (String) entry.getValue());
                }
            }
        }
        Request request = (body != null ? builder.url(url).post(body) : builder.url(url)).build();
        Response response = client.newCall(request).execute();
        Preconditions2.checkExpressionValueIsNotNull(response, StringCrypto.decryptString(""));
        return response;
    }

    private static final void enqueue(final RequestBuilder builder) {
        Flowable.create(new FlowableOnSubscribe() {
            @Override
            public final void subscribe(@NonNull FlowableEmitter emitter) throws IOException {
                Preconditions2.checkParameterNotNull(emitter, StringCrypto.decryptString(""));
                emitter.onNext(HttpRequestKt.execute(builder));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).subscribe(new io.reactivex.functions.Consumer() {
            public final void onResult(@NonNull Response response) throws IOException {
                Preconditions2.checkParameterNotNull(response, StringCrypto.decryptString(""));
                Function1<String, Unit> onSuccess = builder.getOnSuccess();
                ResponseBody body = response.body();
                if (body == null) {
                    Intrinsics.throwNpe();
                }
                String text = body.string();
                Preconditions2.checkExpressionValueIsNotNull(text, StringCrypto.decryptString(""));
                onSuccess.invoke(text);
            }

            @Override
            public void accept(Object o) throws IOException {
                onResult((Response) o);
            }
        }, new io.reactivex.functions.Consumer() {
            public final void onError(@NonNull Throwable e) {
                Preconditions2.checkParameterNotNull(e, StringCrypto.decryptString(""));
                builder.getOnError().invoke(e);
            }

            @Override
            public void accept(Object o) {
                onError((Throwable) o);
            }
        });
    }

    private static final Response executeRequest(RequestBuilder config) throws IOException {
        Request.Builder request;
        Request.Builder builder = new Request.Builder();
        if (config.getHeaders() != null) {
            HashMap<String, String> headers = config.getHeaders();
            if (headers == null) {
                Intrinsics.throwNpe();
            }
            if (!((Map) headers).isEmpty()) {
                HashMap<String, String> headers2 = config.getHeaders();
                if (headers2 == null) {
                    Intrinsics.throwNpe();
                }
                Set<Map.Entry<String, String>> entries = ((Map) headers2).entrySet();
                Iterator<Map.Entry<String, String>> it = entries.iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> next = it.next();
                    if (builder != null) {
                        builder.addHeader(next.getKey(), next.getValue());
                    }
                }
            }
        }
        Request built = null;
        String method = config.getMethod();
        if (method != null) {
            switch (method.hashCode()) {
                case -1335458389:
                    if (method.equals(StringCrypto.decryptString(""))) {
                        if (builder != null) {
                            request = builder.url(config.getUrl());
                            if (request != null) {
                                Request.Builder delete = request.delete(config.getBody());
                                if (delete != null) {
                                    built = delete.build();
                                    break;
                                }
                            }
                        }
                        built = null;
                        break;
                    }
                    break;
                case 70454:
                    if (method.equals(StringCrypto.decryptString(""))) {
                        if (builder != null) {
                            request = builder.url(config.getUrl());
                            if (request != null) {
                                built = request.build();
                                break;
                            }
                        }
                        built = null;
                        break;
                    }
                    break;
                case 71478:
                    if (method.equals(StringCrypto.decryptString(""))) {
                        if (builder != null) {
                            request = builder.url(config.getUrl());
                            if (request != null) {
                                built = request.build();
                                break;
                            }
                        }
                        built = null;
                        break;
                    }
                    break;
                case 79599:
                    if (method.equals(StringCrypto.decryptString(""))) {
                        if (builder != null) {
                            request = builder.url(config.getUrl());
                            if (request != null) {
                                Request.Builder put = request.put(config.getBody());
                                if (put != null) {
                                    built = put.build();
                                    break;
                                }
                            }
                        }
                        built = null;
                        break;
                    }
                    break;
                case 80623:
                    if (method.equals(StringCrypto.decryptString(""))) {
                        if (builder != null) {
                            request = builder.url(config.getUrl());
                            if (request != null) {
                                Request.Builder put = request.put(config.getBody());
                                if (put != null) {
                                    built = put.build();
                                    break;
                                }
                            }
                        }
                        built = null;
                        break;
                    }
                    break;
                case 102230:
                    if (method.equals(StringCrypto.decryptString(""))) {
                        if (builder != null) {
                            request = builder.url(config.getUrl());
                            if (request != null) {
                                built = request.build();
                                break;
                            }
                        }
                        built = null;
                        break;
                    }
                    break;
                case 111375:
                    if (method.equals(StringCrypto.decryptString(""))) {
                        if (builder != null) {
                            request = builder.url(config.getUrl());
                            if (request != null) {
                                Request.Builder put = request.put(config.getBody());
                                if (put != null) {
                                    built = put.build();
                                    break;
                                }
                            }
                        }
                        built = null;
                        break;
                    }
                    break;
                case 2461856:
                    if (method.equals(StringCrypto.decryptString(""))) {
                        if (builder != null) {
                            request = builder.url(config.getUrl());
                            if (request != null) {
                                Request.Builder post = request.post(config.getBody());
                                if (post != null) {
                                    built = post.build();
                                    break;
                                }
                            }
                        }
                        built = null;
                        break;
                    }
                    break;
                case 2493632:
                    if (method.equals(StringCrypto.decryptString(""))) {
                        if (builder != null) {
                            request = builder.url(config.getUrl());
                            if (request != null) {
                                Request.Builder post = request.post(config.getBody());
                                if (post != null) {
                                    built = post.build();
                                    break;
                                }
                            }
                        }
                        built = null;
                        break;
                    }
                    break;
                case 3446944:
                    if (method.equals(StringCrypto.decryptString(""))) {
                        if (builder != null) {
                            request = builder.url(config.getUrl());
                            if (request != null) {
                                Request.Builder post = request.post(config.getBody());
                                if (post != null) {
                                    built = post.build();
                                    break;
                                }
                            }
                        }
                        built = null;
                        break;
                    }
                    break;
                case 2012838315:
                    if (method.equals(StringCrypto.decryptString(""))) {
                        if (builder != null) {
                            request = builder.url(config.getUrl());
                            if (request != null) {
                                Request.Builder delete = request.delete(config.getBody());
                                if (delete != null) {
                                    built = delete.build();
                                    break;
                                }
                            }
                        }
                        built = null;
                        break;
                    }
                    break;
                case 2043376075:
                    if (method.equals(StringCrypto.decryptString(""))) {
                        if (builder != null) {
                            request = builder.url(config.getUrl());
                            if (request != null) {
                                Request.Builder delete = request.delete(config.getBody());
                                if (delete != null) {
                                    built = delete.build();
                                    break;
                                }
                            }
                        }
                        built = null;
                        break;
                    }
                    break;
            }
        }
        config.getBeforeExecute().invoke();
        Response response = HttpClientHolder.INSTANCE.getClient().newCall(built).execute();
        Preconditions2.checkExpressionValueIsNotNull(response, StringCrypto.decryptString(""));
        return response;
    }
}
