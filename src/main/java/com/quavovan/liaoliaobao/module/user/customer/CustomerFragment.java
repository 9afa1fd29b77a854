/*
 * Customer-service screen. It asks the presenter for contact entries, shows the first as the QQ
 * value and the second as the WeChat value, and lets the user copy either value to the system
 * clipboard. initView and tokenInvalidRefresh both call getKeFu, and the result comes back through
 * getkf. Clicks on the two copy buttons reach onViewClicked through CustomerFragment_ViewBinding.
 */
package com.quavovan.liaoliaobao.module.user.customer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.utils.ToastUtils;
import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.KeyValueBean;

import java.util.List;

public class CustomerFragment extends BaseRiggerFragment<CustomerView, CustomerPresenter> implements CustomerView {

    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_copy_qq)
    TextView tvCopyQq;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_copy_wechat)
    TextView tvCopyWechat;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer;
    }

    @Override
    protected void initView() {

        initToolbar("客服", true, false, null);

        presenter.getKeFu();

    }

    /**
     * Repeats the request that initView makes.
     */
    @Override
    public void tokenInvalidRefresh() {
        presenter.getKeFu();
    }

    @OnClick({R.id.tv_copy_qq, R.id.tv_copy_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_qq:

                // Stops the copy while the field is still empty, for example before getkf has
                // filled it; only the toast is shown and the button keeps its label.
                if (TextUtils.isEmpty(tvQq.getText())) {
                    ToastUtils.showLong("无内容可以复制");
                    return;
                }
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("", tvQq.getText()));

                // Nothing in this class resets this label or its colour, so the button stays
                // marked as copied.
                tvCopyQq.setText("已复制");
                tvCopyQq.setTextColor(Color.parseColor("#e7e7e7"));
                break;
            // Follows the same steps as the QQ case, using the WeChat field and its button.
            case R.id.tv_copy_wechat:
                if (TextUtils.isEmpty(tvWechat.getText())) {
                    ToastUtils.showLong("无内容可以复制");
                    return;
                }
                ClipboardManager cw = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cw.setPrimaryClip(ClipData.newPlainText("", tvWechat.getText()));

                tvCopyWechat.setText("已复制");
                tvCopyWechat.setTextColor(Color.parseColor("#e7e7e7"));
                break;
        }
    }

    @Override
    public void getkf(List<KeyValueBean> bean) {

        // The first entry fills the QQ field and the second, when there is one, the WeChat field;
        // a null or empty list leaves both unchanged.
        if (bean != null && bean.size() > 0) {
            tvQq.setText(bean.get(0).value);
            if (bean.size() > 1) tvWechat.setText(bean.get(1).value);
        }

    }
}
