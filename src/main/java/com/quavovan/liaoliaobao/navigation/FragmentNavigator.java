/*
 * Opens app screens from any Activity. Most methods build a new fragment, optionally pack
 * arguments into a Bundle under fixed keys, and pass both to startFragment. startFragment either
 * shows an already added fragment of the same class or starts the new one through the activity's
 * Rigger. showSearchFragment starts its fragment directly, and showChatActivity launches a
 * separate activity with an Intent instead.
 */
package com.quavovan.liaoliaobao.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jaydenxiao.common.config.BaseUrlConfig;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.quavovan.liaoliaobao.bean.radio.RadioPublishBean;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.module.home.detail.UserInfoDetailFragment;
import com.quavovan.liaoliaobao.module.home.search.SearchFragment;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.index.SplashFragment;
import com.quavovan.liaoliaobao.module.message.chat.ChatActivity;
import com.quavovan.liaoliaobao.module.message.system.list.MessageListContentFramgent;
import com.quavovan.liaoliaobao.module.radio.detail.RadioDetailFragment;
import com.quavovan.liaoliaobao.module.radio.publish.RadioPublishFragment;
import com.quavovan.liaoliaobao.module.user.auth.AuthApplyFragment;
import com.quavovan.liaoliaobao.module.user.auth.AuthApplySuccessFragment;
import com.quavovan.liaoliaobao.module.user.auth.AuthIDFragment;
import com.quavovan.liaoliaobao.module.user.blacklist.BlackListFragment;
import com.quavovan.liaoliaobao.module.user.customer.CustomerFragment;
import com.quavovan.liaoliaobao.module.user.forgetPwd.ForgetPwdFragment;
import com.quavovan.liaoliaobao.module.user.login.LoginFragment;
import com.quavovan.liaoliaobao.module.user.material.MaterialFragment;
import com.quavovan.liaoliaobao.module.user.member.MemberFragment;
import com.quavovan.liaoliaobao.module.user.member.PayStatusFragment;
import com.quavovan.liaoliaobao.module.user.my_radio.MyRadioFragment;
import com.quavovan.liaoliaobao.module.user.my_radio.registerRadio.MyRadioRegisterListFragment;
import com.quavovan.liaoliaobao.module.user.mylike.MyLikeFragment;
import com.quavovan.liaoliaobao.module.user.privacy.PrivacySettingFragment;
import com.quavovan.liaoliaobao.module.user.register.RegisterFragment;
import com.quavovan.liaoliaobao.module.user.register.code.CodeFragment;
import com.quavovan.liaoliaobao.module.user.register.getCode.GetCodeFragment;
import com.quavovan.liaoliaobao.module.user.register.protocol.ProtocolFragment;
import com.quavovan.liaoliaobao.module.user.register.selectgender.SelectGenderFragment;
import com.quavovan.liaoliaobao.module.user.setting.SettingFragment;
import com.quavovan.liaoliaobao.module.user.setting.push_message.PushMessageFragment;
import com.quavovan.liaoliaobao.module.user.setting.update_pwd.UpdatePwdFragment;
import com.quavovan.liaoliaobao.module.user.wallet.WalletFragment;

public class FragmentNavigator {

    public static void showMainFragment(Activity activity) {
        // The bundle is null, so if a MainFragment is already added, that one is shown and the new
        // instance is dropped. The same holds for every method here that passes null.
        startFragment(activity, new MainFragment(), null);
    }

    public static void showSplashFragment(Activity activity) {
        startFragment(activity, new SplashFragment(), null);
    }

    public static void showLoginFragment(Activity activity) {
        startFragment(activity, new LoginFragment(), null);
    }

    public static void showRegisterFragment(Activity activity) {
        startFragment(activity, new RegisterFragment(), null);
    }

    public static void showForgetPwdFragment(Activity activity) {
        startFragment(activity, new ForgetPwdFragment(), null);
    }

    public static void showSelectGenderFragment(Activity activity) {
        startFragment(activity, new SelectGenderFragment(), null);
    }

    public static void showCodeFragment(Activity activity) {
        startFragment(activity, new CodeFragment(), null);
    }


    /**
     * Opens MaterialFragment, passing the chosen gender under "gender".
     */
    public static void showMaterialFragment(Activity activity, int gender) {
        MaterialFragment materialFragment = new MaterialFragment();
        Bundle bundle = new Bundle();
        // A non-null bundle always makes startFragment start this new instance, even if a
        // MaterialFragment is already added. The same applies to each method here that builds its
        // own Bundle.
        bundle.putInt("gender", gender);
        startFragment(activity, materialFragment, bundle);
    }

    public static void showMemberFragment(Activity activity, String vip_ended_at) {
        MemberFragment memberFragment = new MemberFragment();
        Bundle bundle = new Bundle();
        // The key under which each value is stored is the name the target fragment must use to
        // read it back from its arguments.
        bundle.putString("vip_ended_at", vip_ended_at);
        startFragment(activity, memberFragment, bundle);
    }

    public static void showPayStatusFragment(Activity activity, boolean status) {
        PayStatusFragment payStatusFragment = new PayStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("status", status);
        startFragment(activity, payStatusFragment, bundle);
    }

    public static void showSearchFragment(Activity activity, int gender, String lng, String lat) {
        // This bypasses startFragment, so a new SearchFragment is always started and any existing
        // one is never reused. newInstance builds its arguments.
        Rigger.getRigger(activity).startFragment(SearchFragment.newInstance(gender, lng, lat));
    }

    public static void showChatActivity(Activity activity, String userId) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("userId", userId);
        // The current user's profile is sent along with the chat partner's id, so
        // UserCache.getUserInfo() must be non-null here. The avatar path becomes a full address by
        // prefixing BaseUrlConfig.ossBaseUrl to it.
        intent.putExtra("nickName", UserCache.getUserInfo().getNickname());
        intent.putExtra("avatar", BaseUrlConfig.ossBaseUrl + UserCache.getUserInfo().getAvatar());
        activity.startActivity(intent);
    }

    public static void showRadioPublishFragment(Activity activity, RadioPublishBean radioPublishBean) {
        RadioPublishFragment radioPublishFragment = new RadioPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("radioPublishBean", radioPublishBean);
        startFragment(activity, radioPublishFragment, bundle);
    }


    public static void showUserInfoDetailFragment(Activity activity, Integer friendId) {
        UserInfoDetailFragment userInfoDetailFragment = new UserInfoDetailFragment();
        Bundle bundle = new Bundle();
        // putInt unboxes the Integer, so a null friendId throws NullPointerException here.
        bundle.putInt("friendId", friendId);
        startFragment(activity, userInfoDetailFragment, bundle);
    }

    public static void showRadioDetailFragment(Activity activity, Integer broadCaseId) {
        RadioDetailFragment radioDetailFragment = new RadioDetailFragment();
        Bundle broadCaseBundle = new Bundle();
        // As with friendId, a null broadCaseId throws NullPointerException when unboxed by putInt.
        broadCaseBundle.putInt("broadCaseId", broadCaseId);
        startFragment(activity, radioDetailFragment, broadCaseBundle);
    }

    public static void showMessageListContentFragment(Activity activity, Bundle bundle) {
        // The caller's bundle decides reuse. A null bundle shows an existing
        // MessageListContentFramgent if one is added; a non-null bundle always starts the new one
        // with those arguments.
        startFragment(activity, new MessageListContentFramgent(), bundle);
    }


    public static void showAuthIDFragment(Activity activity) {
        startFragment(activity, new AuthIDFragment(), null);
    }


    public static void showAuthApplyFragment(Activity activity) {
        startFragment(activity, new AuthApplyFragment(), null);
    }

    public static void showAuthApplySuccessFragment(Activity activity) {
        startFragment(activity, new AuthApplySuccessFragment(), null);
    }

    public static void showMyRadioRegisterListFragment(Activity activity) {
        startFragment(activity, new MyRadioRegisterListFragment(), null);
    }

    public static void showGetCodeFragment(Activity activity) {
        startFragment(activity, new GetCodeFragment(), null);
    }

    public static void showCustomerFragment(Activity activity) {
        startFragment(activity, new CustomerFragment(), null);
    }


    public static void showPushMessageFragment(Activity activity) {
        startFragment(activity, new PushMessageFragment(), null);
    }

    public static void showUpdatePwdFragment(Activity activity) {
        startFragment(activity, new UpdatePwdFragment(), null);
    }

    public static void showWalletFragment(Activity activity) {
        startFragment(activity, new WalletFragment(), null);
    }

    public static void showPrivacySettingFragment(Activity activity) {
        startFragment(activity, new PrivacySettingFragment(), null);
    }

    public static void showMyRadioFragment(Activity activity) {
        startFragment(activity, new MyRadioFragment(), null);
    }

    public static void showMyLikeFragment(Activity activity) {
        startFragment(activity, new MyLikeFragment(), null);
    }

    public static void showBlackListFragment(Activity activity) {
        startFragment(activity, new BlackListFragment(), null);
    }

    public static void showSettingFragment(Activity activity) {
        startFragment(activity, new SettingFragment(), null);
    }

    public static void showProtocolFragment(Activity activity,String url) {
        ProtocolFragment protocolFragment = new ProtocolFragment();
        Bundle bundle = new Bundle();
        // url is the only argument, and because the bundle is non-null, each call starts a fresh
        // ProtocolFragment.
        bundle.putString("url", url);
        startFragment(activity, protocolFragment, bundle);
    }

    /**
     * At most one fragment per class is looked up: the class name is the tag. If one is already
     * added and there are no arguments, it is shown by that tag. Otherwise the new instance, with
     * its arguments, is started in its place.
     */
    public static void startFragment(Activity activity, Fragment fragment, Bundle bundle) {
        // Example: a second showLoginFragment call finds the earlier LoginFragment and shows it,
        // and the instance made for this call is never used.
        if (bundle == null && Rigger.getRigger(activity).findFragmentByTag(fragment.getClass().getName()) != null) {
            Rigger.getRigger(activity).showFragment(fragment.getClass().getName());
        } else {
            // Arguments are attached before the fragment is handed to Rigger, because a fragment's
            // arguments are meant to be set before it is added.
            if (bundle != null)
                fragment.setArguments(bundle);
            Rigger.getRigger(activity).startFragment(fragment);
        }
    }
}
