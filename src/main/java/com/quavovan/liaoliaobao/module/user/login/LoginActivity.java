/*
 * Login screen that clears the previous session, asks for location, storage and camera
 * permissions, and starts location updates once they are granted. The latest fix is kept in a
 * field and sent with the account and password when the commit button is tapped, after local
 * validation passes. On success the returned LoginBean and tokens are stored, a follow-up screen
 * may be opened based on gender, invite code and VIP end date, the messaging login is started, and
 * the activity closes through Rigger. Like ForgetPwdFragment, its constructor routes through a
 * Rigger injection aspect with a closure.
 */
package com.quavovan.liaoliaobao.module.user.login;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.prefs.SpUtils;
import com.jaydenxiao.common.token.TokenStore;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jkb.fragment.rigger.aop.ActivityInjection;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.user.LoginBean;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.module.lifecyclerObserver.RxPermissionsObserver;
import com.quavovan.liaoliaobao.module.user.forgetPwd.ForgetPwdFragment;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;
import com.quavovan.liaoliaobao.utils.BaiDuMapUtil;
import com.quavovan.liaoliaobao.utils.EaseUIUtils;
import com.quavovan.liaoliaobao.utils.RegexUtil;

import me.jessyan.autosize.utils.LogUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements RxPermissionsObserver.PermissionCallback, LoginView {
    /**
     * Set in the static initializer before any constructor can run, and shared by every instance.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;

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

    /**
     * Null until the first permission grant; initLocation uses the null test so the listener and
     * lifecycle observer are added only once.
     */
    BaiDuMapUtil mapUtil;
    /**
     * Latest fix from the location listener, or null before the first callback arrives.
     */
    BDLocation location;

    private RxPermissionsObserver permissionsObserver;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.login.LoginActivity", "", "", ""), 36);
    }

    // Construction runs through the Rigger aspect so it can attach to this activity
    public LoginActivity() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            ActivityInjection aspect = ActivityInjection.aspectOf();
            // The array order is this activity, then the join point, as the closure expects.
            Object[] args = {this, joinPoint};
            aspect.constructProcess(new LoginActivityClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the original Throwable unchanged, including checked ones, without wrapping
            // it.
            throw rethrow(throwable);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Clear the previous session before logging in
        EaseUIUtils.loginOut();
        // The messaging logout and the clearing of stored preferences both happen before the
        // permission request, so each visit to this screen starts without the old session.
        SpUtils.clear();
        permissionsObserver = new RxPermissionsObserver(this);
        getLifecycle().addObserver(permissionsObserver);
        permissionsObserver.setCallBack(this);
        // Request code 0; granted receives a request code, which it does not check.
        permissionsObserver.requestPermissions(0,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    public void initLocation() {
        if (mapUtil == null) {
            mapUtil = BaiDuMapUtil.getInstance();
            mapUtil.setContext(LoginActivity.this).setListener(new BaiDuMapUtil.
                    GaoDeAMapLocationListener() {
                @Override
                public void onLocationChanged(BDLocation bdLocation) {
                    location = bdLocation;
                    // Each callback replaces the stored fix, so login always sends the most recent
                    // one.
                    LogUtils.e("login获取纬度-->" + bdLocation.getLatitude() + "经度" + bdLocation.getLongitude());

                }
            });
            getLifecycle().addObserver(mapUtil);
        }
    }

    @OnClick({R.id.tv_commit, R.id.tv_register, R.id.tv_forget, R.id.iv_wx, R.id.iv_qq, R.id.iv_wb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Without a fix, longitude and latitude are both sent as the string "0". Longitude
                // comes before latitude: a fix at latitude 31.2 and longitude 121.5 sends "121.5"
                // then "31.2".
                if (validateLoginInput(etLoginAccount.getText().toString(), etLoginPwd.getText().toString()))
                    presenter.login(etLoginAccount.getText().toString(),
                            etLoginPwd.getText().toString(),
                            location == null?"0": String.valueOf(location.getLongitude()),
                            location == null?"0":String.valueOf(location.getLatitude()));
                break;
            case R.id.tv_register:
                break;
            case R.id.tv_forget:
                // Creating the fragment runs its constructor hook through the injection aspect
                // before Rigger starts it on this activity.
                Rigger.getRigger(this).startFragment(new ForgetPwdFragment());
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
     * 验证登录时输入文本内容
     */
    private boolean validateLoginInput(String phone, String password) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong(getString(R.string.login_hint_account));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLong(getString(R.string.login_hint_pwd));
            return false;
        }
        if (!RegexUtil.isMobile(phone)) {
            ToastUtils.showLong(getString(R.string.code_correct_phone_hint));
            return false;
        }
        if (!RegexUtil.isPassword(password)) {
            ToastUtils.showLong(getString(R.string.login_pwd_correct));
            return false;
        }
        return true;
    }

    @Override
    public void shouldShowRequestPermissionRationale() {

    }

    @Override
    public void granted(int requestCode) {
        // Starts location updates; because of initLocation's null guard, repeated grants add no
        // second listener.
        initLocation();
    }

    @Override
    public void other() {
    }

    @Override
    public void tokenInvalidRefresh() {

    }

    @Override
    public void success(LoginBean bean) {
        // The bean and both token parts are stored before any navigation, so the next screens can
        // read them.
        UserCache.saveLoginBean(bean);
        TokenStore.putTokenType(bean.getToken_type());
        TokenStore.putAccessToken(bean.getAccess_token());

        // Gender 0 opens gender selection. Gender 1 with an empty invite code and an empty VIP end
        // date opens the code screen; for example, gender 1 with a non-empty invite code opens
        // neither. Any other gender value also opens neither.
        if (bean.getGender() == 0){
            FragmentNavigator.showSelectGenderFragment(context);
        }else if (bean.getGender() == 1
                && TextUtils.isEmpty(bean.getInvite_code())
                && TextUtils.isEmpty(bean.getVip_ended_at())){

            FragmentNavigator.showCodeFragment(context);
        }

        // The messaging login runs on every successful login, whichever branch was taken above.
        EaseUIUtils.login(String.valueOf(bean.getEasemob_id()), bean.getEasemob_password());

        Rigger.getRigger(this).close();
    }

    /**
     * Empty hook reached only through the constructor's closure.
     */
    static final void onConstructed(LoginActivity activity, JoinPoint joinPoint) {}

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
