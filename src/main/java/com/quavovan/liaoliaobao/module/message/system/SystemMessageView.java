package com.quavovan.liaoliaobao.module.message.system;

import com.jaydenxiao.common.base.BaseView;
import com.quavovan.liaoliaobao.bean.message.MessageListBean;

import java.util.List;

public interface SystemMessageView extends BaseView {

    void showLatestMessage(List<MessageListBean> data, Integer type);
}
