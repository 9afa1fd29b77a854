/*
 * Shows the user's wallet and submits withdrawal requests. Each resume makes the presenter fetch
 * the account, and data fills the balance, frozen and withdrawable fields and keeps the bean. The
 * commit button's onViewClicked checks that bean before calling presenter.apply, and success
 * toasts and closes the screen through Rigger. The constructor and onResume pass their work to
 * FragmentInjection as closures, which call back into the static constructorBody and onResumeBody.
 */
package com.quavovan.liaoliaobao.module.user.wallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.user.WalletBean;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;
import com.quavovan.liaoliaobao.utils.MoneyExchange;
import com.quavovan.liaoliaobao.utils.dialog.AlertDialogutils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 钱包
 */
public class WalletFragment extends BaseRiggerFragment<WalletView, WalletPresenter> implements WalletView {
    /**
     * Built once by preClinit in the static block, before any constructor or onResume can pass
     * them to makeJP.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;
    private static JoinPoint.StaticPart onResumeStaticPart = null;

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_frozen_amount)
    TextView tvFrozenAmount;
    @BindView(R.id.tv_withdraw_amount)
    TextView tvWithdrawAmount;
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @BindView(R.id.tv_withdraw_amount1)
    TextView tvWithdraw_amount1;

    /**
     * Null until the first account response, so onViewClicked returns early until then.
     */
    WalletBean walletBean;

    /**
     * Cash minus the pending withdrawal, recomputed on every data call.
     */
    private int withdrawableAmount;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("WalletFragment.java", WalletFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.wallet.WalletFragment", "", "", ""),
                28);
        onResumeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.quavovan.liaoliaobao.module.user.wallet.WalletFragment", "", "",
                        "", "void"), 63);
    }

    // 构造过程交给 Rigger 的切面处理
    public WalletFragment() {
        try {
            // Construction goes through constructProcess with a closure over this and the join
            // point; WalletFragmentConstructorClosure.run calls back into constructorBody.
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            // The closure carries this and the join point in state, and constructorBody is empty,
            // so construction adds no body of its own.
            aspect.constructProcess(new WalletFragmentConstructorClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void constructorBody(WalletFragment fragment, JoinPoint joinPoint) {}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected void initView() {
        initToolbar("钱包", true, false, null);
    }

    /**
     * Reached through WalletFragmentOnResumeClosure.run. It calls the real super.onResume first
     * and then refreshes the account, so the wallet reloads on every resume that runs the closure.
     */
    static final void onResumeBody(WalletFragment fragment, JoinPoint joinPoint) {
        fragment.callSuperOnResume();
        fragment.presenter.account();
    }

    // onResume 交给 Rigger 的切面处理，实际逻辑在 onResumeBody 中
    @Override
    public void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.onResumeProcess(new WalletFragmentOnResumeClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void data(WalletBean bean) {
        this.walletBean = bean;
        tvBalance.setText(MoneyExchange.exchange(bean.getCash()));
        tvFrozenAmount.setText(MoneyExchange.exchange(bean.getFrozen()));
        // Example: cash 5000 with withdrawal 1200 shows 3800, and the same difference is stored
        // for the request.
        tvWithdrawAmount.setText(MoneyExchange.exchange(bean.getCash() - bean.getWithdrawal()));
        withdrawableAmount = bean.getCash() - bean.getWithdrawal();
        tvWithdraw_amount1.setText(MoneyExchange.exchange(withdrawableAmount));

        // The Alipay account comes from the cached user info rather than the bean, and an empty
        // value blocks the request later.
        tvAlipayAccount.setText(UserCache.getUserInfo().getAlipay_account());
    }

    @OnClick(R.id.tv_wallet_commit)
    public void onViewClicked() {
        // Checks run in order: zero cash, unverified user, pending withdrawal. Each one stops the
        // request with its own message. Until the account has answered nothing happens.
        if (walletBean == null) return;
        if (walletBean.getCash() == 0) {
            ToastUtils.showLong("可提现金额为0");
            return;
        }
        // An empty verified_at stops the request. The dialog's button opens the ID verification
        // fragment.
        if (TextUtils.isEmpty(UserCache.getUserInfo().getVerified_at())) {
            AlertDialogutils.createDialog(activity, "只有认证用户才能申请提现,去认证?", "去认证", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentNavigator.showAuthIDFragment(activity);
                }
            });
            return;
        }

        // Any pending withdrawal blocks a new one, even when cash is larger.
        if (walletBean.getWithdrawal() > 0) {
            ToastUtils.showLong("你有一笔金额正在提现中，\n暂时无法发起新的提现请求");
            return;
        }

        // Needs a positive withdrawable amount and a non-empty Alipay text. If either fails, the
        // click silently does nothing.
        if (walletBean.getCash() - walletBean.getWithdrawal() > 0 && !TextUtils.isEmpty(tvAlipayAccount.getText().toString())) {
            // Integer division rounds down to a multiple of 100, so 12345 is sent as "12300".
            presenter.apply((withdrawableAmount / 100 * 100) + "");
        }
    }

    @Override
    public void success() {
        ToastUtils.showLong("提现成功");
        Rigger.getRigger(this).close(); //关闭当前界面
    }

    @Override
    public void tokenInvalidRefresh() {

    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave without a throws
     * clause. The return type only lets callers write throw rethrow(...), because the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onResumeBody reach super.onResume, which a static method cannot call
     * directly.
     */
    private void callSuperOnResume() {
        super.onResume();
    }

}
