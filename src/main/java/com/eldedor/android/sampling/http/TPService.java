package com.eldedor.android.sampling.http;

import app.download.ipc.ApiResponse;
import app.download.ipc.SamplingPayload;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The sampling server's upload call: the payload is posted to the configured server address itself.
 */
public interface TPService {

    @POST(".")
    Call<ApiResponse> postSamplingData(@Header("Authorization") String authorization, @Body SamplingPayload payload);
}
