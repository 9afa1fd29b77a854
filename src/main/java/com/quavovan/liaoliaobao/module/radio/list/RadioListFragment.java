/*
 * Shows a paged list of broadcasts filtered by gender, city and area, and turns row clicks into
 * likes, dating sign-ups and comments through RadioListPresenter. requestPage builds each page
 * request from the current filter fields. setupSubclassViews creates the presenter and the adapter
 * that createAdapter returns. A sign-up passes membership or verification checks, stores the row
 * position and broadcast id, and opens the photo picker. onActivityResult then uploads the first
 * chosen image for that id, and datingApplySuccess marks the stored row. Presenter successes
 * update the adapter's beans in place and rebind rows rather than reloading the page.
 */
package com.quavovan.liaoliaobao.module.radio.list;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.RadioApi;
import com.quavovan.liaoliaobao.base.BaseRiggerRecyclerFragment;
import com.quavovan.liaoliaobao.bean.PageBean;
import com.quavovan.liaoliaobao.bean.radio.RadioListBean;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;
import com.quavovan.liaoliaobao.utils.IsVipUtil;
import com.quavovan.liaoliaobao.utils.dialog.AlertDialogutils;
import com.quavovan.liaoliaobao.utils.dialog.DialogMeetingComment;
import com.quavovan.liaoliaobao.utils.timePicker.SelectImageUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RadioListFragment extends BaseRiggerRecyclerFragment<RadioListBean> implements BaseQuickAdapter.OnItemChildClickListener, RadioListView {

    /**
     * Static join point describing this class's constructor execution. It is built once by the
     * static initializer, before any instance exists, and is reused by every constructor call.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;

    /**
     * Filter values read by every requestPage call; they start null, and each setter calls
     * setRefreshParams after assigning them.
     */
    private Integer gender;
    private Integer cityId;
    private Integer areaId;
    RadioListAdapter adapter;
    /**
     * Row index of the sign-up in progress, set just before the picker opens and read by
     * datingApplySuccess once the upload succeeds.
     */
    private int position;

    private RadioListPresenter presenter;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RadioListFragment.java", RadioListFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.radio.list.RadioListFragment", "", "", ""),
                48);
    }

    /**
     * The constructor body runs through the Fragment Rigger aspect. selectedMedia is assigned only
     * in initSelectedMedia, which RadioListFragmentInitClosure.run calls.
     */
    public RadioListFragment() {
        // Construction runs through the Fragment Rigger aspect; the closure creates the media list
        try {
            // Builds the runtime join point and gives the closure this fragment and the join point
            // as its state array. constructProcess lets the aspect run the closure, which does the
            // constructor's work.
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.constructProcess(new RadioListFragmentInitClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any Throwable out unchanged, including checked ones the constructor
            // doesn't declare.
            throw rethrow(throwable);
        }
    }

    /**
     * Called only from RadioListFragmentInitClosure.run. Until the first picker result, this is the list
     * handed to the picker.
     */
    static final void initSelectedMedia(RadioListFragment fragment, JoinPoint joinPoint) {
        fragment.selectedMedia = new ArrayList<>();
    }

    @Override
    protected void setupSubclassViews() {
        // Assigns the presenter built once by initPresenter. adapter is created here, so
        // createAdapter returns null before this runs.
        presenter = (RadioListPresenter) initPresenter();
        adapter = new RadioListAdapter();
        adapter.setOnItemChildClickListener(this);
    }

    public void setGender(Integer genderSort) {
        gender = genderSort;
        setRefreshParams();
    }

    public void setCity(Integer cityId, Integer areaId) {
        this.cityId = cityId;
        this.areaId = areaId;
        setRefreshParams();
    }

    @Override
    protected BaseQuickAdapter<RadioListBean, BaseViewHolder> createAdapter() {
        return adapter;
    }

    @Override
    protected Observable<PageBean<RadioListBean>> requestPage(int page) {
        return ServiceManager.create(RadioApi.class).
                getBroadcastsList(gender, cityId, areaId, page).compose(RxHelper.handleFlatMap());
    }

    /**
     * Synchronized and null-checked, so the presenter is created and attached once. It stores this
     * fragment as its view and activity as its context, both of which the presenter's requests
     * read.
     */
    public synchronized BasePresenter initPresenter() {
        if (presenter == null) {
            presenter = new RadioListPresenter();
            presenter.attachView(this);
            presenter.context = activity;
        }
        return presenter;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // RxLifecycle transformer that ends a request stream at the matching fragment lifecycle
        // event, so callbacks don't reach a torn-down fragment.
        return bindToLifecycle();
    }

    @Override
    public void tokenInvalid() {
        // Token expiry reported by any presenter request refreshes the list through
        // refreshFromEvent.
        refreshFromEvent();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean is fetched from the adapter's data at the clicked position before the switch,
        // so every case acts on that row.
        RadioListBean bean = (RadioListBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_radio_avatar:
                FragmentNavigator.showUserInfoDetailFragment(activity, bean.getUser_id());
                break;
            case R.id.ll_like:
                // The position goes to the presenter and comes back unchanged in likeSuccess.
                presenter.like(bean.getId(), position);
                break;
            case R.id.ll_sign:
                //重复报名的情况
                if (!TextUtils.isEmpty(bean.getIs_apply())) {
                    return;
                }
                //VIP限制
                if (UserCache.getUserInfo().getGender() == 1) {
                    // Gender 1 needs an unexpired VIP end date and gender 2 needs a verified_at
                    // value. A failing check opens a dialog leading to the matching page and ends
                    // the click. Any other gender value skips both checks.
                    if (!IsVipUtil.isVip(UserCache.getUserInfo().getVip_ended_at())) {
                        AlertDialogutils.createDialog(activity, "报名约会需要开通会员\n\n是否开通会员？", "开通会员", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FragmentNavigator.showMemberFragment(activity, UserCache.getUserInfo().getVip_ended_at());
                            }
                        });
                return;
            }
        } else if(UserCache.getUserInfo().getGender()==2){
            //是否已经认证
                    if (TextUtils.isEmpty(UserCache.getUserInfo().getVerified_at())) {
                        AlertDialogutils.createDialog(activity, "报名约会需要先通过身份认证\n\n是否去认证真实？", "去认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FragmentNavigator.showAuthIDFragment(activity);
                            }
                        });
                return;
            }
        }
        // Only after the checks pass are the row and broadcast id stored. The confirm dialog then
        // opens the picker with selectedMedia, and the result returns to onActivityResult under
        // CHOOSE_REQUEST.
        this.position = position;
        broadcastId = bean.getId();
        AlertDialogutils.createDialog(context, "申请查看需要给对方发送一张照片\n\n确定申请嘛？", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectImageUtils.showALlImage(RadioListFragment.this, selectedMedia, 1,PictureConfig.CHOOSE_REQUEST);
            }
        });

        break;
        case R.id.ll_comment:
                // Commenting uses the same gender gate as sign-up, but open_comment 0 is rejected
                // first, and failures show a toast instead of a dialog. A user who passes types
                // the text in DialogMeetingComment, whose send callback posts it for this row's
                // id.
                if(bean.getOpen_comment()==0){
                    ToastUtils.showLong("禁止评论");
                    return;
                }
        if (UserCache.getUserInfo().getGender() == 1) {
            if (!IsVipUtil.isVip(UserCache.getUserInfo().getVip_ended_at())) {
                ToastUtils.showLong("只有会员才可以评论");
                return;
            }
        } else if(UserCache.getUserInfo().getGender()==2){
            //是否已经认证
            if(TextUtils.isEmpty(UserCache.getUserInfo().getVerified_at())){
                ToastUtils.showLong("只有通过认证的用户才可以评论");
                return;
            }
        }
        new DialogMeetingComment(activity, new DialogMeetingComment.SendListener() {
            @Override
            public void send(String comment) {
                presenter.addBroadcaseComment(bean.getId(),comment);
            }
        }).show();
        break;
        case R.id.ll_del:
        AlertDialogutils.createDialog(activity, "确定删除该条约会电台吗？", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showLong("接口删除没有广播id");
            }
        });
        break;
        default:
        break;
    }
    }

    @Override
    public void likeSuccess(int position) {
        // position is the one the like click passed through the presenter. Raising like_count and
        // setting is_like to non-empty text makes the rebound row show the new count and the
        // selected icon without reloading, e.g. 4 likes become 5.
        RadioListBean bean = adapter.getData().get(position);
        bean.setLike_count(bean.getLike_count() + 1);
        bean.setIs_like("已点赞");
        adapter.notifyItemChanged(position);
    }

    @Override
    public void datingApplySuccess() {
        // Clearing the selection makes the next sign-up start with no picked photo. The row is
        // found by the stored position, and a non-empty is_apply switches its label and makes
        // later sign-up clicks return early.
        selectedMedia.clear();
        RadioListBean bean = adapter.getData().get(position);
        bean.setIs_apply("已报名");
        adapter.notifyItemChanged(position);
    }

    @Override
    public void commentSuccess() {
        ToastUtils.showLong("评论成功");
        // Rebinds all rows rather than one.
        adapter.notifyDataSetChanged();
    }

    /**
     * Photos from the picker: created empty during construction and replaced by each picker
     * result.
     */
    private List<LocalMedia> selectedMedia;//选择图片
    /**
     * Broadcast id of the pending sign-up, stored with position before the picker opens.
     */
    private int broadcastId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST is handled. The first picked item's path is uploaded
        // for the broadcast id stored when the sign-up dialog opened.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);

                    if (selectedMedia.get(0) != null) {
                        String imagePath = getpathImage(selectedMedia.get(0));
                        presenter.datingApply(broadcastId, imagePath);
                    }
                    break;
            }
        }
    }

    /**
     * Chooses which file of a picked item to upload. An item that is cut but not compressed gives
     * the cut path, and a compressed item gives the compressed path, cut or not. Otherwise the
     * original path is used. Example: cut and compressed fails the first test and returns
     * getCompressPath.
     */
    public String getpathImage(LocalMedia lm) {
        String imagePath;
        if (lm.isCut() && !lm.isCompressed()) {
            // 裁剪过
            imagePath = lm.getCutPath();
        } else if (lm.isCompressed() || lm.isCut() && lm.isCompressed()) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            imagePath = lm.getCompressPath();
        } else {
            // 原图
            imagePath = lm.getPath();
        }
        return imagePath;
    }

    @Override
    public void radioInfo(List<RadioListBean> beanList) {

    }

    /**
     * The generic cast lets any Throwable, checked or not, be thrown without a throws clause. It
     * never returns; the RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
