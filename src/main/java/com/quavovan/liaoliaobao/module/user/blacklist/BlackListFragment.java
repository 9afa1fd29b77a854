/*
 * Hosts the blacklist page and decides which coordinates it loads with. initView asks for
 * location, storage and camera permissions through a lifecycle-bound observer. On a grant,
 * initLocation starts the location utility, and each location fix swaps in a new
 * BlackListPageFragment with those coordinates. A rationale or other result loads the page once
 * with "0" for both values.
 */
package com.quavovan.liaoliaobao.module.user.blacklist;

import android.Manifest;

import com.baidu.location.BDLocation;
import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.module.lifecyclerObserver.RxPermissionsFragmentObserver;
import com.quavovan.liaoliaobao.utils.BaiDuMapUtil;
import com.quavovan.liaoliaobao.utils.FragmentUtil;

import me.jessyan.autosize.utils.LogUtils;

public class BlackListFragment extends BaseRiggerFragment implements RxPermissionsFragmentObserver.PermissionCallback {

    private RxPermissionsFragmentObserver permissionObserver;
    BaiDuMapUtil mapUtil;
    BDLocation location;


    @Override
    protected void initView() {
        initToolbar("黑名单", true, false, null);
        permissionObserver = new RxPermissionsFragmentObserver(this);
        getLifecycle().addObserver(permissionObserver);
        permissionObserver.setCallBack(this);
        // Request code 0 comes back in granted, which ignores it and only starts location.
        permissionObserver.requestPermissions(0, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    }

    public void initLocation() {
        // The null check registers the listener and lifecycle observer only once, even if granted
        // runs again.
        if (mapUtil == null) {
            LogUtils.e("定位---》");
            mapUtil = BaiDuMapUtil.getInstance();
            mapUtil.setContext(activity).setListener(new BaiDuMapUtil.GaoDeAMapLocationListener() {
                @Override
                public void onLocationChanged(BDLocation loc) {
                    location = loc;
                    LogUtils.e("获取纬度-->" + loc.getLatitude() + "经度" + loc.getLongitude());
                    // Every location update replaces the child page with a new one, which reloads
                    // the list. Longitude goes first to match newInstance(lng, lat).
                    FragmentUtil.replaceFragment(getChildFragmentManager(), R.id.fragment_black_list, BlackListPageFragment.newInstance(location.getLongitude() + "", location.getLatitude() + ""));

                }
            });
            // Lets the location utility receive this fragment's lifecycle events.
            getLifecycle().addObserver(mapUtil);

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_black_list;
    }

    @Override
    public void tokenInvalidRefresh() {

    }


    @Override
    public void granted(int requestCode) {
        initLocation();
    }

    @Override
    public void shouldShowRequestPermissionRationale() {
        // Without location permission the list is still shown, with both coordinates sent as the
        // string 0.
        FragmentUtil.replaceFragment(getChildFragmentManager(), R.id.fragment_black_list, BlackListPageFragment.newInstance("0", "0"));
    }

    @Override
    public void other() {

        FragmentUtil.replaceFragment(getChildFragmentManager(), R.id.fragment_black_list, BlackListPageFragment.newInstance("0", "0"));
    }
}
