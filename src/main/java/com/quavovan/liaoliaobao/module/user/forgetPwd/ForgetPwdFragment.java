/*
 * Screen for resetting a forgotten password from a mobile number, an SMS code and a new password
 * typed twice. Its constructor builds an AspectJ join point and hands a
 * ForgetPwdConstructorClosure to the FragmentInjection aspect, so the Rigger library can attach to
 * each instance as it is created. Once the view is bound, the commit click runs the field checks
 * in a fixed order; only when every check passes does it call the presenter's update. The
 * presenter reports back through success, which closes the fragment through Rigger.
 */
package com.quavovan.liaoliaobao.module.user.forgetPwd;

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
import com.quavovan.liaoliaobao.module.user.setting.update_pwd.UpdatePwdPresenter;
import com.quavovan.liaoliaobao.module.user.setting.update_pwd.UpdatePwdView;
import com.quavovan.liaoliaobao.utils.RegexUtil;
import com.quavovan.liaoliaobao.view.sendcode.SendCodeTypeView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ForgetPwdFragment  extends BaseRiggerFragment<UpdatePwdView, UpdatePwdPresenter> implements UpdatePwdView {
    /**
     * Built once in the static initializer and reused by every constructor call, so it must be set
     * before any instance is created.
     */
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
        Factory factory = new Factory("ForgetPwdFragment.java", ForgetPwdFragment.class);
        // Describes the constructor of this class, so the aspect can tell which constructor the
        // join point belongs to.
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.forgetPwd.ForgetPwdFragment", "", "", ""), 24);
    }

    // Construction runs through the Rigger aspect so it can attach to this fragment
    public ForgetPwdFragment() {
        try {
            // The join point uses this fragment as both its this and target object.
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            // The order must match what ForgetPwdConstructorClosure reads: the fragment at index 0
            // and the join point at index 1.
            Object[] args = {this, joinPoint};
            aspect.constructProcess(new ForgetPwdConstructorClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throws the original Throwable unchanged, even a checked one, so the constructor
            // needs no throws clause and no wrapper exception is added.
            throw rethrow(throwable);
        }
    }

    @Override
    public void tokenInvalidRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update_pwd;
    }

    @Override
    protected void initView() {
        initToolbar("忘记密码", true, false, null);

        // The send-code view gets the same mobile field that validateInputs later checks, plus the
        // SMS endpoint code for the password update.
        tvCode.setEtPhone(etMobile);
        tvCode.setUrl(SendSmsUrlEnum.UPDATEPWDSMSURL.getCode());
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // The argument order here is phone, pwd, pwdAgain, code, while update takes mobile, code,
        // pwd; keep them matched when editing either call.
        if (validateInputs(etMobile.getText().toString(), etPwd.getText().toString(), etAgainPwd.getText().toString(), etCode.getText().toString())) {
            presenter.update(etMobile.getText().toString(), etCode.getText().toString(), etPwd.getText().toString());
        }
    }

    /**
     * Stops at the first failing check, shows that check's toast and returns false. For example, a
     * valid phone with an empty code toasts the code hint, and neither password is examined.
     */
    private boolean validateInputs(String phone, String pwd, String pwdAgain, String code) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong(getString(R.string.update_pwd_mobile_hint));
            return false;
        }
        if (!RegexUtil.isMobile(phone)) {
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
        // This is an exact, case-sensitive comparison, and it runs only after pwd has passed the
        // format check, so a bad format is reported before a mismatch.
        if (!pwd.equals(pwdAgain)) {
            ToastUtils.showLong(getString(R.string.register_again_equast));
            return false;
        }
        return true;
    }

    @Override
    public void success() {
        // Called after the server accepts the reset; it closes this fragment through its Rigger.
        Rigger.getRigger(this).close();
    }

    /**
     * Empty hook; its only caller is ForgetPwdConstructorClosure.run.
     */
    static final void onConstructed(ForgetPwdFragment fragment, JoinPoint joinPoint) {}

    /**
     * The unchecked cast to T lets the compiler treat any Throwable as unchecked; the declared
     * RuntimeException return is never produced and exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
