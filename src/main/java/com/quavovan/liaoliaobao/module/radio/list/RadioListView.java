/*
 * Callbacks RadioListPresenter calls on the list screen, one per request success; the like
 * callback carries back the clicked row position.
 */
package com.quavovan.liaoliaobao.module.radio.list;

import com.jaydenxiao.common.base.BaseView;
import com.quavovan.liaoliaobao.bean.radio.RadioListBean;

import java.util.List;

public interface RadioListView extends BaseView {
    void radioInfo(List<RadioListBean> beanList);
    void likeSuccess(int position);
    void datingApplySuccess();
    void commentSuccess();

}
