/*
 * Turns the profile-edit form into a request map, checks the required fields, and runs three
 * network calls: updating the profile, uploading an avatar image and fetching the dating-hope
 * options. Each call builds its API through ServiceManager and passes the stream through
 * RxHelper.handleFlatMap. It then subscribes with an ApiSubscriber that hands its subscription to
 * addDisposable. Results go to the attached MaterialView, and an expired token is reported through
 * tokenInvalid. validateInput stops at the first bad field with a toast and returns false, so a
 * caller can check it before building the map for updateInfo.
 */
package com.quavovan.liaoliaobao.module.user.material;

import android.text.TextUtils;

import com.jaydenxiao.common.utils.ToastUtils;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.api.AppointmentApi;
import com.quavovan.liaoliaobao.bean.CommonBean;
import com.quavovan.liaoliaobao.bean.appointment.DatingHopesBean;

import java.io.File;
import java.util.List;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MaterialPresenter extends BasePresenter<MaterialView> {


    /**
     * Builds the map that updateInfo sends. gender, nickname, birth_at, career_id, province_id and
     * city_id are always put, even when null. wechat, qq, the dating fields, user_regions, height,
     * weight and intro are put only when non-empty. For example, wechat "" and qq "123" yield a
     * "qq" key and no "wechat" key.
     */
    public android.support.v4.util.ArrayMap buildParams(int gender, String nickname, String birthAt,
                                     int careerId, String datingTypes, String datingHopes
            , String userRegions, Integer provinceId, Integer cityId, String wechat, String qq, String height, String weight, String intro) {
        android.support.v4.util.ArrayMap<String, Object> mValues = new android.support.v4.util.ArrayMap<>();
        // gender is stored as a String, while career_id, province_id and city_id keep their number
        // objects.
        mValues.put("gender", String.valueOf(gender));
        mValues.put("nickname", nickname);
        mValues.put("birth_at", birthAt);
        mValues.put("career_id", careerId);
        if (!TextUtils.isEmpty(wechat)) {
            mValues.put("wechat", wechat);
        }
        if (!TextUtils.isEmpty(qq)) {
            mValues.put("qq", qq);
        }
        if (!TextUtils.isEmpty(datingTypes)) {
            mValues.put("dating_types", datingTypes);
        }
        if (!TextUtils.isEmpty(datingHopes)) {
            mValues.put("dating_hopes", datingHopes);
        }
        if (!TextUtils.isEmpty(userRegions)) {
            mValues.put("user_regions", userRegions);
        }
        // These go in unconditionally, so a null provinceId or cityId becomes a null value under
        // its key.
        mValues.put("province_id", provinceId);
        mValues.put("city_id", cityId);
        if (!TextUtils.isEmpty(height)) {
            mValues.put("height", height);
        }
        if (!TextUtils.isEmpty(weight)) {
            mValues.put("weight", weight);
        }
        if (!TextUtils.isEmpty(intro)) {
            mValues.put("intro", intro);
        }
        return mValues;
    }


    //判断
    public boolean validateInput(String nickName, int careerId, String birthAt, String dating_types,
                   String dating_hopes, String user_regions, Integer province_id
            , Integer city_id, String wechat, String qq) {
        // The checks run in this order and stop at the first failure, so only one hint is shown
        // per call; careerId -1 counts as no career chosen.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showLong(context.getString(R.string.material_nickName_hint));
            return false;
        } else if (careerId == -1) {
            ToastUtils.showLong(context.getString(R.string.material_job_hint));
            return false;
        } else if (TextUtils.isEmpty(birthAt)) {
            ToastUtils.showLong(context.getString(R.string.material_age_hint));
            return false;
        } else if (TextUtils.isEmpty(dating_types)) {
            ToastUtils.showLong("请选择约会节目");
            return false;
        } else if (TextUtils.isEmpty(dating_hopes)) {
            ToastUtils.showLong("请选择约会期望");
            return false;
        } else if (TextUtils.isEmpty(user_regions)) {
            ToastUtils.showLong("请选择约会范围");
            return false;
        } else if (province_id == null || city_id == null || province_id == 0 || city_id == 0) {
            ToastUtils.showLong("请选择地区");
            return false;
        } else if (TextUtils.isEmpty(wechat) && TextUtils.isEmpty(qq)) {
            ToastUtils.showLong("请填写微信或者qq");
            return false;
        }
        return true;
    }

    //更新资料
    public void updateInfo(android.support.v4.util.ArrayMap<String, Object> mValues) {
        // The response string is ignored; only success() is signalled to the view.
        ServiceManager.create(AccountApi.class)
                .updateUserInfo(mValues).compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<String>(context, true) {
            @Override
            protected void onSuccess(String data) {
                mView.success();
            }

            @Override
            protected void onSubscribed(Disposable disposable) {
                // Registers the subscription with BasePresenter so that it can be released with
                // the presenter.
                addDisposable(disposable);
            }

            @Override
            protected void onTokenInvalid() {
                mView.tokenInvalid();
            }
        });
    }

    //上传头像
    public void uploadAcatar(File file) {
        // The file is always labelled image/png, whatever its real format, and is sent as the
        // multipart part "file" under its own file name.
        RequestBody req = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), req);
        ServiceManager.create(AccountApi.class)
                .uploadAvatal(part).compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<CommonBean>(context) {
            @Override
            protected void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            protected void onSuccess(CommonBean data) {
                // The new image's address comes back as avatar_url in CommonBean and is passed to
                // the view.
                mView.avatarUrl(data.getAvatar_url());
            }

            @Override
            protected void onTokenInvalid() {
                mView.tokenInvalid();
            }
        });
    }

    //获取期望列表
    public void getDatingHopes() {
        // The server's list is handed to the view unchanged through setDatingHopes.
        ServiceManager.create(AppointmentApi.class)
                .getDatingHopesList().compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<List<DatingHopesBean>>(context) {
            @Override
            protected void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            protected void onSuccess(List<DatingHopesBean> data) {
                mView.setDatingHopes(data);
            }

            @Override
            protected void onTokenInvalid() {
                mView.tokenInvalid();
            }
        });
    }
}
