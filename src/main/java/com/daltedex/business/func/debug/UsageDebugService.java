package com.daltedex.business.func.debug;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The activation call of the usage/debug server: the device info is posted to the host the activator was
 * built with; the server id comes back in a response header.
 */
public interface UsageDebugService {

    @POST(".")
    Observable<Result<Void>> activate(@Body RequestBody body);
}
