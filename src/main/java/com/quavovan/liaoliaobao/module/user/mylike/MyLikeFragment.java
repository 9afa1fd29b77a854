/*
 * Hosts the "我喜欢的" screen and decides which coordinates the liked-users list is loaded with. On
 * view setup it asks for location, storage and camera permissions. A grant starts Baidu location
 * updates, and every reported location replaces the child list in myLike_frameLayout with a new
 * MyLikeListFragment carrying that longitude and latitude. The rationale and other permission
 * outcomes load the list straight away, using the last stored location or empty strings when none
 * has arrived. Construction is routed through the FragmentInjection aspect by way of a closure.
 */
package com.quavovan.liaoliaobao.module.user.mylike;

import android.Manifest;

import com.baidu.location.BDLocation;
import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.module.lifecyclerObserver.RxPermissionsFragmentObserver;
import com.quavovan.liaoliaobao.utils.BaiDuMapUtil;
import com.quavovan.liaoliaobao.utils.FragmentUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import me.jessyan.autosize.utils.LogUtils;

/**
 * 我喜欢的
 */
public class MyLikeFragment extends BaseRiggerFragment implements RxPermissionsFragmentObserver.PermissionCallback {
    private static JoinPoint.StaticPart constructorStaticPart = null;

    static {
        // The constructor's static join point part is built once when the class loads, before any
        // constructor can run.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("MyLikeFragment.java", MyLikeFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.mylike.MyLikeFragment", "", "", ""), 19);
    }

    // Construction is routed through the Rigger aspect
    public MyLikeFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            // The fragment and its join point travel in the state array; the aspect runs the
            // closure, which calls the empty onConstructed.
            aspect.constructProcess(new MyLikeFragmentConstructorClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whether checked or unchecked, the throwable leaves the constructor unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void initView() {
        initToolbar("我喜欢的", true, false, null);
        permissionObserver = new RxPermissionsFragmentObserver(this);
        getLifecycle().addObserver(permissionObserver);
        // The callback is set before the request is issued so results reach granted,
        // shouldShowRequestPermissionRationale or other.
        permissionObserver.setCallBack(this);
        permissionObserver.requestPermissions(0, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mylike;
    }

    @Override
    public void tokenInvalidRefresh() {
    }

    BaiDuMapUtil mapUtil;


    public void initLocation() {
        // The null check makes the listener and the lifecycle observer register only once, even if
        // permission is granted again.
        if (mapUtil == null) {
            mapUtil = BaiDuMapUtil.getInstance();
            mapUtil.setContext(activity).setListener(new BaiDuMapUtil.GaoDeAMapLocationListener() {
                @Override
                public void onLocationChanged(BDLocation location) {
                    MyLikeFragment.this.location = location;
                    LogUtils.e("获取纬度-->" + location.getLatitude() + "经度" + location.getLongitude());
                    // Each update swaps in a fresh list fragment, so the list reloads whenever the
                    // location changes.
                    FragmentUtil.replaceFragment(getChildFragmentManager(), R.id.myLike_frameLayout, MyLikeListFragment.newInstance(location.getLongitude() + "",location.getLatitude()+""));
                }
            });
            getLifecycle().addObserver(mapUtil);
        }
    }

    @Override
    public void granted(int requestCode) {
        initLocation();
    }

    RxPermissionsFragmentObserver permissionObserver;

    @Override
    public void shouldShowRequestPermissionRationale() {
        FragmentUtil.replaceFragment(getChildFragmentManager(), R.id.myLike_frameLayout, MyLikeListFragment.newInstance(location == null ? "" : location.getLongitude() + "",location == null ? "" : location.getLatitude()+""));
    }

    BDLocation location;

    @Override
    public void other() {
        FragmentUtil.replaceFragment(getChildFragmentManager(), R.id.myLike_frameLayout, MyLikeListFragment.newInstance(location == null ? "" : location.getLongitude() + "",location == null ? "" : location.getLatitude()+""));
    }

    // Constructor body run by the aspect
    static final void onConstructed(MyLikeFragment fragment, JoinPoint joinPoint) {
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is and the method never
        // returns normally.
        throw (T) thrown;
    }
}
