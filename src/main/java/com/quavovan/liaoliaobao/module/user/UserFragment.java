/*
 * Shows a user's profile, sends taps on its rows to other screens through FragmentNavigator, and
 * passes actions such as invite codes, logout and uploads to the presenter. Results come back
 * through the UserView methods. showUserInfo stores the bean, updates the cached login data and
 * preferences, sets up the rows that depend on gender, and then asks for the media list, which
 * arrives in updateMedia and fills a four-column grid. Picks from the picture selector return in
 * onActivityResult, where the request code decides whether the first file becomes the avatar or
 * every file is uploaded with the chosen media type and the user's id. The userBean field ties
 * these paths together: click cases and the media upload read it after showUserInfo has set it.
 */
package com.quavovan.liaoliaobao.module.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jaydenxiao.common.prefs.SpUtils;
import com.jaydenxiao.common.config.BaseUrlConfig;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.PreviewImageLoader;
import com.quavovan.liaoliaobao.bean.MediaTypeBean;
import com.quavovan.liaoliaobao.bean.lite.ChatUser;
import com.quavovan.liaoliaobao.bean.user.LoginBean;
import com.quavovan.liaoliaobao.bean.user.PhotoImageBean;
import com.quavovan.liaoliaobao.bean.user.UpdateMediaBean;
import com.quavovan.liaoliaobao.bean.user.UserBean;
import com.quavovan.liaoliaobao.constant.AppConstants;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.module.photoImage.PhotoImageFragment;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;
import com.quavovan.liaoliaobao.utils.EaseUIUtils;
import com.quavovan.liaoliaobao.utils.IsVipUtil;
import com.quavovan.liaoliaobao.utils.MoneyExchange;
import com.quavovan.liaoliaobao.utils.dialog.AlertDialogutils;
import com.quavovan.liaoliaobao.utils.timePicker.SelectImageUtils;
import com.quavovan.liaoliaobao.utils.timePicker.TimePickerOneUtil;
import com.quavovan.liaoliaobao.view.NiceImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Profile tab. Nearly all state shown here is rebuilt from the UserBean delivered to showUserInfo,
 * which runs again on every resume unless a media pick is in progress.
 */
public class UserFragment extends BaseRiggerFragment<UserView, UserPresenter> implements BaseQuickAdapter.OnItemClickListener, UserView {
    /**
     * Static join point for constructor execution, built once for the class and handed to the
     * rigger aspect on every construction.
     */
    private static final Factory FACTORY = new Factory("UserFragment.java", UserFragment.class);
    private static final JoinPoint.StaticPart constructorStaticPart = FACTORY.makeSJP("constructor-execution",
            FACTORY.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.UserFragment", "", "", ""), 0);

    // Construction runs through the fragment rigger aspect, which calls constructorBody
    public UserFragment() {
        try {
            // The state array carries the instance and its join point so the closure can pass both
            // on to constructorBody.
            Object[] state = {this, Factory.makeJP(constructorStaticPart, this, this)};
            FragmentInjection.aspectOf().constructProcess(new UserFragmentConstructorClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // A failure inside the aspect leaves the constructor as an unchecked exception.
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Empty, so construction adds nothing beyond the aspect's own processing.
     */
    static final void constructorBody(UserFragment fragment, JoinPoint joinPoint) {}
    @BindView(R.id.user_recyclerView)
    RecyclerView recyclerView;
    private UserMediaAdapter mediaAdapter;
    /**
     * Must differ from PictureConfig.CHOOSE_REQUEST, because both are case labels in
     * onActivityResult's switch; this is how the multi-pick is told apart from the avatar pick.
     */
    public static final int REQUEST_CODE_PICK_MEDIA = 12;
    @BindView(R.id.user_iv_avatar)
    NiceImageView ivAvatar;
    /**
     * Last avatar pick, passed back to the selector as the preselection when the avatar is tapped
     * again and replaced by each successful avatar result.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_upload_image)
    TextView tvUploadImage;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_user_wallet)
    TextView tvUserWallet;
    @BindView(R.id.tv_visitor)
    TextView tvVisitor;
    @BindView(R.id.tv_broadcase_content)
    TextView tvBroadCase_content;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_setting)
    TextView tvSetting;

    @BindView(R.id.tv_auto)
    TextView tvAuto;
    @BindView(R.id.rl_evaluation)
    RelativeLayout rlEvaluation;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.rl_member)
    RelativeLayout rlMember;
    @BindView(R.id.rl_dynamic)
    RelativeLayout rlDynamic;
    @BindView(R.id.rl_private_setting)
    RelativeLayout rlPrivateSetting;
    /**
     * Type id chosen in the type picker, held until the multi-pick result arrives and then sent
     * with the upload.
     */
    private int mediaType;
    // true while the media picker is open, so resuming does not reload the user info
    private boolean isUploadingMedia;
    /**
     * Latest profile from showUserInfo; null until the first delivery.
     */
    UserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @OnClick({R.id.user_iv_avatar, R.id.tv_auto, R.id.tv_upload_image, R.id.tv_info_material, R.id.rl_wallet,
            R.id.rl_member, R.id.rl_private_setting, R.id.rl_evaluation, R.id.rl_broadcase, R.id.rl_dynamic, R.id.rl_like,
            R.id.rl_blacklist, R.id.rl_visitor, R.id.rl_setting, R.id.rl_invitation_code, R.id.rl_customer, R.id.rl_version,
            R.id.rl_out_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_info_material:
                FragmentNavigator.showMaterialFragment(activity, 0);
                break;
            case R.id.rl_invitation_code:
                // The presenter request goes out only after the user confirms in the dialog;
                // generateCodeSuccess reports success with a toast.
                AlertDialogutils.createDialog(activity, "确定帮朋友申请邀请码吗？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        presenter.generateCode();
                    }
                });
                break;
            case R.id.rl_broadcase:
                FragmentNavigator.showMyRadioFragment(activity);
                break;
            case R.id.rl_member:
                // The cases below read userBean, which is set only once showUserInfo has delivered;
                // until then they do nothing.
                if (userBean != null)
                    FragmentNavigator.showMemberFragment(activity, userBean.getVip_ended_at());

                break;
            case R.id.rl_private_setting:
                FragmentNavigator.showPrivacySettingFragment(activity);
                break;
            case R.id.rl_like:
                FragmentNavigator.showMyLikeFragment(activity);
                break;
            case R.id.rl_blacklist:
                FragmentNavigator.showBlackListFragment(activity);
                break;
            case R.id.tv_auto:
                // Opens identity verification only when verified_at is empty and in_certification
                // is 0. A review in progress (1) or an already verified user falls through and
                // nothing happens.
                if (userBean != null && TextUtils.isEmpty(userBean.getVerified_at())) {
                    if (userBean.getIn_certification() == 0) {
                        FragmentNavigator.showAuthIDFragment(activity);
                    }

                }
                break;
            case R.id.rl_wallet:
                FragmentNavigator.showWalletFragment(activity);
                break;
            case R.id.rl_customer:
                FragmentNavigator.showCustomerFragment(activity);
                break;
            case R.id.rl_setting:
                FragmentNavigator.showSettingFragment(activity);
                break;
            case R.id.tv_upload_image:
                if (userBean == null) break;
                // Offers the media types for the user's gender. The chosen id is kept in mediaType
                // before the selector opens with an empty preselection and a limit of 9, so
                // earlier multi-picks are not preselected.
                new TimePickerOneUtil<MediaTypeBean>().showPickerView(activity, "照片类型", AppConstants.getMediaTypes(userBean.getGender()), new TimePickerOneUtil.SelectListener<MediaTypeBean>() {
                    @Override
                    public void onSelected(MediaTypeBean mediaTypeBean) {
                        mediaType = mediaTypeBean.id;
                        // Stays true until the picker's result, picked or cancelled, comes back in
                        // onActivityResult, so returning from the picker does not trigger a reload.
                        isUploadingMedia = true;
                        SelectImageUtils.showALlImage(UserFragment.this, new ArrayList<LocalMedia>(), 9, REQUEST_CODE_PICK_MEDIA);
                    }
                });
                break;
            case R.id.user_iv_avatar:
                // Single pick, preselected with the previous avatar pick; the result arrives under
                // CHOOSE_REQUEST and is uploaded as the avatar.
                SelectImageUtils.showALlImage(this, mediaList, 1, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rl_out_login:
                AlertDialogutils.createDialog(activity, "确定退出吗？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The logout request is sent only after the user confirms.
                        presenter.loginOut();
                    }
                });
                break;
        }
    }

    @Override
    protected void initView() {
        initToolbar("我的", false, false, null);
        // setFlags replaces the whole flag set of this paint with underline alone.
        tvUploadImage.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvVersion.setText("V1.0.0");
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        mediaAdapter = new UserMediaAdapter();
        recyclerView.setAdapter(mediaAdapter);
        // Grid taps are handled here. Each UpdateMediaBean is copied field by field into a
        // PhotoImageBean, so the viewer gets the whole list and starts at the tapped position. It
        // passes true as newInstance's last argument where onItemClick passes false.
        mediaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<UpdateMediaBean> data = adapter.getData();
                ArrayList<PhotoImageBean> beanArrayList = new ArrayList<>();
                for (UpdateMediaBean s : data) {
                    PhotoImageBean bean = new PhotoImageBean();
                    bean.setId(s.getId());
                    bean.setIs_once(s.getIs_once());
                    bean.setPrice(s.getPrice());
                    bean.setFile_size(s.getFile_size());
                    bean.setType(s.getType());
                    bean.setResource_url(s.getResource_url());
                    bean.setMime_type(s.getMime_type());
                    beanArrayList.add(bean);
                }
                Rigger.getRigger(activity).startFragment(PhotoImageFragment.newInstance(beanArrayList, position, true));

            }
        });
    }

    @Override
    public void tokenInvalidRefresh() {
        // Asks for the profile again, so the screen is refilled through showUserInfo.
        presenter.getUserInfo();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (!isUploadingMedia) {
            presenter.getUserInfo();
        }
        // The broadcast content line shows only when the stored REGISTER_MEETING value is 1; a
        // missing key reads as 0 and hides it.
        if (SpUtils.getInt(AppConstants.REGISTER_MEETING, 0) == 1) {
            tvBroadCase_content.setVisibility(View.VISIBLE);
        } else tvBroadCase_content.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showUserInfo(UserBean mUserBean) {
        // Stored first so that click cases and the media upload can read it.
        userBean = mUserBean;
        // Copies gender, invite code and VIP end date into the cached LoginBean; the full profile
        // is saved separately through saveUserInfo.
        LoginBean loginBean = UserCache.getLoginBean();
        loginBean.setGender(mUserBean.getGender());
        loginBean.setInvite_code(mUserBean.getInvite_code());
        loginBean.setVip_ended_at(mUserBean.getVip_ended_at());
        UserCache.saveUserInfo(mUserBean);
        SpUtils.saveInt("privacy_status", mUserBean.getPrivacy_status());
        tvNickName.setText(mUserBean.getNickname());
        // The avatar value is a relative path joined onto ossBaseUrl; avatarUrl builds the same
        // kind of URL for a newly uploaded avatar.
        PreviewImageLoader.displayImage(activity, BaseUrlConfig.ossBaseUrl + mUserBean.getAvatar(), ivAvatar);
        tvUserWallet.setText(MoneyExchange.exchange(mUserBean.getCash()));
        tvVisitor.setText("有" + mUserBean.getHistory_visitors() + "个人看过我");
        // Gender 1 hides the wallet and the verification label and shows membership, with text
        // chosen by IsVipUtil from vip_ended_at. Gender 2 does the opposite. Any other value
        // leaves these views as they were.
        if (mUserBean.getGender() == 1) {
            // INVISIBLE keeps the row's space in the layout, unlike the GONE used for membership
            // in the gender 2 branch.
            rlWallet.setVisibility(View.INVISIBLE);
            tvAuto.setVisibility(View.INVISIBLE);
            rlMember.setVisibility(View.VISIBLE);
            if (IsVipUtil.isVip(mUserBean.getVip_ended_at()))
                tvMember.setText("已开通会员");
            else tvMember.setText("升级会员尊享会员特权");
        } else if (mUserBean.getGender() == 2) {
            rlWallet.setVisibility(View.VISIBLE);
            rlMember.setVisibility(View.GONE);
            tvAuto.setVisibility(View.VISIBLE);
            // A non-empty verified_at wins and shows verified. Otherwise in_certification 1 shows
            // under review and any other value shows unverified. Example: verified_at empty and
            // in_certification 0 gives 未认证.
            if (TextUtils.isEmpty(mUserBean.getVerified_at())) {
                if (mUserBean.getIn_certification() == 1) {
                    tvAuto.setText("认证审核中");
                } else {
                    tvAuto.setText("未认证");
                }

            } else {
                tvAuto.setText("已认证");
            }
        }
        // Each profile delivery also asks for this user's media list, which returns through
        // updateMedia.
        presenter.updateMediaList(mUserBean.getId());
        mUserBean.getGender();
        new ChatUser(mUserBean.getId(), mUserBean.getNickname(), BaseUrlConfig.ossBaseUrl + mUserBean.getAvatar());
    }

    @Override
    public void loginOutSuccess() {
        // Goes to login and logs out through EaseUIUtils before the stored preferences are
        // cleared.
        FragmentNavigator.showLoginFragment(activity);
        EaseUIUtils.loginOut();
        // Clears all stored preferences, including privacy_status saved in showUserInfo and the
        // broadcast flag read on resume.
        SpUtils.clear();

    }

    @Override
    public void generateCodeSuccess() {
        ToastUtils.showLong("提交申请成功");
    }


    @Override
    public void avatarUrl(String data) {
        // Shows the newly uploaded avatar from its relative path without waiting for a full
        // profile reload.
        PreviewImageLoader.displayImage(activity, BaseUrlConfig.ossBaseUrl + data, ivAvatar);
    }

    @Override
    public void updateMedia(List<UpdateMediaBean> data) {
        // Replaces the adapter's whole list; the grid tap listener builds the viewer list from
        // this data.
        mediaAdapter.setNewData(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result of the media request code resets isUploadingMedia, so the next resume
        // reloads user info again. Cancelled or failed picks are otherwise ignored.
        if (requestCode == REQUEST_CODE_PICK_MEDIA) isUploadingMedia = false;
        // Only successful results are processed; for any other result code only the flag reset
        // above takes effect.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    mediaList = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item becomes the avatar; a null first element skips
                    // the upload.
                    if (mediaList.get(0) != null) {
                        String path = getpathImage(mediaList.get(0));
                        presenter.uploadAcatar(new File((path)));
                    }
                    break;
                case REQUEST_CODE_PICK_MEDIA:
                    // This local hides the field, so multi-picks leave the avatar preselection
                    // unchanged. A null or empty result still calls uploadResource, with an empty
                    // path list.
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    List<String> mediaPathList = new ArrayList<>();
                    if (mediaList != null && mediaList.size() > 0) {
                        for (LocalMedia localMedia : mediaList) {
                            mediaPathList.add(getpathImage(localMedia));
                        }
                    }
                    // Sends the paths together with the type chosen before the pick and the
                    // current user's id.
                    presenter.uploadResource(mediaPathList, mediaType, userBean.getId());
                    break;
            }
        }
    }

    /**
     * Chooses the file to upload. A cropped, uncompressed item gives getCutPath(). An item neither
     * cropped nor compressed gives getPath(). Any compressed item gives getCompressPath(), whether
     * cropped or not. Example: isCut false and isCompressed true gives getCompressPath().
     */
    public String getpathImage(LocalMedia localMedia) {
        String image = "";
        if (localMedia.isCut() && !localMedia.isCompressed())
            image = localMedia.getCutPath();
        else if (!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed()))
            image = localMedia.getPath();
        else image = localMedia.getCompressPath();
        return image;
    }


    /**
     * Interface callback that builds the same viewer list as the grid listener in initView but
     * passes false as newInstance's last argument.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        List<UpdateMediaBean> data = adapter.getData();
        ArrayList<PhotoImageBean> beanArrayList = new ArrayList<>();
        for (UpdateMediaBean s : data) {
            PhotoImageBean bean = new PhotoImageBean();
            bean.setId(s.getId());
            bean.setIs_once(s.getIs_once());
            bean.setPrice(s.getPrice());
            bean.setFile_size(s.getFile_size());
            bean.setType(s.getType());
            bean.setResource_url(s.getResource_url());
            bean.setMime_type(s.getMime_type());
            beanArrayList.add(bean);
        }
        Rigger.getRigger(activity).startFragment(PhotoImageFragment.newInstance(beanArrayList, position, false));

    }
}
