package com.jaydenxiao.common.baserx;

import com.jaydenxiao.common.basebean.BaseRespose;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {
    /** Stands for a missing data on its way through the chain (RxJava carries no null). */
    static final Object NO_DATA = new Object();

    /**
     * Unwraps the envelope: the success code gives data (a missing data reaches
     * ApiSubscriber.onSuccess as null), any other code fails with the server's code and message.
     * Requests run on an IO thread, results arrive on the main thread.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseRespose<T>, T> handleFlatMap() {
        return upstream -> upstream.flatMap(r -> r.isSuccess()
                ? Observable.just(r.data != null ? r.data : (T) NO_DATA)
                : Observable.<T>error(new ApiException(r.code, r.message)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
