package com.quavovan.liaoliaobao.module.index;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.user.UserBean;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.module.home.HomeFragment;
import com.quavovan.liaoliaobao.module.message.MessageFragment;
import com.quavovan.liaoliaobao.module.radio.RadioFragment;
import com.quavovan.liaoliaobao.module.user.UserFragment;

/**
 * Main screen: home, radio, message and user tabs. The tabs live in the activity's fragment
 * manager (ChatMessageListener looks for MessageFragment there), shown in this view's container.
 * The signed-in user's profile is cached first: the home tab reads its gender, a chat its nickname.
 */
public class MainFragment extends BaseRiggerFragment {
    RadioGroup rgMainTab;
    private final Fragment[] tabs = {new HomeFragment(), new RadioFragment(), new MessageFragment(), new UserFragment()};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView() {
        rgMainTab = rootView.findViewById(R.id.rg_main_tab);
        rgMainTab.setOnCheckedChangeListener((group, checkedId) -> Rigger.getRigger(activity)
                .showFragment(tabs[group.indexOfChild(group.findViewById(checkedId))], R.id.main_tab_container, false));
        ServiceManager.create(AccountApi.class).getUserInfo()
                .compose(bindToLife())
                .compose(RxHelper.<UserBean>handleFlatMap())
                .subscribe(new ApiSubscriber<UserBean>(activity) {
                    @Override
                    protected void onSuccess(UserBean userBean) {
                        UserCache.saveUserInfo(userBean);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        tokenInvalid();
                    }

                    @Override
                    protected void onFinish() {
                        // the end bindToLife() brings when the view goes has no screen to show
                        if (getView() != null) rgMainTab.check(R.id.rb_main_home);
                    }
                });
    }

    @Override
    public void tokenInvalidRefresh() {
    }
}
