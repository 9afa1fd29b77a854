/*
 * Callbacks that MyRadioPresenter uses to hand the own broadcast, its comment list and delete
 * results back to the screen.
 */
package com.quavovan.liaoliaobao.module.user.my_radio;

import com.jaydenxiao.common.base.BaseView;
import com.quavovan.liaoliaobao.bean.radio.CommentBean;
import com.quavovan.liaoliaobao.bean.radio.RadioListBean;

import java.util.List;

public interface MyRadioView extends BaseView {
    void showRadio(RadioListBean o);

    void showCommentList(List<CommentBean> o);

    void delRadioSuccess();

    void delCommentSuccess(int position);

    void notDate();
}
