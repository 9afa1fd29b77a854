/*
 * Shows one dating broadcast, fetched by id through RadioListPresenter into a RadioListAdapter,
 * and handles the like, comment, delete and sign-up buttons on its rows. The id arrives in
 * handIntent, and initView then requests the broadcast. Results come back through the
 * RadioListView callbacks, which patch the adapter item in place and redraw it. Commenting and
 * signing up are gated on the cached user: gender 1 needs an active VIP, and gender 2 needs a
 * verification time. Sign-up stores the row, opens the picture picker, and onActivityResult sends
 * the chosen photo with datingApply.
 */
package com.quavovan.liaoliaobao.module.radio.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.radio.RadioListBean;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.module.radio.list.RadioListAdapter;
import com.quavovan.liaoliaobao.module.radio.list.RadioListPresenter;
import com.quavovan.liaoliaobao.module.radio.list.RadioListView;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;
import com.quavovan.liaoliaobao.utils.IsVipUtil;
import com.quavovan.liaoliaobao.utils.dialog.AlertDialogutils;
import com.quavovan.liaoliaobao.utils.dialog.DialogMeetingComment;
import com.quavovan.liaoliaobao.utils.timePicker.SelectImageUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RadioDetailFragment extends BaseRiggerFragment<RadioListView, RadioListPresenter>
        implements BaseQuickAdapter.OnItemChildClickListener, RadioListView {
    /**
     * Constructor join-point description, set once by the static initializer and null before it
     * runs.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Zero when the bundle lacks the "broadCaseId" key, and that zero is then requested as the id.
     */
    private int broadcastId;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RadioDetailFragment.java", RadioDetailFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.radio.detail.RadioDetailFragment", "", "",
                        ""), 47);
    }

    // Construction runs through the Rigger injection aspect, which calls back initMediaList.
    public RadioDetailFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection injection = FragmentInjection.aspectOf();
            Object[] closureState = {this, joinPoint};
            // This fragment and its join point become the closure state, so initMediaList gets the
            // instance under construction.
            injection.constructProcess(new RadioDetailInitClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw RadioDetailFragment.<RuntimeException>rethrow(throwable);
        }
    }

    /**
     * Gives mediaList an empty list before any sign-up; joinPoint is unused.
     */
    static final void initMediaList(RadioDetailFragment fragment, JoinPoint joinPoint) {
        fragment.mediaList = new ArrayList<>();
    }

    @Override
    public void handIntent(Bundle intent) {
        super.handIntent(intent);
        // initView reads broadcastId, so it must already be set here when the request is made.
        broadcastId = intent.getInt("broadCaseId", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_radio_detail;
    }

    @Override
    protected void initView() {
        initToolbar("约会电台", true, false, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RadioListAdapter();
        recyclerView.setAdapter(adapter);
        // The request only starts the fetch; rows appear later when radioInfo supplies them.
        presenter.getBroadcastInfo(broadcastId);
        adapter.setOnItemChildClickListener(this);
    }

    RadioListAdapter adapter;
    private List<LocalMedia> mediaList;

    /**
     * Remember the sign-up row across the picker round trip: pendingItemId goes to datingApply,
     * and pendingPosition is the row that datingApplySuccess marks.
     */
    private int pendingPosition;
    private int pendingItemId;

    @Override
    public void tokenInvalidRefresh() {

    }

    @Override
    public void likeSuccess(int position) {
        // Updates the local row instead of refetching. The position is the one passed to
        // presenter.like, so a row showing 4 likes shows 5 and is flagged as liked.
        RadioListBean bean = adapter.getData().get(position);
        bean.setLike_count(bean.getLike_count() + 1);
        bean.setIs_like("已点赞");
        adapter.notifyItemChanged(position);
    }

    @Override
    public void datingApplySuccess() {
        // Empties the stored selection, then marks the remembered row as applied and redraws only
        // that row.
        mediaList.clear();
        adapter.getData().get(pendingPosition).setIs_apply("已报名");
        adapter.notifyItemChanged(pendingPosition);
    }

    @Override
    public void commentSuccess() {
        ToastUtils.showLong("评论成功");
        // Redraws every row without changing the data.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void radioInfo(List<RadioListBean> data) {
        // Replaces the whole list with the fetched broadcast data.
        adapter.setNewData(data);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

        // Final so the dialog callbacks below use this row's id even after the click returns.
        final RadioListBean bean = (RadioListBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ll_comment:

                // A gender other than 1 or 2 passes neither check and may comment freely.
                if (UserCache.getUserInfo().getGender() == 1) {
                    if (!IsVipUtil.isVip(UserCache.getUserInfo().getVip_ended_at())) {
                        ToastUtils.showLong("只有会员才可以评论");
                        return;
                    }
                } else if (UserCache.getUserInfo().getGender() == 2) {
                    if (TextUtils.isEmpty(UserCache.getUserInfo().getVerified_at())) {
                        ToastUtils.showLong("只有通过认证的用户才可以评论");
                        return;
                    }
                }
                new DialogMeetingComment(activity, new DialogMeetingComment.SendListener() {
                    @Override
                    public void send(String content) {
                        // The comment goes to the clicked broadcast's id; commentSuccess shows the
                        // toast.
                        presenter.addBroadcaseComment(bean.getId(), content);
                    }
                }).show();

                break;
            case R.id.ll_del:
                AlertDialogutils.createDialog(activity, "确定删除该条约会电台吗？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showLong("接口删除没有广播id");
                    }
                });
                break;
            case R.id.ll_like:
                // The position travels with the request so likeSuccess updates the same row.
                presenter.like(bean.getId(), position);
                break;
            case R.id.ll_sign:
                // Same gate as commenting, but a failed check offers the membership or
                // verification screen instead of a toast, and stops the sign-up.
                if (UserCache.getUserInfo().getGender() == 1) {
                    if (!IsVipUtil.isVip(UserCache.getUserInfo().getVip_ended_at())) {
                        AlertDialogutils.createDialog(activity, "报名约会需要开通会员\n\n是否开通会员？", "开通会员", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FragmentNavigator.showMemberFragment(activity, UserCache.getUserInfo().getVip_ended_at());
                            }
                        });
                        return;
                    }
                } else if (UserCache.getUserInfo().getGender() == 2) {
                    if (TextUtils.isEmpty(UserCache.getUserInfo().getVerified_at())) {
                        AlertDialogutils.createDialog(activity, "报名约会需要先通过身份认证\n\n是否去认证真实？", "去认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FragmentNavigator.showAuthIDFragment(activity);
                            }
                        });
                        return;
                    }
                }

                // Stored before the picker opens, because its result arrives in a separate
                // onActivityResult call.
                this.pendingPosition = position;
                this.pendingItemId = bean.getId();
                // The result comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
                SelectImageUtils.showALlImage(this, mediaList, 1, PictureConfig.CHOOSE_REQUEST);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked photo goes with the sign-up, as in RadioListFragment: compressed, else cut, else original.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The new selection replaces mediaList, and only its first item is sent.
            mediaList = PictureSelector.obtainMultipleResult(data);
            LocalMedia lm = mediaList.get(0);
            presenter.datingApply(pendingItemId, lm.isCompressed() ? lm.getCompressPath() : lm.isCut() ? lm.getCutPath() : lm.getPath());
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
