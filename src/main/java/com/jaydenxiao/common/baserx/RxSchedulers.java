/*
 * Subscribes upstream on an IO thread and delivers on the Android main thread. This is the same
 * scheduling RxHelper.handleFlatMap applies, but it leaves the response unwrapped.
 */
package com.jaydenxiao.common.baserx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {
    public static <T> ObservableTransformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
