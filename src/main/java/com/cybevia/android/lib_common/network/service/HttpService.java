/*
 * Declares Retrofit calls that each take their URL through @Url, so one interface serves any
 * endpoint. They return RxJava Observables of the raw ResponseBody and leave parsing to callers;
 * head instead returns the Response for its status and headers. Query and form data are passed in
 * as maps.
 */
package com.cybevia.android.lib_common.network.service;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.OPTIONS;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpService {

    @GET
    Observable<ResponseBody> getQuery(@Url String url,
                                      @QueryMap Map<String, String> options);

    @GET
    @Streaming
    Observable<ResponseBody> downloadStream(@Url String url,
                                            @QueryMap Map<String, String> options);

    /**
     * A HEAD reply has no body, so Response<Void> carries only the status code and headers.
     */
    @HEAD
    Observable<Response<Void>> head(@Url String url,
                                      @QueryMap Map<String, String> options);
    
    @OPTIONS
    Observable<ResponseBody> options(@Url String url,
                                      @QueryMap Map<String, String> options);
    
    @PUT
    @FormUrlEncoded
    Observable<ResponseBody> putForm(@Url String url,
                                      @FieldMap Map<String, String> options);

    @PATCH
    @FormUrlEncoded
    Observable<ResponseBody> patchForm(@Url String url,
                                      @FieldMap Map<String, String> options);
    
    @HTTP(method = "DELETE", hasBody = true)
    @FormUrlEncoded
    Observable<ResponseBody> deleteForm(@Url String url,
                                      @FieldMap Map<String, String> options);
    
    /**
     * Map values go through Retrofit's string conversion, so non-String values are accepted.
     */
    @POST
    @FormUrlEncoded
    Observable<ResponseBody> postFormObject(@Url String url,
                                      @FieldMap Map<String, Object> options);

    @POST
    @FormUrlEncoded
    Observable<ResponseBody> postForm(@Url String url,
                                      @FieldMap Map<String, String> options);

    @POST
    Observable<ResponseBody> postBody(@Url String url,
                                      @Body RequestBody requestBody);

    /**
     * Each part in the list is added to the multipart body exactly as the caller built it.
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadMultipart(@Url String url,
                                      @Part List<MultipartBody.Part> partList);
}
