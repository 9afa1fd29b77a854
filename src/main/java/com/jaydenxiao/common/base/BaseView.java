package com.jaydenxiao.common.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * What every screen offers its presenter: a lifecycle binding for requests and the token-invalid route.
 */
public interface BaseView {
    <T> LifecycleTransformer<T> bindToLife();

    void tokenInvalid();
}
