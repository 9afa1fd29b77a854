/*
 * Runs the phone-and-password login screen. When its view is built, it wipes stored preferences
 * and asks for location, storage and camera permissions. A submit click checks both fields before
 * LoginPresenter sends the request. The presenter answers through success, which stores the login
 * and token data, posts a LoginEvent, signs in through EaseUIUtils and picks the next screen from
 * gender, invite code and VIP end date. Construction passes through the FragmentInjection aspect,
 * which gets the static join-point part built at class load, combined with each new instance
 * inside a LoginFragmentClosure. A second back press within two seconds closes each listed
 * fragment and exits the app.
 */
package com.quavovan.liaoliaobao.module.user.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.basebean.LoginEvent;
import com.jaydenxiao.common.prefs.SpUtils;
import com.jaydenxiao.common.token.TokenStore;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.user.LoginBean;
import com.quavovan.liaoliaobao.bean.user.UserBean;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.module.lifecyclerObserver.RxPermissionsFragmentObserver;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;
import com.quavovan.liaoliaobao.utils.EaseUIUtils;
import com.quavovan.liaoliaobao.utils.RegexUtil;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <pre>
 *     desc   : 登录界面
 * </pre>
 */
public class LoginFragment extends BaseRiggerFragment<LoginView, LoginPresenter> implements RxPermissionsFragmentObserver.PermissionCallback, LoginView {

    /**
     * Set once by the static initializer. Every constructor builds its join point from it, so it
     * must exist before the first instance is made.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;

    /**
     * These eight view fields are assigned and later nulled by LoginFragment_ViewBinding. They
     * stay package-private because that class writes them directly.
     */
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_wb)
    ImageView ivWb;
    private RxPermissionsFragmentObserver permissionObserver;
    /**
     * Starts at 0, so the first press always lands in the toast branch, since the current time
     * minus 0 is far above 2000.
     */
    private long lastBackPressTime;

    static {
        initJoinPointStaticPart();
    }

    /**
     * Describes constructor execution of this class with a Factory tied to LoginFragment. makeJP
     * in the constructor needs this description.
     */
    private static void initJoinPointStaticPart() {
        Factory factory;
        constructorStaticPart = (factory = new Factory("LoginFragment.java", LoginFragment.class))
                .makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.login.LoginFragment", "", "", ""), 50);
    }

    // Constructor execution is routed through the Fragment Rigger aspect.
    public LoginFragment() {
        try {
            // The new fragment is passed as both the executing object and the target of the join
            // point.
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            // The order must match the casts in LoginFragmentClosure.run: index 0 is the fragment
            // and index 1 is the join point.
            Object[] state = {this, joinPoint};
            aspect.constructProcess(new LoginFragmentClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any Throwable from the advice, checked or not, leave the constructor unchanged
            // instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Returns true to consume a press and false once the app is exiting. For example, a press at
     * 10000 ms shows the toast and stores 10000. A press at 11500 ms gives 1500, which is not
     * above 2000, so the app exits. A press at 12500 ms would instead give 2500, so the toast
     * shows again and 12500 is stored. A gap of exactly 2000 exits.
     */
    public boolean onRiggerBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
            return true;
        } else {
            try {
                // Assumes the host is a FragmentActivity. If that cast or any close fails, the
                // error is only printed, and AppExit below still runs.
                List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
                if (fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        Rigger.getRigger(fragment).close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppManager.getAppManager().AppExit(activity, true);
            return false;
        }
    }

    // Body of the woven constructor, invoked by LoginFragmentClosure.
    static final void runConstructor(LoginFragment fragment, JoinPoint joinPoint) {}

    @Override
    protected int getLayoutId() {
        // The fragment inflates the layout resource named activity_login.
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // All stored preferences are cleared each time the view is built, so the longitude and
        // latitude read on submit fall back to "0" until stored again. The launch route stays done,
        // or the next fix would show login over the screens opened from here.
        SpUtils.clear();
        SpUtils.saveBoolean("isSplash", false);
        // The observer is tied to this fragment's lifecycle and given its callback before the
        // request, so results for request code 0 reach granted,
        // shouldShowRequestPermissionRationale or other below.
        permissionObserver = new RxPermissionsFragmentObserver(this);
        getLifecycle().addObserver(permissionObserver);
        permissionObserver.setCallBack(this);
        permissionObserver.requestPermissions(0, "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");


    }

    @OnClick({R.id.tv_commit, R.id.tv_register, R.id.tv_forget, R.id.iv_wx, R.id.iv_qq, R.id.iv_wb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Only input that passes every check reaches the presenter. The reply comes back
                // later through success.
                if (validateInput(etLoginAccount.getText().toString(), etLoginPwd.getText().toString())) {
                    presenter.login(etLoginAccount.getText().toString(), etLoginPwd.getText().toString(), SpUtils.getString("longitude", "0"), SpUtils.getString("latitude", "0"));
                }
                break;
            case R.id.tv_register:
                FragmentNavigator.showRegisterFragment(activity);
                break;
            case R.id.tv_forget:
                FragmentNavigator.showForgetPwdFragment(activity);
                break;
            case R.id.iv_wx:
                break;
            case R.id.iv_qq:
                break;
            case R.id.iv_wb:
                break;
        }
    }

    /**
     * Checks run in a fixed order: empty account, empty password, mobile format, password format.
     * The first failure shows its message as a long toast and returns false. For example, an empty
     * account with a bad password shows only the account hint.
     */
    private boolean validateInput(String account, String pwd) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showLong(getString(R.string.login_hint_account));
            return false;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showLong(getString(R.string.login_hint_pwd));
            return false;
        }
        if (!RegexUtil.isMobile(account)) {
            ToastUtils.showLong(getString(R.string.code_correct_phone_hint));
            return false;
        }
        if (!RegexUtil.isPassword(pwd)) {
            ToastUtils.showLong(getString(R.string.login_pwd_correct));
            return false;
        }
        return true;
    }

    @Override
    public void granted(int requestCode) {

    }

    @Override
    public void shouldShowRequestPermissionRationale() {

    }

    @Override
    public void other() {

    }

    @Override
    public void success(LoginBean loginBean) {
        // The full login result is cached first. The UserBean then copies only gender, VIP end
        // date and invite code from it.
        UserCache.saveLoginBean(loginBean);
        UserBean userBean = new UserBean();
        userBean.setGender(loginBean.getGender());
        userBean.setVip_ended_at(loginBean.getVip_ended_at());
        userBean.setInvite_code(loginBean.getInvite_code());
        userBean.setInvite_code(loginBean.getInvite_code());
        UserCache.saveUserInfo(userBean);
        // Token type and access token are stored before the LoginEvent is posted and before any
        // navigation.
        TokenStore.putTokenType(loginBean.getToken_type());
        TokenStore.putAccessToken(loginBean.getAccess_token());
        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent());//发送登录成功的消息
        // String.valueOf turns the chat id into the text form the login call takes.
        EaseUIUtils.login(String.valueOf(loginBean.getEasemob_id()),loginBean.getEasemob_password());
        // Gender 0 opens gender selection. Gender 1 with both invite code and VIP end empty opens
        // the code screen. Anything else opens the main screen. For example, gender 1 with an
        // empty invite code but a VIP end date goes to main. Only the main branch closes this
        // fragment.
        if (loginBean.getGender() == 0) {
            FragmentNavigator.showSelectGenderFragment(activity);
        } else if (loginBean.getGender() == 1
                && TextUtils.isEmpty(loginBean.getInvite_code())
                && TextUtils.isEmpty(loginBean.getVip_ended_at())) {
            FragmentNavigator.showCodeFragment(activity);
        } else {
            FragmentNavigator.showMainFragment(activity);
            Rigger.getRigger(this).close();
        }
    }

    @Override
    public void tokenInvalidRefresh() {

    }

    /**
     * T is inferred as an unchecked type at the call site, so javac accepts rethrowing any
     * Throwable as is. It never returns normally. The RuntimeException return type only lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
