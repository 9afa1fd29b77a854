/*
 * Retrofit service for broadcasts: publishing one, listing and reading them, liking, applying for
 * a date with a photo, comments, and payments for publishing or unlocking an album. Broadcast,
 * comment and media ids travel in the URL path, so a null id makes Retrofit throw before any
 * request is sent, while null query values are simply left out.
 */
package com.quavovan.liaoliaobao.api;

import android.support.v4.util.ArrayMap;

import com.jaydenxiao.common.basebean.BaseRespose;
import com.quavovan.liaoliaobao.bean.PageBean;
import com.quavovan.liaoliaobao.bean.PayBean;
import com.quavovan.liaoliaobao.bean.radio.CommentBean;
import com.quavovan.liaoliaobao.bean.radio.RadioListBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RadioApi {
    /**
     * Plain settings go in the URL query while partMap entries become named multipart body parts;
     * neither map may hold a null value.
     */
    @Multipart
    @POST("Broadcasts/release")
    Observable<BaseRespose<String>> radioPublish(@QueryMap ArrayMap<String, Object> params, @PartMap ArrayMap<String, RequestBody> partMap);

    /**
     * Any null filter, such as city_id, is omitted, so the server sees no such parameter rather
     * than an empty one.
     */
    @GET("Broadcasts/broadcastsList")
    Observable<BaseRespose<PageBean<RadioListBean>>> getBroadcastsList(@Query("gender") Integer gender, @Query("city_id") Integer city_id, @Query("province_id") Integer province_id, @Query("page") Integer page);

    /**
     * Without an id the endpoint is called bare; the next method adds the broadcast id to the
     * path.
     */
    @GET("Broadcasts/broadcastInfo")
    Observable<BaseRespose<RadioListBean>> getUserBroadcastInfo();

    @GET("Broadcasts/broadcastInfo/{broadcast_id}")
    Observable<BaseRespose<RadioListBean>> getBroadcastInfo(@Path("broadcast_id") Integer broadcast_id);

    @GET("Broadcasts/like/{broadcasts_id}")
    Observable<BaseRespose<String>> broadcastsLike(@Path("broadcasts_id") Integer broadcasts_id);

    @GET("users/mediaViewe/{user_id}/{media_id}")
    Observable<BaseRespose<String>> mediaViewe(@Path("user_id") Integer user_id, @Path("media_id") String media_id);


    @POST("Broadcasts/pass/{friend_id}")
    Observable<BaseRespose<String>> brodcastsPass(@Path("friend_id") Integer friend_id);


    @POST("Broadcasts/readImg/{dating_applies_id}")
    Observable<BaseRespose<String>> broadcastsReadImg(@Path("dating_applies_id") Integer dating_applies_id);


    @POST("Broadcasts/delBroadcast")
    Observable<BaseRespose<String>> delBroadcast();


    @Multipart
    @POST("Broadcasts/datingApply/{broadcast_id}")
    Observable<BaseRespose<String>> broadcastsDatingApply(@Path("broadcast_id") Integer broadcast_id, @Part MultipartBody.Part indexImg);

    @GET("Comments/broadcastCommentList/{broadcast_id}")
    Observable<BaseRespose<PageBean<CommentBean>>> getbroadcaseCommentList(@Path("broadcast_id") Integer broadcast_id);

    /**
     * The trailing 0 is a fixed path segment, and the comment text is sent URL-encoded in the
     * query, not in a body.
     */
    @POST("Comments/addBroadcast/{broadcast_id}/0")
    Observable<BaseRespose<String>> addBroadcaseComment(@Path("broadcast_id") Integer broadcast_id, @Query("text") String text);

    @POST("Comments/delBroadcast/{comment_id}")
    Observable<BaseRespose<String>> delComment(@Path("comment_id") Integer comment_id);


    @POST("Orders/broadcastPay")
    Observable<BaseRespose<PayBean>> broadcastPay(@Query("pay_method") Integer pay_method);

    @POST("Orders/redalbumPay/{media_id}")
    Observable<BaseRespose<PayBean>> redalbumPay(@Path("media_id") Integer media_id, @Query("pay_method") Integer pay_method);

}
