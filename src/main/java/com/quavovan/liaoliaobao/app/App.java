/*
 * Application class that sets up the app's shared services once, when the process starts: the chat
 * UI and its profile lookup, the local database, the image preview loader, the notification
 * channel, the Baidu location client and the push service. The location client sends every fix to
 * LocationUpdater, but only after startLocation has been called. startLocation and stopLocation
 * only work after onCreate has created that client. Other classes reach this object through
 * getInstance. The chat profile provider fills in avatars and nicknames from the ChatUser rows
 * stored in the local database.
 */
package com.quavovan.liaoliaobao.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.util.NetUtils;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.previewlibrary.ZoomMediaLoader;
import com.quavovan.liaoliaobao.bean.lite.ChatUser;
import com.quavovan.liaoliaobao.receiver.ChatMessageListener;
import com.quavovan.liaoliaobao.utils.AssetsUtils;
import com.quavovan.liaoliaobao.utils.LinNotify;

import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

import org.litepal.LitePal;

public class App extends BaseApplication {

    private static App instance;

    private static   LocationClient  locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before any init call, so getInstance returns this object to any code
        // that runs later, including LocationUpdater's upload.
        instance  =  this;
        initEaseUI();
        AssetsUtils.getInstance().init();
        // The database is set up after the chat UI, which only works because the profile provider
        // queries it lazily on each lookup and not during init.
        LitePal.initialize(this);
        ZoomMediaLoader.getInstance().init(new PreviewImageLoader());
        LinNotify.setNotificationChannel(this);
        initLocation();
        //JPush 推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);



    }


    private void initLocation(){
        SDKInitializer.initialize(this);
        // The client is stored in a static field, so startLocation and stopLocation throw
        // NullPointerException if they are called before onCreate has run this method.
        locationClient  =  new LocationClient(this);
        locationClient.registerLocationListener(new LocationUpdater());
        LocationClientOption  option  =  new LocationClientOption();
        option.setOpenGps(true);
        // The client asks for bd09ll coordinates, a fix every 8000 ms, GPS enabled and address
        // details; each fix goes to LocationUpdater.onReceiveLocation.
        option.setCoorType("bd09ll");
        option.setScanSpan(8000);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
    }

    public static  void  startLocation(){
             locationClient.start();
    }

    public static  void stopLocation(){
             locationClient.stop();
    }




    private void initEaseUI(){
        EaseUI.getInstance().init(this, null,new ChatMessageListener());
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String userName) {
                LogUtils.e("userName--->"+userName);
                if (!TextUtils.isEmpty(userName)){
                    // Each lookup loads every stored ChatUser and scans the list in order, and the
                    // first row whose id matches wins.
                    List<ChatUser> chatUserList = LitePal.findAll(ChatUser.class);
                    if (chatUserList != null && chatUserList.size() > 0){
                        for (ChatUser chatUser : chatUserList){
                            // The user name must be a decimal integer string; a non-numeric name
                            // makes parseInt throw NumberFormatException out of getUser.
                            if (chatUser.getUserId() == Integer.parseInt(userName)){
                                EaseUser    easeUser  =  new EaseUser(userName);
                                easeUser.setAvatar(chatUser.getAvatar());
                                easeUser.setNickname(chatUser.getNickName());
                                return easeUser;
                            }
                        }
                    }
                }
                // Empty names, an empty table and names with no matching row all get a bare
                // EaseUser with only the name set.
                return new EaseUser(userName);
            }
        });

    }


    /**
     * Sorts disconnects into account-level causes (account removed, or logged in on another
     * device) and other causes, then splits the other causes by whether the network is available.
     */
    private class ConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }
        @Override
        public void onDisconnected(int error) {
            if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE) {

            } else {
                if (NetUtils.hasNetwork(instance)) {

                }else {

                }
            }
        }
    }

    /**
     * Returns the name of the running process with the given pid, or "" if none matches. It also
     * returns "" when getApplicationInfo throws, which happens when the process name is not an
     * installed package name.
     */
    private String getProcessName(int pid) {
        String processName = "";
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                CharSequence c = null;
                try {
                    final PackageManager packageManager = getPackageManager();
                    final int NAME_FLAGS = PackageManager.GET_META_DATA;
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(process.processName, NAME_FLAGS);
                    c = packageManager.getApplicationLabel(applicationInfo);
                    processName = process.processName;
                } catch (Exception ignored) {
                }
            }
        }
        return processName;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }


}
