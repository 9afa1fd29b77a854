/*
 * Membership purchase screen. It shows the days of membership left, or non-member text, from the
 * "vip_ended_at" argument, and lists the privileges and priced plans that the presenter returns.
 * The chosen plan id and pay type live in fields. The first loaded plan, or a clicked one, sets
 * selectedVipId and the price text, and setPayBg sets payType. The commit click sends both to
 * presenter.vipPay. The returned PayBean goes to PayUtil as JSON, and PayUtil's success and error
 * callbacks open the pay-status screen with true or false.
 */
package com.quavovan.liaoliaobao.module.user.member;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jaydenxiao.common.util.TimeUtils;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.PayBean;
import com.quavovan.liaoliaobao.bean.user.VipBean;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;
import com.quavovan.liaoliaobao.utils.DateUtil;
import com.quavovan.liaoliaobao.utils.IsVipUtil;
import com.quavovan.liaoliaobao.utils.MoneyExchange;
import com.quavovan.liaoliaobao.utils.RegexUtil;
import com.quavovan.liaoliaobao.utils.pay.PayUtil;
import com.quavovan.liaoliaobao.view.span.SpanStyleBuilder;
import com.quavovan.liaoliaobao.view.span.SpanTextBuilder;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MemberFragment extends BaseRiggerFragment<MemberView, MemberPresenter> implements MemberView, PayUtil.PayCallback, BaseQuickAdapter.OnItemClickListener {
    /**
     * Describe the constructor's execution as an AspectJ join point, which the constructor passes
     * to FragmentInjection.
     */
    private static final Factory FACTORY = new Factory("MemberFragment.java", MemberFragment.class);
    private static final JoinPoint.StaticPart constructorStaticPart = FACTORY.makeSJP("constructor-execution",
            FACTORY.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.member.MemberFragment", "", "", ""), 0);

    // Construction runs through the fragment rigger aspect, which calls constructorBody
    public MemberFragment() {
        // Any Throwable raised during the aspect's construct processing is rethrown unchecked as a
        // RuntimeException.
        try {
            Object[] state = {this, Factory.makeJP(constructorStaticPart, this, this)};
            FragmentInjection.aspectOf().constructProcess(new MemberFragmentClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Empty: the fragment does no construction work of its own.
     */
    static final void constructorBody(MemberFragment fragment, JoinPoint joinPoint) {}

    @BindView(R.id.iv_member_top)
    ImageView ivMemberTop;
    @BindView(R.id.tv_member_top)
    TextView tvMemberTop;
    @BindView(R.id.tv_member_privilege)
    TextView tvMemberPrivilege;
    @BindView(R.id.member_recyclerView)
    RecyclerView memberRecyclerView;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_member_commit)
    TextView tvMemberCommit;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.tv_member_wx)
    TextView tvMemberWx;
    @BindView(R.id.tv_member_alipay)
    TextView tvMemberAlipy;

    //支付类型
    private int payType = 2;
    //会员到期时间
    private String vipEndedAt = "";
    //选中的会员id
    private int selectedVipId = 0;
    //会员套餐列表适配器
    private MemberAdapter memberAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    public void handIntent(Bundle bundle) {
        super.handIntent(bundle);
        // A missing argument gives "". IsVipUtil then decides from this date whether to show the
        // non-member text or the icon selected with a day count.
        vipEndedAt = bundle.getString("vip_ended_at", "");
        if (!IsVipUtil.isVip(vipEndedAt)) {
            ivMemberTop.setSelected(false);
            tvMemberTop.setText(getString(R.string.member_normal_txt));
        } else {
            ivMemberTop.setSelected(true);
            // The whole days from today to the end date are drawn in bold, at size 20, in
            // color_66, between tab-padded text.
            int day = DateUtil.caculateTotalTime(TimeUtils.getCurrentDay(), vipEndedAt);
            SpanStyleBuilder spanStyleBuilder = new SpanStyleBuilder().addStyleSpan(Typeface.BOLD).addAbsoluteSizeSpan(20, true)
                    .addForegroundColor(ContextCompat.getColor(activity, R.color.color_66));
            SpanTextBuilder spanTextBuilder = new SpanTextBuilder().drawCommonSpan("距离会员到期还有\t\t\t").drawWithOptions(day + "", spanStyleBuilder)
                    .drawCommonSpan("\t\t\t天");
            tvMemberTop.setText(spanTextBuilder.getSpanText());
        }
    }


    @Override
    protected void initView() {
        initToolbar("会员中心", true, false, null);
        // This only starts the requests; the privilege text and plans arrive later through
        // vipExplain and VipMenuPrice.
        loadVipExplainAndPrices();
        //默认是微信支付
        setPayBg(true);
        // The price shows 0 until the plans have loaded.
        tvPayMoney.setText(getString(R.string.member_pay_money_txt, "0"));
        memberAdapter = new MemberAdapter();
        // Plans appear two per row, with nested scrolling turned off on the list.
        memberRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        memberRecyclerView.setNestedScrollingEnabled(false);
        memberRecyclerView.setAdapter(memberAdapter);
        memberAdapter.setOnItemClickListener(this);
    }

    protected void loadVipExplainAndPrices() {
        presenter.getVipExplain();
        presenter.getVipMenuPrice();
    }

    @Override
    public void tokenInvalidRefresh() {
        // After the token is refreshed, both the privileges and the prices are requested again.
        loadVipExplainAndPrices();
    }

    /**
     * true selects WeChat and sets payType to 2; false selects Alipay and sets it to 1. The chosen
     * label gets color_22 and the selected state, and the other gets color_99.
     */
    public void setPayBg(Boolean payType) {
        if (payType) {
            tvMemberWx.setSelected(true);
            tvMemberAlipy.setSelected(false);
            tvMemberWx.setTextColor(ContextCompat.getColor(activity, R.color.color_22));
            tvMemberAlipy.setTextColor(ContextCompat.getColor(activity, R.color.color_99));
            this.payType = 2;
        } else {
            tvMemberWx.setSelected(false);
            tvMemberAlipy.setSelected(true);
            tvMemberAlipy.setTextColor(ContextCompat.getColor(activity, R.color.color_22));
            tvMemberWx.setTextColor(ContextCompat.getColor(activity, R.color.color_99));
            this.payType = 1;
        }
    }


    @OnClick({R.id.ll_wx, R.id.ll_alipay, R.id.tv_member_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                setPayBg(true);
                break;
            case R.id.ll_alipay:
                setPayBg(false);
                break;
            case R.id.tv_member_commit:
                // selectedVipId stays 0 until a non-empty plan list loads or a plan is clicked.
                // payType 1 is refused here, so only 2 reaches presenter.vipPay.
                if(selectedVipId==0){
                    ToastUtils.showLong("参数异常");
                    return;
                }
                if (payType == 1) {
                    ToastUtils.showLong("支付宝支付暂未开通");
                    return;
                }
                presenter.vipPay(payType, selectedVipId);
                break;


        }
    }

    @Override
    public void vipExplain(List<VipBean> beans) {
        // Each privilege value is followed by a newline; a null or empty list sets the text to an
        // empty string.
        StringBuffer sp = new StringBuffer();
        if (beans != null && beans.size() > 0) {
            for (VipBean bean : beans) {
                sp.append(bean.getValue());
                sp.append("\n");
            }
        }
        tvMemberPrivilege.setText(sp.toString());

    }

    @Override
    public void VipMenuPrice(List<VipBean> list) {
        // The list is given to the adapter even when null or empty. Only a non-empty list
        // preselects the first plan: its value, parsed as an int, goes through MoneyExchange for
        // the price text, and the digits that RegexUtil takes from its key become selectedVipId.
        memberAdapter.setNewData(list);
        if (list != null && list.size() > 0) {
            tvPayMoney.setText(getString(R.string.member_pay_money_txt, MoneyExchange.exchange(Integer.parseInt(list.get(0).getValue()))));
            selectedVipId = Integer.parseInt(RegexUtil.getNumbers(list.get(0).getKey()));
        }

    }

    @Override
    public void vipPay(PayBean bean) {
        if (bean == null) {
            ToastUtils.showLong("返回参数异常");
            return;
        }
        // PayUtil gets the current payType, the appid and the whole bean as JSON, and reports back
        // through this fragment's PayCallback methods.
        PayUtil.getInstance().Pay(activity, payType, bean.getAppid(), new Gson().toJson(bean), this);
    }


    /**
     * A cancelled payment leaves this screen as it is.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onSuccess() {
        // Opens the pay-status screen; onError below does the same with false.
        FragmentNavigator.showPayStatusFragment(activity, true);
    }

    @Override
    public void onError() {
        FragmentNavigator.showPayStatusFragment(activity, false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks the clicked position, redraws the whole list, and sets the price and selectedVipId
        // from the clicked plan just as VipMenuPrice does for the first one.
        VipBean bean = (VipBean) adapter.getData().get(position);
        memberAdapter.setSelectItem(position);
        memberAdapter.notifyDataSetChanged();
        tvPayMoney.setText(getString(R.string.member_pay_money_txt, MoneyExchange.exchange(Integer.parseInt(bean.getValue()))));
        selectedVipId = Integer.parseInt(RegexUtil.getNumbers(bean.getKey()));
    }

}
