/*
 * Runs a change-password screen where the user enters a mobile number, a verification code
 * requested through the code view, a new password and its repeat, then presses commit.
 * onViewClicked checks the inputs with validateInput and asks the presenter to send the update
 * only if every check passes. The presenter then calls success, which closes this fragment through
 * Rigger. Construction goes through FragmentInjection using a join-point description built once
 * when the class loads.
 */
package com.quavovan.liaoliaobao.module.user.setting.update_pwd;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.enumbean.SendSmsUrlEnum;
import com.quavovan.liaoliaobao.utils.RegexUtil;
import com.quavovan.liaoliaobao.view.sendcode.SendCodeTypeView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UpdatePwdFragment extends BaseRiggerFragment<UpdatePwdView,UpdatePwdPresenter> implements UpdatePwdView {
    private static JoinPoint.StaticPart constructorStaticPart = null;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    SendCodeTypeView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_again_pwd)
    EditText etAgainPwd;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UpdatePwdFragment.java", UpdatePwdFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1",
                        "com.quavovan.liaoliaobao.module.user.setting.update_pwd.UpdatePwdFragment", "", "", ""), 22);
    }

    // Construction is routed through the fragment rigger aspect.
    public UpdatePwdFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.constructProcess(new UpdatePwdConstructorClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update_pwd;
    }

    @Override
    protected void initView() {
        initToolbar(getString(R.string.update_pwd_title), true, false, null);
        // The code view gets the mobile field here and the update-password entry's code from
        // SendSmsUrlEnum on the next line, so it can request a code for the number typed there.
        tvCode.setEtPhone(etMobile);
        tvCode.setUrl(SendSmsUrlEnum.UPDATEPWDSMSURL.getCode());
    }

    @Override
    public void tokenInvalidRefresh() {

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // validateInput takes (mobile, pwd, rePwd, code) while update takes (mobile, code, pwd),
        // so keep the argument orders straight when editing either call.
        if (validateInput(etMobile.getText().toString(), etPwd.getText().toString(), etAgainPwd.getText().toString(), etCode.getText().toString())) {
            // The code is sent as typed, once validateInput has confirmed it is non-empty.
            presenter.update(etMobile.getText().toString(), etCode.getText().toString(), etPwd.getText().toString());

        }

    }

    /**
     * Stops at the first failure, shows that check's hint toast and returns false. The order is:
     * empty mobile, mobile rejected by RegexUtil.isMobile, empty code, empty password, password
     * rejected by RegexUtil.isPassword, then a repeat that differs. For example, a valid mobile
     * with an empty code shows the code hint, and the password is never examined.
     */
    private boolean validateInput(String mobile, String pwd, String rePwd, String code) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showLong(getString(R.string.update_pwd_mobile_hint));
            return false;
        }
        if (!RegexUtil.isMobile(mobile)) {
            ToastUtils.showLong(getString(R.string.code_correct_phone_hint));
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLong(getString(R.string.register_code_input_hint));
            return false;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showLong(getString(R.string.login_hint_pwd));
            return false;
        }

        if (!RegexUtil.isPassword(pwd)) {
            ToastUtils.showLong(getString(R.string.login_pwd_correct));
            return false;
        }
        // equals is exact, so "abc123" and "abc123 " with a trailing space count as different.
        if (!pwd.equals(rePwd)) {
            ToastUtils.showLong(getString(R.string.register_again_equast));
            return false;
        }
        return true;
    }

    @Override
    public void success() {
        // Called from the presenter's onSuccess, so the screen closes only after the request
        // succeeds.
        Rigger.getRigger(this).close();
    }

    static final void onConstructed(UpdatePwdFragment fragment, JoinPoint joinPoint) {}

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
