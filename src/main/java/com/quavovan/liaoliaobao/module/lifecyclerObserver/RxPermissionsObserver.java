/*
 * Activity-scoped twin of the fragment permission observer: it builds RxPermissions from a
 * FragmentActivity and otherwise follows the same flow. The RxPermissions instance is made on
 * ON_CREATE if the observer is registered, or lazily by the first requestPermissions call.
 * requestEach yields one result per permission name. Each result goes to granted(requestCode),
 * shouldShowRequestPermissionRationale() or other() on the callback when one is set. Both denied
 * branches also show a long toast asking the user to enable the permission in settings.
 */
package com.quavovan.liaoliaobao.module.lifecyclerObserver;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.jaydenxiao.common.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class RxPermissionsObserver implements LifecycleObserver {
    private FragmentActivity activity;
    private RxPermissions rxPermissions;
    private PermissionCallback callback;

    /**
     * Null is allowed; results then only log and, for denials, show the toast.
     */
    public void setCallBack(PermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * Denial methods carry no request code, so only granted can tell concurrent requests apart.
     */
    public interface PermissionCallback {
        void shouldShowRequestPermissionRationale();

        void granted(int requestCode);

        void other();
    }

    public RxPermissionsObserver(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Only fires when added to the activity's Lifecycle; the null check avoids replacing an
     * instance made earlier by requestPermissions.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        Log.e("android,", "onCreate");
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(activity);
        }
    }

    /**
     * Each permission name triggers its own callback: requesting three permissions where one is
     * denied permanently gives two granted calls and one other call.
     */
    public void requestPermissions(final int requestCode, String... permissions) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(activity);
        }
        rxPermissions.requestEach(permissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            Log.d("", permission.name + " is granted.");
                            if (callback != null) {
                                callback.granted(requestCode);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            Log.d("", permission.name + " is denied. More info should be provided.");
                            // Denied, but asking again would still show the system dialog.
                            if (callback != null) {
                                callback.shouldShowRequestPermissionRationale();
                            }
                            ToastUtils.showLong("由于您拒绝了权限，可能为你接下的操作造成影响,请前往设置开启权限");

                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            Log.d("", permission.name + " is denied.");
                            // Denied without the rationale flag, so the system will not ask again
                            // and settings is the only way back.
                            if (callback != null) {
                                callback.other();
                            }
                            ToastUtils.showLong("由于您拒绝了权限，可能为你接下的操作造成影响,请前往设置开启权限");
                        }
                    }
                });
    }
}
