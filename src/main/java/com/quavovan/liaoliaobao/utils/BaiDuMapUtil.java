/*
 * Runs repeated device location through one shared instance that can observe an Android lifecycle.
 * On ON_CREATE it builds and starts a LocationClient with high-accuracy, address and POI options
 * and a three-minute interval; ON_DESTROY stops it. Each fix is saved through SpUtils as latitude
 * and longitude strings, and then passed to the listener set with setListener, if there is one.
 * The setters return the instance so that calls can be chained.
 */
package com.quavovan.liaoliaobao.utils;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jaydenxiao.common.prefs.SpUtils;
import com.quavovan.liaoliaobao.app.App;

import me.jessyan.autosize.utils.LogUtils;

public class BaiDuMapUtil implements LifecycleObserver {
    private static BaiDuMapUtil instance;

    /**
     * Only one listener is held; a later setListener replaces the earlier one, and
     * MyLocationListener reads this field at each fix.
     */
    private GaoDeAMapLocationListener listener;
    private Context context;
    LocationClient locationClient;
    LocationClientOption locationOption;

    /**
     * 设置定位监听
     *
     * @param listener 定位监听
     */
    public BaiDuMapUtil setListener(GaoDeAMapLocationListener listener) {
        this.listener = listener;
        return this;
    }


    public interface GaoDeAMapLocationListener {
        void onLocationChanged(BDLocation location);
    }

    /**
     * Lazily created single instance, shared by every lifecycle that registers it.
     */
    public static synchronized BaiDuMapUtil getInstance() {
        if (instance == null) {
            instance = new BaiDuMapUtil();
        }

        return instance;
    }

    public BaiDuMapUtil setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Starts locating when the observed lifecycle is created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        Log.e("android,", "onCreate");
        this.initLocationOption();
    }

    /**
     * Each call stops the client an earlier call started, then builds and starts a new client
     * with its own listener.
     */
    public void initLocationOption() {
        if (locationClient != null) locationClient.stop();
        // The client is built on the application instance rather than on the context field.
        locationClient = new LocationClient(App.getInstance());
        this.locationOption = new LocationClientOption();

        //声明定位回调监听器
        BDLocationListener mLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(mLocationListener);

        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        locationOption.setCoorType("gcj02");//设置返回的定位结果坐标系
        locationOption.setIsNeedAddress(true);//设置需要地址信息
        locationOption.setIsNeedLocationDescribe(true);//设置需要地址描述
        locationOption.setNeedDeviceDirect(false);//设置不需要设备方向结果
        locationOption.setLocationNotify(true);
        locationOption.setIgnoreKillProcess(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIsNeedLocationPoiList(true);//设置需要POI结果
        locationOption.SetIgnoreCacheException(false);
        locationOption.setOpenGps(true);//开启Gps定位
        locationOption.setIsNeedAltitude(false);//不需要海拔信息
        locationOption.setScanSpan(1000 * 60 * 3);//连续定位请求的间隔：3分钟
        locationOption.setOpenAutoNotifyMode();//设置自动回调位置模式
        locationOption.setOpenAutoNotifyMode(1000 * 60 * 3,1,1);
        locationClient.setLocOption(locationOption);
        //启动定位
       locationClient.start();
    }


    /**
     * Does nothing, so locating goes on while the owner is stopped, until ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Locating ends with the lifecycle that started it.
        if (locationClient != null) locationClient.stop();
    }



    /**
     * A non-static inner class, so it can read the outer instance's listener field at each fix.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.e("定位");
            // Coordinates are stored as their decimal string form, so readers have to parse them
            // back into numbers.
            SpUtils.saveString("latitude",  location.getLatitude()+"");
            SpUtils.saveString("longitude",  location.getLongitude()+"");

            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    }
}
