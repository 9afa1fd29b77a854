/*
 * Runs the phone-registration screen and sends the sign-up request. initView points the send-code
 * view at the mobile field and the registration SMS endpoint, then asks for location, storage and
 * camera permissions. When those are granted, location tracking starts and each fix is cached in
 * location. The next button validates every field and calls RegisterPresenter.register, which
 * answers through registerSuccess: it stores the tokens, logs in to the chat SDK and opens gender
 * selection. The constructor does its work through FragmentInjection and
 * RegisterFragmentConstructorClosure, using the join point built in the static initializer.
 */
package com.quavovan.liaoliaobao.module.user.register;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jaydenxiao.common.token.TokenStore;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.enumbean.SendSmsUrlEnum;
import com.quavovan.liaoliaobao.bean.user.LoginBean;
import com.quavovan.liaoliaobao.module.lifecyclerObserver.RxPermissionsFragmentObserver;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;
import com.quavovan.liaoliaobao.utils.BaiDuMapUtil;
import com.quavovan.liaoliaobao.utils.EaseUIUtils;
import com.quavovan.liaoliaobao.utils.RegexUtil;
import com.quavovan.liaoliaobao.view.sendcode.SendCodeTypeView;

import me.jessyan.autosize.utils.LogUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RegisterFragment extends BaseRiggerFragment<RegisterView, RegisterPresenter> implements RxPermissionsFragmentObserver.PermissionCallback, RegisterView {

    // Static join point of the constructor, used by the Rigger aspect
    private static JoinPoint.StaticPart constructorStaticPart = null;

    @BindView(R.id.root_toolbar)
    FrameLayout toolbar;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.et_register_mobile)
    EditText etRegisterMobile;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.tv_sendCode)
    SendCodeTypeView tvSendCode;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.et_register_againPwd)
    EditText etRegisterAgainPwd;
    @BindView(R.id.et_register_from)
    EditText etRegisterFrom;
    @BindView(R.id.register_document)
    TextView registerDocument;
    @BindView(R.id.tv_register_next)
    TextView tvRegisterNext;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    /**
     * Created in initView and added to the fragment lifecycle there; null before initView runs.
     */
    RxPermissionsFragmentObserver permissionObserver;
    BaiDuMapUtil mapUtil;
    /**
     * The most recent location fix, or null until the first callback arrives; it is read only when
     * the form is submitted.
     */
    BDLocation location;

    static {
        // Runs once when the class loads, so constructorStaticPart is set before any constructor
        // needs it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RegisterFragment.java", RegisterFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.register.RegisterFragment", "", "", ""),
                35);
    }

    /**
     * Construction goes through the Rigger aspect. The fragment and its join point are packed in
     * that order, and RegisterFragmentConstructorClosure.run reads them in the same order.
     */
    public RegisterFragment() {
        try {
            // The fragment is passed as both the this-object and the target of the join point.
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection injection = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            injection.constructProcess(new RegisterFragmentConstructorClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable raised during injection reaches the caller unchanged, including
            // checked ones.
            throw rethrow(thrown);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_5E9));
        initToolbar("手机注册", true, false, null);
        // The send-code view reads the phone number from the mobile field and sends the request to
        // the registration SMS URL.
        tvSendCode.setEtPhone(etRegisterMobile);
        tvSendCode.setUrl(SendSmsUrlEnum.REGISTERSMSURL.getCode());
        permissionObserver = new RxPermissionsFragmentObserver(this);
        // The observer joins the lifecycle before the request, so it is in place when the
        // permission result arrives.
        getLifecycle().addObserver(permissionObserver);
        permissionObserver.setCallBack(this);
        permissionObserver.requestPermissions(0, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);

    }

    private void initLocation() {
        // Repeated grant callbacks reuse the first instance, so no second listener is set and
        // mapUtil is not added to the lifecycle twice.
        if (mapUtil == null) {
            mapUtil = BaiDuMapUtil.getInstance();
            mapUtil.setContext(activity)
                    .setListener(new BaiDuMapUtil.GaoDeAMapLocationListener() {
                        @Override
                        public void onLocationChanged(BDLocation bdLocation) {
                            // Each fix replaces the previous one, so a submission sends the latest
                            // coordinates.
                            location = bdLocation;
                            LogUtils.e("获取纬度-->" + bdLocation.getLatitude() + "经度" + bdLocation.getLongitude());
                        }
                    });
            // Adding the map util as a lifecycle observer ties location updates to the fragment's
            // lifecycle.
            getLifecycle().addObserver(mapUtil);
        }
    }

    @OnClick({R.id.register_document,R.id.register_document1, R.id.tv_register_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_document:
                FragmentNavigator.showProtocolFragment(activity, "file:///android_asset/user_agree.html");
                break;
            case R.id.register_document1:
                FragmentNavigator.showProtocolFragment(activity, "file:///android_asset/user_agree1.html");
                break;
            case R.id.tv_register_next:
                // The fields are read once to validate and read again for the request; both reads
                // happen in the same click handler.
                if (validateInput(etRegisterMobile.getText().toString(),
                        etRegisterPwd.getText().toString(),
                        etRegisterAgainPwd.getText().toString(),
                        etRegisterCode.getText().toString(),
                        etRegisterFrom.getText().toString())) {
                    presenter.register(etRegisterMobile.getText().toString(),
                            etRegisterPwd.getText().toString(),
                            etRegisterCode.getText().toString(),
                            etRegisterFrom.getText().toString(),
                            location==null?-1:location.getLongitude(),
                            location!=null?location.getLatitude():-1);

                }
                break;
        }
    }

    /**
     * Checks run in a fixed order: four emptiness checks, then phone format, password format,
     * password match and the agreement box. The first failure shows its toast and returns false.
     * For example, with a filled mobile, password "abc" and an empty code, the code toast is shown
     * and the password format is never checked.
     */
    private boolean validateInput(String mobile, String pwd, String againPwd, String code, String from) {
        if (TextUtils.isEmpty(mobile))
        {
            ToastUtils.showLong(getString(R.string.login_hint_account));
            return false;
        }
        else if (TextUtils.isEmpty(pwd))
        {
            ToastUtils.showLong(getString(R.string.login_hint_pwd));
            return false;
        }
        else if (TextUtils.isEmpty(code))
        {
            ToastUtils.showLong(getString(R.string.register_code_input_hint));
            return false;
        }
        else if (TextUtils.isEmpty(from))
        {
            ToastUtils.showLong("请输入你从哪里了解到撩撩宝");
            return false;
        }
        else if (!RegexUtil.isMobile(mobile)) {
            ToastUtils.showLong(getString(R.string.code_correct_phone_hint));
            return false;
        }
        else if (!RegexUtil.isPassword(pwd))
        {
            ToastUtils.showLong(getString(R.string.login_pwd_correct));
            return false;
        }
        else if (!pwd.equals(againPwd))
        {
            ToastUtils.showLong(getString(R.string.register_again_equast));
            return false;
        }
        else if (!cbAgree.isChecked())
        {
            ToastUtils.showLong(R.string.register_again_cbx);
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public void registerSuccess(LoginBean bean) {
        // Both token parts are stored before the chat login and navigation, so later requests can
        // use them.
        TokenStore.putTokenType(bean.getToken_type());
        TokenStore.putAccessToken(bean.getAccess_token());
        // Concatenating with "" turns the chat id into a String whatever its declared type.
        EaseUIUtils.login(bean.getEasemob_id() + "",bean.getEasemob_password());
        FragmentNavigator.showSelectGenderFragment(activity);
    }

    @Override
    public void granted(int requestCode) {
        // The request code is ignored, so any grant starts location tracking, and the null guard
        // in initLocation makes it run only once.
        initLocation();
    }

    // Original constructor body, run by the aspect through RegisterFragmentConstructorClosure
    static final void constructorBody(RegisterFragment fragment, JoinPoint joinPoint) {}

    @Override
    public void shouldShowRequestPermissionRationale() {

    }

    @Override
    public void other() {

    }

    @Override
    public void tokenInvalidRefresh() {

    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime. The call site infers RuntimeException, so
        // the original throwable propagates as it is, and the method never returns normally.
        throw (T) thrown;
    }
}
