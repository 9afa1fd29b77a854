/*
 * Retrofit service for browsing other users: paged user lists from a filter map, following, view
 * counts, albums, contact details, asking to view a profile with a photo part, and paying for
 * contact or album access.
 */
package com.quavovan.liaoliaobao.api;

import android.support.v4.util.ArrayMap;

import com.jaydenxiao.common.basebean.BaseRespose;
import com.quavovan.liaoliaobao.bean.PageBean;
import com.quavovan.liaoliaobao.bean.PayBean;
import com.quavovan.liaoliaobao.bean.home.CheckNumberOfViewBean;
import com.quavovan.liaoliaobao.bean.home.FriendContactBean;
import com.quavovan.liaoliaobao.bean.home.GenderBean;
import com.quavovan.liaoliaobao.bean.home.UserAlbumBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserApi {

    /**
     * A null value in the map makes Retrofit throw while building the request.
     */
    @GET("users/usersList")
    Observable<BaseRespose<PageBean<GenderBean>>> getUsersLit(@QueryMap ArrayMap<String, Object> map);

    @GET("Favorites/follow")
    Observable<BaseRespose<String>> follow(@Query("favoriteable_id") Integer favoriteable_id, @Query("status") Integer status);

    @GET("users/numberOfViews")
    Observable<BaseRespose<CheckNumberOfViewBean>> numberOfViews();

    /**
     * Shares its path with AccountApi.getUserMedias but parses a single UserAlbumBean.
     */
    @GET("users/userMedias/{userId}")
    Observable<BaseRespose<UserAlbumBean>> userMedias(@Path("userId") String userId);

    @GET("users/friendContact/{user_id}")
    Observable<BaseRespose<FriendContactBean>> getFriendContact(@Path("user_id") Integer user_id);

    @Multipart
    @POST("users/applyViewUserInfo/{user_id}")
    Observable<BaseRespose<String>> applyViewUserInfo(@Path("user_id") Integer user_id, @Part MultipartBody.Part index);

    /**
     * user_id is a primitive int, so it can never be null, and pay_method is a string here while
     * RadioApi's payments take an Integer; it is sent in the query.
     */
    @POST("Orders/contactPay/{user_id}")
    Observable<BaseRespose<PayBean>> contactPay(@Path("user_id") int user_id, @Query("pay_method") String pay_method);


    @POST("Orders/albumPay/{user_id}")
    Observable<BaseRespose<PayBean>> albumPay(@Path("user_id") int user_id, @Query("pay_method") String pay_method);

}
