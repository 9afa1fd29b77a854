/*
 * Talks to the server for the publish screen and reports back through PublishView. radioPublish
 * builds a form map and a multipart map and posts them. A payment-required error triggers
 * broadcastPay, whose PayBean goes to view.pay; the fragment resubmits after payment succeeds.
 * getDatingHopes fetches the hope list. Every request registers its Disposable through
 * addDisposable, and the publish and pay requests are tied to the view's lifecycle through
 * bindToLife.
 */
package com.quavovan.liaoliaobao.module.radio.publish;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.jaydenxiao.common.utils.ToastUtils;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiCode;
import com.jaydenxiao.common.baserx.ApiException;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.AppointmentApi;
import com.quavovan.liaoliaobao.api.RadioApi;
import com.quavovan.liaoliaobao.bean.PayBean;
import com.quavovan.liaoliaobao.bean.appointment.DatingHopesBean;

import java.io.File;
import java.util.List;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RadioPublishPresenter extends BasePresenter<PublishView> {
    /**
     * The list goes to view.setDatingHopes; until then the fragment offers the local fallback
     * hopes.
     */
    public void getDatingHopes() {
        ServiceManager.create(AppointmentApi.class).getDatingHopesList()
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<List<DatingHopesBean>>(context) {

                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(List<DatingHopesBean> list) {//向调用者返回数据
                        mView.setDatingHopes(list);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }

                });
    }

    //将数据转为requestBody对象
    private RequestBody textBody(String text){
        return RequestBody.create(okhttp3.MediaType.parse("text/plain"),text);
    }


    /**
     * The fragment passes Integer region ids, which are unboxed here, so both must be non-null;
     * validateInput ensures that.
     */
    public void radioPublish(String type, String choose, int provinceId, int cityId, String lng, String lat, String time, String text, int sex, int comment, List<String> paths) {
        // Keys are the server's form field names; the ints are sent as numbers and the rest as
        // strings.
        ArrayMap<String, Object> postMap = new ArrayMap<>();
        postMap.put("dating_types", type);
        postMap.put("dating_hopes", choose);
        postMap.put("province_id", provinceId);
        postMap.put("city_id", cityId);//城市
        postMap.put("lng", lng);
        postMap.put("lat", lat);
        postMap.put("dating_time_str", time);
        // Empty text is omitted rather than sent as an empty field.
        if (!TextUtils.isEmpty(text)) {
            postMap.put("text", text);
        }
        postMap.put("show_same_sex", sex);
        postMap.put("open_comment", comment);

        ArrayMap<String, RequestBody> map=new ArrayMap<>();
        if (paths != null && paths.size() > 0) {
            for (String path : paths){
                // Every file is labelled image/png whatever its real format.
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), new File(path));
                // The key smuggles a filename into the part header, e.g. path "/x/a.jpg" gives key
                // file[]"; filename="a.jpg. Two paths with the same file name share a key, so only
                // the last one is kept.
                map.put("file[]\"; filename=\"" + new File(path).getName(), photoRequestBody);
            }
        } else {
            // With no photos, one empty part with an empty filename is still sent, so the file[]
            // field is always present.
            map.put("file[]\"; filename=\"",RequestBody.create(MediaType.parse("image/png"), ""));
        }

        ServiceManager.create(RadioApi.class).radioPublish(postMap,map)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<String>(context, true) {

                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        mView.publishSuccess();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Only the payment-required code starts the payment flow; other errors get
                        // just the default handling.
                        if (e.getCode() == ApiCode.PAY_REQUIRED.intValue()) {
                            ToastUtils.showLong(e.getMessage());
                            broadcastPay();
                        }
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }

                });
    }

    public void broadcastPay() {
        // On success the PayBean goes to the fragment's pay method, which hands it to PayUtil.
        ServiceManager.create(RadioApi.class).broadcastPay(2)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<PayBean>(context, true) {

                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(PayBean p) {
                        mView.pay(p);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }
}
