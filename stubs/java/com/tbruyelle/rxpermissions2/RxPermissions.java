/* Stand-in for RxPermissions 2 (not served here): asks the activity for the permissions not yet granted,
   then emits one Permission per requested name, in order, from the platform's permission state. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            FragmentActivity host = activity != null ? activity : fragment.requireActivity();
            List<String> missing = new ArrayList<>();
            for (String name : permissions) {
                if (!granted(host, name)) missing.add(name);
            }
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(host, missing.toArray(new String[0]), REQUEST_CODE);
            }
            // This stub reads each result right after sending the request, before the user answers
            // the dialog, so a name asked for just now comes back not granted; RxPermissions waits
            // for the answer.
            List<Permission> results = new ArrayList<>();
            for (String name : permissions) {
                boolean ok = granted(host, name);
                results.add(new Permission(name, ok, !ok && ActivityCompat.shouldShowRequestPermissionRationale(host, name)));
            }
            return Observable.fromIterable(results);
        });
    }

    private static boolean granted(FragmentActivity host, String name) {
        return ContextCompat.checkSelfPermission(host, name) == PackageManager.PERMISSION_GRANTED;
    }
}
