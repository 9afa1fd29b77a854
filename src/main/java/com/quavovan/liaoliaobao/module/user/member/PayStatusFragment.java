/*
 * Shows the payment result from the boolean "status" argument: the icon's selected state and both
 * texts depend on it. Its one button closes screens through Rigger. On success it closes this
 * fragment and then every fragment in the activity's stack except the bottom one. On failure it
 * closes only itself. Any exception during closing is caught and printed.
 */
package com.quavovan.liaoliaobao.module.user.member;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.quavovan.liaoliaobao.R;

import java.util.Stack;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PayStatusFragment extends BaseRiggerFragment {
    private static final Factory FACTORY = new Factory("PayStatusFragment.java", PayStatusFragment.class);
    private static final JoinPoint.StaticPart constructorStaticPart = FACTORY.makeSJP("constructor-execution",
            FACTORY.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.member.PayStatusFragment", "", "", ""), 0);

    // Construction runs through the fragment rigger aspect, which calls constructorBody
    public PayStatusFragment() {
        // A failure in the aspect's construct processing is rethrown unchecked.
        try {
            Object[] state = {this, Factory.makeJP(constructorStaticPart, this, this)};
            FragmentInjection.aspectOf().constructProcess(new PayStatusFragmentClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Empty: the fragment does no construction work of its own.
     */
    static final void constructorBody(PayStatusFragment fragment, JoinPoint joinPoint) {}

    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_pay_commit)
    TextView tvPayCommit;

    private boolean paySuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_status;
    }

    @Override
    public void handIntent(Bundle bundle) {
        super.handIntent(bundle);
        // A missing "status" is treated as a failed payment.
        paySuccess = bundle.getBoolean("status", false);
    }

    @Override
    protected void initView() {
        initToolbar("会员中心", true, false, null);
        // One flag picks the icon's selected state and both string resources.
        ivPayStatus.setSelected(paySuccess);
        tvPayStatus.setText(getString(paySuccess ? R.string.member_pay_success_txt : R.string.member_pay_fail_txt));
        tvPayCommit.setText(getString(paySuccess ? R.string.member_pay_goHome_txt : R.string.member_pay_next_txt));
    }

    @Override
    public void tokenInvalidRefresh() {

    }

    @OnClick(R.id.tv_pay_commit)
    public void onViewClicked() {
        try {
            if (paySuccess) {
                // Index 0, the stack bottom, is skipped; every other tag is looked up in the
                // activity's Rigger and that fragment is closed.
                Rigger.getRigger(this).close();
                //关闭栈中除栈底以外的所有fragment
                Stack<String> stack = Rigger.getRigger(activity).getFragmentStack();
                for (int i = 0; i < stack.size(); i++) {
                    if (i != 0) {
                        Rigger.getRigger(Rigger.getRigger(activity).findFragmentByTag(stack.get(i))).close();
                    }
                }
            } else {
                // Only this screen closes on failure; the rest of the stack stays.
                Rigger.getRigger(this).close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
