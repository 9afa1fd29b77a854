/*
 * Retrofit service that lists notifications by type, pages system messages, and sends the
 * pass-apply call with sender and notification ids in its path.
 */
package com.quavovan.liaoliaobao.api;

import com.jaydenxiao.common.basebean.BaseRespose;
import com.quavovan.liaoliaobao.bean.PageBean;
import com.quavovan.liaoliaobao.bean.message.MessageListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NotificationApi {
    /**
     * The fixed query asks for page 1 with one item per page, so only the first entry of the given
     * type comes back; the overload below pages normally.
     */
    @GET("Notifications/notificationsList?page=1&per_page=1")
    Observable<BaseRespose<PageBean<MessageListBean>>> getMessageList(@Query("type") String type);

    @GET("Notifications/notificationsList")
    Observable<BaseRespose<PageBean<MessageListBean>>> getMessageList(@Query("type") String type, @Query("page") Integer page);

    @GET("Notifications/systemMsg")
    Observable<BaseRespose<PageBean<MessageListBean>>> getSystemMsg(@Query("page") Integer page);

    @GET("users/passApplyMyInfo/{from_user_id}/{n_id}")
    Observable<BaseRespose<String>> passAppLy(@Path("from_user_id") String from_user_id, @Path("n_id") String n_id);

}
