package com.jaydenxiao.common.baserx;

import com.jaydenxiao.common.basebean.BaseRespose;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {
    /**
     * Unwraps the envelope: the success code gives data (a missing data gives "" so String/Object
     * endpoints still succeed), any other code fails with the server's code and message. Requests
     * run on an IO thread, results arrive on the main thread.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseRespose<T>, T> handleFlatMap() {
        return upstream -> upstream.flatMap(r -> r.isSuccess()
                ? Observable.just(r.data != null ? r.data : (T) "")
                : Observable.<T>error(new ApiException(r.code, r.message)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
