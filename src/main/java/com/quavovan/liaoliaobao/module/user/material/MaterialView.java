/*
 * Callbacks MaterialPresenter uses to return the avatar URL, signal that the profile was saved,
 * and deliver the dating-hope list.
 */
package com.quavovan.liaoliaobao.module.user.material;

import com.jaydenxiao.common.base.BaseView;
import com.quavovan.liaoliaobao.bean.appointment.DatingHopesBean;

import java.util.List;

public interface MaterialView extends BaseView {

    void avatarUrl(String url);

    void success();

    void setDatingHopes(List<DatingHopesBean> list);


}
