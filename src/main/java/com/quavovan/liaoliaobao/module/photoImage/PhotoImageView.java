/*
 * Success callbacks the presenter makes, each carrying the index of the photo page it concerns.
 */
package com.quavovan.liaoliaobao.module.photoImage;

import com.jaydenxiao.common.base.BaseView;
import com.quavovan.liaoliaobao.bean.PayBean;

public interface PhotoImageView extends BaseView {

    void redPay(PayBean payBean, int payType);

    void mediaVieweSuccess(int position);

    void delSuccess(int position);
}
