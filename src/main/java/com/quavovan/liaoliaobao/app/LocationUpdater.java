/*
 * Location listener that handles each fix from the Baidu client. It stores latitude and longitude
 * as strings in preferences. On the first fix while the isSplash flag is set, it routes the user
 * to the login or main screen and closes the splash fragment. When an access token is present, it
 * sends the stored coordinates to the server. Every exception in the handler is caught and
 * printed, so a failure at any step skips the rest of that fix, including the upload.
 */
package com.quavovan.liaoliaobao.app;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.hyphenate.chat.EMClient;
import com.jaydenxiao.common.token.TokenStore;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.manager.ServiceManager;
import com.jaydenxiao.common.prefs.SpUtils;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.user.LoginBean;
import com.quavovan.liaoliaobao.bean.user.UserBean;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.module.index.MainActivity;
import com.quavovan.liaoliaobao.module.index.SplashFragment;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;

import io.reactivex.disposables.Disposable;
import me.jessyan.autosize.utils.LogUtils;

public class LocationUpdater  implements BDLocationListener {

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {

        try{
            LogUtils.e("定位"+bdLocation.getLatitude()+"/"+bdLocation.getLongitude());

            SpUtils.saveString("latitude",""+bdLocation.getLatitude());
            SpUtils.saveString("longitude",""+bdLocation.getLongitude());

            // isSplash defaults to true and is cleared at once, so routing happens at most once
            // until something sets it back. It is cleared even when the current activity is not
            // MainActivity, and in that case no routing is done.
            boolean isSplash  =  SpUtils.getBoolean("isSplash",true);
            if (isSplash){
                SpUtils.saveBoolean("isSplash",false);
                LoginBean  loginBean  =  UserCache.getLoginBean();
                UserBean userInfo = UserCache.getUserInfo();
                // Cached user info wins, and the login bean fills in when gender is 0 or the VIP
                // end or invite code is null. A null bean throws here, and the outer catch then
                // skips the rest of the handler.
                int gender=  userInfo.getGender()==0?loginBean.getGender():userInfo.getGender();
                String  vipTime  =  userInfo.getVip_ended_at()==null?loginBean.getVip_ended_at():userInfo.getVip_ended_at();
                String code   =  userInfo.getInvite_code()==null?loginBean.getInvite_code():userInfo.getInvite_code();
                LogUtils.e("gender--"+gender);
                // Only whether a token is present is logged, never its value.
                LogUtils.e("token--"+ (TextUtils.isEmpty(TokenStore.getAccessToken()) ? "none" : "set"));
                Activity activity = AppManager.getAppManager().currentActivity();
                // Routing rules: no token, gender 0 or any unknown gender go to login. Gender 2
                // goes to main. Gender 1 goes to main only if it has an invite code or a VIP end
                // date; for example, code "" with vipTime null goes to login.
                if(activity instanceof MainActivity){
                    if (!TextUtils.isEmpty(TokenStore.getAccessToken())){
                        if (gender==0){
                            FragmentNavigator.showLoginFragment(activity);
                        }else if (gender==1){
                            if (TextUtils.isEmpty(code)&&TextUtils.isEmpty(vipTime)){
                                FragmentNavigator.showLoginFragment(activity);
                            }else {
                                // Stored conversations are loaded into the chat client's memory
                                // before the main screen opens.
                                EMClient.getInstance().chatManager().loadAllConversations();
                                FragmentNavigator.showMainFragment(activity);
                            }
                        }else if (gender==2){
                            EMClient.getInstance().chatManager().loadAllConversations();
                            FragmentNavigator.showMainFragment(activity);
                        }else {
                            FragmentNavigator.showLoginFragment(activity);
                        }
                    }else {
                        FragmentNavigator.showLoginFragment(activity);
                    }
                    // The splash fragment is closed only after the next screen has been shown, and
                    // only if it is still found by its class-name tag.
                    Fragment  fragment   =   Rigger.getRigger(activity).findFragmentByTag(SplashFragment.class.getName());
                    if (fragment!=null){
                        Rigger.getRigger(activity).close(fragment);
                    }
                }

            }

            //更新经纬度
            if (!TextUtils.isEmpty(TokenStore.getAccessToken())){
                // Longitude is sent first, then latitude, both read back from preferences with "0"
                // as the default. This repeats on every fix while a token exists.
                ServiceManager.create(AccountApi.class)
                        .updateLngAndLat(SpUtils.getString("longitude","0"),
                                SpUtils.getString("latitude","0"))
                        .compose(RxSchedulers.io_main())
                        .compose(RxHelper.handleFlatMap())
                        .subscribe(new ApiSubscriber<String>(App.getInstance(),false) {
                            @Override
                            protected void onSubscribed(Disposable d) {

                            }

                            @Override
                            protected void onFinish() {

                            }

                            @Override
                            protected void onSuccess(String data) {
                                LogUtils.e("定位更新");
                            }
                        });
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
