package com.quavovan.liaoliaobao.module.message.system;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jaydenxiao.common.prefs.SpUtils;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.enumbean.MessageTitleEnum;
import com.quavovan.liaoliaobao.bean.message.MessageListBean;
import com.quavovan.liaoliaobao.constant.AppConstants;
import com.quavovan.liaoliaobao.module.message.system.list.MessageListContentFramgent;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SystemMessageFragment extends BaseRiggerFragment<SystemMessageView, SystemMessagePresenter>
        implements SystemMessageView {
    private static JoinPoint.StaticPart constructorStaticPart = null;
    @BindView(R.id.tv_dynamic_count)
    TextView tvDynamicCount;
    @BindView(R.id.tv_radio_count)
    TextView tvRadioCount;
    @BindView(R.id.tv_apply_count)
    TextView tvApplyCount;
    @BindView(R.id.tv_earnings_count)
    TextView tvEarningsCount;
    @BindView(R.id.tv_sys_message_content)
    TextView tvSysMessageContent;
    @BindView(R.id.tv_message_radio_content)
    TextView tvMessageRadioContent;
    @BindView(R.id.tv_message_apply_content)
    TextView tvMessageApplyContent;
    @BindView(R.id.tv_message_earnings_content)
    TextView tvMessageEarningsContent;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;

    static {
        initJoinPoints();
    }

    // Static join point of the constructor, handed to the fragment rigger aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("SystemMessageFragment.java", SystemMessageFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.message.system.SystemMessageFragment",
                        "", "", ""), 31);
    }

    public SystemMessageFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.constructProcess(new SystemMessageFragmentClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Constructor body, run by the aspect through SystemMessageFragmentClosure
    static final void onConstructorExecution(SystemMessageFragment fragment, JoinPoint joinPoint) {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_message;
    }


    @Override
    protected void initView() {
        /**消息列表*/
        presenter.getMessageList("8,9,10,11,12,13", 1);
        /**申请*/
        presenter.getMessageList("3,4", 2);
        /**电台*/
        presenter.getMessageList("6", 3);
        //消息红点
        if (SpUtils.getInt(AppConstants.NOTICE_SYSTEM, 0) == 1) {
            tvMessageCount.setVisibility(View.VISIBLE);
            tvMessageCount.setText("1");
        } else {
            tvMessageCount.setVisibility(View.GONE);
        }
        //申请
        if (SpUtils.getInt(AppConstants.NOTICE_APPLY_LOOK, 0) == 1) {
            tvApplyCount.setText("1");
            tvApplyCount.setVisibility(View.VISIBLE);
        } else {
            tvApplyCount.setVisibility(View.GONE);
        }
        //电台
        if (SpUtils.getInt(AppConstants.NOTICE_RADIO, 0) == 1) {
            tvRadioCount.setText("1");
            tvRadioCount.setVisibility(View.VISIBLE);
        } else {
            tvRadioCount.setVisibility(View.GONE);
        }
        //收益
        if (SpUtils.getInt(AppConstants.NOTICE_RETURN, 0) == 1) {
            tvEarningsCount.setText("1");
            tvEarningsCount.setVisibility(View.VISIBLE);
        } else {
            tvEarningsCount.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.rl_message, R.id.rl_dynamic, R.id.rl_radio, R.id.rl_apply, R.id.rl_earnings})
    public void onViewClicked(View view) {
        MessageListContentFramgent messageListDetailFragment = new MessageListContentFramgent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_message://消息
                SpUtils.saveInt(AppConstants.NOTICE_SYSTEM, 0);
                bundle.putString("title", MessageTitleEnum.MESSAGE.getCode());
                bundle.putString("type", "8,9,10,11,12,13");
                FragmentNavigator.showMessageListContentFragment(activity, bundle);
                break;
            case R.id.rl_dynamic://动态
                bundle.putString("title", MessageTitleEnum.DYNAMIC.getCode());
                bundle.putString("type", "123");
                FragmentNavigator.showMessageListContentFragment(activity, bundle);
                break;
            case R.id.rl_radio://电台
                SpUtils.saveInt(AppConstants.NOTICE_RADIO, 0);
                bundle.putString("title", MessageTitleEnum.RADIO.getCode());
                bundle.putString("type", "6");
                FragmentNavigator.showMessageListContentFragment(activity, bundle);
                break;
            case R.id.rl_apply://申请
                SpUtils.saveInt(AppConstants.NOTICE_APPLY_LOOK, 0);
                bundle.putString("title", MessageTitleEnum.APPLY.getCode());
                bundle.putString("type", "3,4");
                FragmentNavigator.showMessageListContentFragment(activity, bundle);
                break;
            case R.id.rl_earnings://收益
                SpUtils.saveInt(AppConstants.NOTICE_RETURN, 0);
                bundle.putString("title", MessageTitleEnum.INCOME.getCode());
                bundle.putString("type", "1,2,7");
                FragmentNavigator.showMessageListContentFragment(activity, bundle);
                break;
        }
    }

    @Override
    public void tokenInvalidRefresh() {

    }

    @Override
    public void showLatestMessage(List<MessageListBean> data, Integer type) {
        if (type == 1) {
            if (data == null || data.size() <= 0) return;
            tvSysMessageContent.setText(data.get(0).getData().getBody());
        } else if (type == 2) {
            if (data == null || data.size() <= 0) return;
            tvMessageApplyContent.setText(data.get(0).getData().getContent());
        } else if (type == 3) {
            if (data == null || data.size() <= 0) return;
            tvMessageRadioContent.setText(data.get(0).getData().getContent());
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
