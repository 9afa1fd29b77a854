/*
 * Retrofit service for the signed-in account: registration, login, password and profile changes,
 * media uploads, privacy and block lists, invite codes, wallet and cash-out, VIP purchase and
 * broadcast applications. Each method returns an RxJava Observable wrapping a BaseRespose, and
 * Retrofit only sends the request once that Observable is subscribed. Paths are relative, so the
 * base URL set when the service is built decides the host. Several endpoints are shared with other
 * services here and parsed into different bean types.
 */
package com.quavovan.liaoliaobao.api;

import android.support.v4.util.ArrayMap;

import com.jaydenxiao.common.basebean.BaseRespose;
import com.quavovan.liaoliaobao.bean.CommonBean;
import com.quavovan.liaoliaobao.bean.KeyValueBean;
import com.quavovan.liaoliaobao.bean.PageBean;
import com.quavovan.liaoliaobao.bean.PayBean;
import com.quavovan.liaoliaobao.bean.home.GenderBean;
import com.quavovan.liaoliaobao.bean.user.BlackListBean;
import com.quavovan.liaoliaobao.bean.user.BroadcaseBean;
import com.quavovan.liaoliaobao.bean.user.CodeBean;
import com.quavovan.liaoliaobao.bean.user.LoginBean;
import com.quavovan.liaoliaobao.bean.user.RadioRegisterListBean;
import com.quavovan.liaoliaobao.bean.user.UpdateMediaBean;
import com.quavovan.liaoliaobao.bean.user.UserBean;
import com.quavovan.liaoliaobao.bean.user.UserInfoBean;
import com.quavovan.liaoliaobao.bean.user.VipBean;
import com.quavovan.liaoliaobao.bean.user.WalletBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AccountApi {

    /**
     * Here lng and lat are primitive doubles, so a value is always sent for both; login below
     * takes them as strings, where a null value drops the field from the form.
     */
    @FormUrlEncoded
    @POST("register/register")
    Observable<BaseRespose<LoginBean>> register(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code, @Field("from_where") String from_where,
                                       @Field("lng") double lng, @Field("lat") double lat,
                                       @Field("device_no") String device_no, @Field("device_name") String device_name,
                                       @Field("version") String version
    );

    /**
     * The caller supplies the whole endpoint path; it is sent as written, so a slash stays a slash.
     */
    @FormUrlEncoded
    @POST("{url}")
    Observable<BaseRespose<Object>> sendMobileSms(@Path(value = "url", encoded = true) String url, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("login/login")
    Observable<BaseRespose<LoginBean>> login(@Field("mobile") String mobile, @Field("password") String password,
                                    @Field("lng") String lng, @Field("lat") String lat,
                                    @Field("device_no") String device_no, @Field("device_name") String device_name,
                                    @Field("version") String version
    );

    @FormUrlEncoded
    @POST("users/updatePassword")
    Observable<BaseRespose<String>> updatePassword(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);


    @GET("users/userInfo")
    Observable<BaseRespose<UserBean>> getUserInfo();

    /**
     * The part must already carry its form name and file body; Retrofit adds it to the multipart
     * request unchanged.
     */
    @Multipart
    @POST("users/uploadAvatar")
    Observable<BaseRespose<CommonBean>> uploadAvatal(@Part MultipartBody.Part file);

    @Multipart
    @POST("users/uploadResource")
    Observable<BaseRespose<CommonBean>> uploadResource(@Part MultipartBody.Part file, @Part("resource_type") int resource_type);

    /**
     * Each map entry becomes one form field; Retrofit rejects a null key or value in a field map,
     * so callers must drop unset entries first.
     */
    @FormUrlEncoded
    @POST("users/updateUserInfo")
    Observable<BaseRespose<String>> updateUserInfo(@FieldMap ArrayMap<String, Object> params);


    /**
     * UserApi.userMedias calls the same path with a String id and parses a UserAlbumBean instead
     * of a list; a null media_id makes Retrofit throw while building the request.
     */
    @GET("users/userMedias/{media_id}")
    Observable<BaseRespose<List<UpdateMediaBean>>> getUserMedias(@Path("media_id") Integer media_id);


    @POST("users/delMedia/{media_id}")
    Observable<BaseRespose<String>> delMedia(@Path("media_id") Integer media_id);

    /**
     * Entries become URL query parameters, and as with a field map a null value is rejected.
     */
    @GET("Favorites/list")
    Observable<BaseRespose<PageBean<GenderBean>>> getFavorites(@QueryMap ArrayMap<String, Object> params);


    @FormUrlEncoded
    @POST("users/setPrivacy")
    Observable<BaseRespose<String>> setPrivacy(@FieldMap ArrayMap<String, Object> params);

    /**
     * forbidder and friendForBidden hit the same endpoint and differ only in the Java type of
     * friend_id; a null status is left out of the query.
     */
    @GET("UserFriends/forbidden")
    Observable<BaseRespose<String>> forbidder(@Query("friend_id") String friend_id, @Query("status") Integer status);

    @GET("UserFriends/forbidden")
    Observable<BaseRespose<String>> friendForBidden(@Query("friend_id") Integer friend_id, @Query("status") Integer status);


    @GET("UserFriends/forbiddenList")
    Observable<BaseRespose<PageBean<BlackListBean>>> getblackList(@Query("page") Integer page, @Query("lng") String lng, @Query("lat") String lat);

    @FormUrlEncoded
    @POST("users/updateLngAndLat")
    Observable<BaseRespose<String>> updateLngAndLat(@Field("lng") String lng, @Field("lat") String lat);


    /**
     * Two overloads post to users/verify: this one sends one file plus two text parts, the next
     * sends any number of prebuilt parts.
     */
    @Multipart
    @POST("users/verify")
    Observable<BaseRespose<String>> verify(@Part MultipartBody.Part file, @Part("alipay_account") String alipay_account, @Part("alipay_realname") String alipay_realname);


    /**
     * Each list element becomes a separate part of the request, in list order.
     */
    @Multipart
    @POST("users/verify")
    Observable<BaseRespose<String>> verify(@Part List<MultipartBody.Part> files);

    @GET("users/getInviteCode")
    Observable<BaseRespose<CommonBean>> getInviteCode();


    @FormUrlEncoded
    @POST("users/activateUser")
    Observable<BaseRespose<String>> setCode(@Field("invite_code") String invite_code);

    @GET("users/inviteCodeList")
    Observable<BaseRespose<PageBean<CodeBean>>> inviteCodeList(@Query("page") Integer page);


    @GET("users/account")
    Observable<BaseRespose<WalletBean>> account();

    /**
     * Although this is a POST, cash travels in the URL query, not in a body.
     */
    @POST("CashApplies/apply")
    Observable<BaseRespose<String>> apply(@Query("cash") String cash);

    @GET("users/friendInfo/{friend_id}")
    Observable<BaseRespose<UserInfoBean>> getFriendInfo(@Path("friend_id") Integer user_id);

    @GET("SystemConfigs/vipMenuPrice")
    Observable<BaseRespose<List<VipBean>>> getVipMenuPrice();

    @GET("SystemConfigs/vipExplain")
    Observable<BaseRespose<List<VipBean>>> getvipExplain();


    @FormUrlEncoded
    @POST("Orders/vipPay")
    Observable<BaseRespose<PayBean>> vipPay(@Field("pay_method") Integer pay_method, @Field("vip_type") Integer vip_type);

    @GET("Broadcasts/applies")
    Observable<BaseRespose<PageBean<RadioRegisterListBean>>> getRadioRegisterList();


    /**
     * Same endpoint as RadioApi.brodcastsPass, which names the id friend_id.
     */
    @POST("Broadcasts/pass/{id}")
    Observable<BaseRespose<String>> passRadioRegisterList(@Path("id") Integer id);


    /**
     * RadioApi.getbroadcaseCommentList reads this path without paging and parses items as
     * CommentBean; here page is a primitive int, so it is always sent.
     */
    @GET("Comments/broadcastCommentList/{broadcast_id}")
    Observable<BaseRespose<PageBean<BroadcaseBean>>> getMyBroadCaseList(@Path("broadcast_id") Integer broadcast_id, @Query("page") int page);

    @GET("users/generateCode")
    Observable<BaseRespose<String>> generateCode();

    @GET("login/outLogin")
    Observable<BaseRespose<String>> outLogin();


    @GET("SystemConfigs/kf")
    Observable<BaseRespose<List<KeyValueBean>>> getKF();


}
