/*
 * Empty interface extending BaseView; it adds no methods of its own.
 */
package com.quavovan.liaoliaobao.module.index;

import com.jaydenxiao.common.base.BaseView;

public interface SplashView extends BaseView {
}
