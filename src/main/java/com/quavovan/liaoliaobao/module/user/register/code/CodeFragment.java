/*
 * Invitation-code screen: the user types a code, or fetches one into the field, and submits it
 * through CodePresenter. A successful submit, or the skip control, opens the main screen and
 * closes this fragment. Other controls open the received-codes list, customer service or
 * membership screens. The constructor passes constructorBody to FragmentInjection's
 * constructProcess through CodeFragmentConstructorClosure, using the join-point part that the
 * static initializer builds once.
 */
package com.quavovan.liaoliaobao.module.user.register.code;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.module.user.register.getCode.GetCodeFragment;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CodeFragment extends BaseRiggerFragment<CodeView, CodePresenter> implements CodeView {
    /**
     * The = null initializer runs before the static block below assigns this field. Moving the
     * declaration after that block would leave it null when the constructor reads it.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;
    @BindView(R.id.tv_see_code)
    TextView tvSeeCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_carryOut)
    TextView tvCarryOut;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.tv_code_getCode)
    TextView tvCodeGetCode;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CodeFragment.java", CodeFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.register.code.CodeFragment", "", "",
                        ""), 26);
    }

    // Constructor execution is handed to the Rigger aspect
    public CodeFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            // Order matters here: the closure's run casts element 0 to CodeFragment and element 1
            // to JoinPoint.
            Object[] args = {this, joinPoint};
            aspect.constructProcess(new CodeFragmentConstructorClosure(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, propagates unchanged through
            // rethrowUnchecked.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code;
    }

    @Override
    public void initView() {
        initToolbar("邀请码", true, false, null);
    }

    @Override
    public void tokenInvalidRefresh() {
    }

    @OnClick({R.id.tv_see_code, R.id.tv_carryOut, R.id.tv_customer_service, R.id.tv_jump, R.id.tv_code_getCode, R.id.tv_on_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_see_code:
                Rigger.getRigger(activity).startFragment(new GetCodeFragment());
                break;
            case R.id.tv_carryOut:
                // TextUtils.isEmpty is true for a null or zero-length Editable, so submitting an
                // empty field only shows a toast. An entry of only spaces still goes to the
                // presenter.
                if (TextUtils.isEmpty(etCode.getText())) {
                    ToastUtils.showLong("请输入邀请码");
                    return;
                }
                // No navigation happens here; it happens in success once the request completes.
                presenter.setCode(etCode.getText().toString());
                break;
            case R.id.tv_customer_service:
                FragmentNavigator.showCustomerFragment(this.activity);
                break;
            case R.id.tv_jump:
                FragmentNavigator.showMemberFragment(activity, UserCache.getLoginBean().getVip_ended_at());
                break;
            case R.id.tv_code_getCode:
                presenter.getInviteCode();
                break;
            // Opens the main screen first and then closes this fragment, the same two steps as
            // success.
            case R.id.tv_on_jump:
                FragmentNavigator.showMainFragment(activity);
                Rigger.getRigger(this).close();
                break;
        }
    }


    @Override
    public void success() {
        FragmentNavigator.showMainFragment(activity);
        Rigger.getRigger(this).close();
    }

    @Override
    public void setInviteCode(String code) {
        // A null or empty code from getInviteCode shows a toast and leaves the field as it was.
        // Otherwise the code fills etCode, ready to submit with tv_carryOut.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLong("暂时没有收到邀请码");
        } else {
            etCode.setText(code);
        }
    }

    // The original constructor body, run through the aspect's closure; it is empty
    static final void constructorBody(CodeFragment fragment, JoinPoint joinPoint) {
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause. The
     * RuntimeException return type lets the constructor write throw, so Java treats that path as
     * ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
