/*
 * Retrofit turns these three POST declarations into the calls RestClient enqueues. @Url supplies
 * each target per call, resolved against RestCreator's base URL.
 */
package com.evtenor.lib.net;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Retrofit service behind RestClient. Every call answers with the raw response text.
 */
public interface RestService {

    /**
     * Form-encoded, so each entry of the params map becomes one field.
     */
    @FormUrlEncoded
    @POST
    Call<String> post(@Url String url, @FieldMap Map<String, Object> params);

    @POST
    Call<String> postRaw(@Url String url, @Body RequestBody body);

    @Multipart
    @POST
    Call<String> upload(@Url String url, @Part MultipartBody.Part file);
}
