/*
 * Shows another member's profile and gates its paid parts: contact details, a paid photo album and
 * requests to view a hidden profile. On each resume the presenter loads the profile by friendId
 * and calls back showFriendInfo, which fills the views and uses gender, privacy and album-access
 * codes to pick which photo and contact sections appear. Taps go to onViewClicked, which either
 * calls presenter methods or opens pay and membership dialogs. Presenter replies come back through
 * the view callbacks, and server error codes become prompts or a close in error. A successful
 * payment and each view-count reply trigger a fresh profile load, so the screen redraws from the
 * server rather than patching fields.
 */
package com.quavovan.liaoliaobao.module.home.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jaydenxiao.common.baserx.ApiException;
import com.jaydenxiao.common.config.BaseUrlConfig;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.PreviewImageLoader;
import com.quavovan.liaoliaobao.bean.ImageBean;
import com.quavovan.liaoliaobao.bean.PayBean;
import com.quavovan.liaoliaobao.bean.home.CheckNumberOfViewBean;
import com.quavovan.liaoliaobao.bean.home.FriendContactBean;
import com.quavovan.liaoliaobao.bean.lite.ChatUser;
import com.quavovan.liaoliaobao.bean.user.PhotoImageBean;
import com.quavovan.liaoliaobao.bean.user.UserInfoBean;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.module.photoImage.PhotoImageFragment;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;
import com.quavovan.liaoliaobao.utils.AssetsUtils;
import com.quavovan.liaoliaobao.utils.GetAgeUtils;
import com.quavovan.liaoliaobao.utils.IsVipUtil;
import com.quavovan.liaoliaobao.utils.dialog.AlertDialogutils;
import com.quavovan.liaoliaobao.utils.pay.PayUtil;
import com.quavovan.liaoliaobao.utils.timePicker.SelectImageUtils;
import com.quavovan.liaoliaobao.view.NiceImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Acts both as the presenter's view and as the click listener for the photo grid, so grid taps and
 * presenter callbacks arrive on the same instance.
 */
public class UserInfoDetailFragment extends BaseRiggerFragment<UserInfoDetailView, UserInfoDetailPresenter> implements BaseQuickAdapter.OnItemClickListener, UserInfoDetailView {
    /**
     * AspectJ factory for this class; with the static part below it describes the constructor
     * execution join point handed to FragmentInjection.
     */
    private static final Factory FACTORY = new Factory("UserInfoDetailFragment.java", UserInfoDetailFragment.class);
    private static final JoinPoint.StaticPart constructorStaticPart = FACTORY.makeSJP("constructor-execution",
            FACTORY.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.home.detail.UserInfoDetailFragment", "", "", ""), 0);

    // Construction runs through the fragment rigger aspect, which calls onConstructed
    public UserInfoDetailFragment() {
        try {
            // Closure state holds the new instance and a join point built from the constructor's
            // static part.
            Object[] state = {this, Factory.makeJP(constructorStaticPart, this, this)};
            FragmentInjection.aspectOf().constructProcess(new UserInfoDetailConstructorClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // constructProcess may throw any Throwable; wrapping it unchecked keeps the public
            // no-argument constructor, which Android needs to re-create fragments, free of a
            // throws clause.
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Left empty: setup happens later in handIntent and initView.
     */
    static final void onConstructed(UserInfoDetailFragment fragment, JoinPoint joinPoint) {}


    /**
     * Views below are bound by Butter Knife from the layout in getLayoutId; each id must exist in
     * that layout or binding fails.
     */
    @BindView(R.id.tv_back)
    LinearLayout tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.rl_payAlbum)
    RelativeLayout rlPayAlbum;


    /**
     * Anchor for the block popup opened from the more button.
     */
    @BindView(R.id.tv_more)
    ImageView tvMore;

    /**
     * Row showing unlocked contact text; hidden for profiles with gender code 1 and shown once
     * setFriendContact receives visible details.
     */
    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;
    @BindView(R.id.tv_wx)
    TextView tvWx;

    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.ll_social)
    LinearLayout llSocial;
    @BindView(R.id.tv_follow)
    ImageView tvFollow;

    /**
     * Photo grid; its layout manager is kept in a field so updateVisiblePhotoBounds can look up
     * laid-out cells.
     */
    @BindView(R.id.info_recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the profile's media list; onItemClick reads that list back to build the viewer
     * entries.
     */
    private UserPhotoAdapter adapter;
    GridLayoutManager layoutManager;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Singleton that resolves ids to career, city, dating hope and dating type names.
     */
    private AssetsUtils assetsUtils;


    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.tv_info_nickName)
    TextView tvInfoNickName;

    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.tv_photo_tips)
    TextView tvPhotoTips;
    @BindView(R.id.tv_photo_pay)
    TextView tvPhotoPay;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;


    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_auto)
    TextView tvAuto;
    @BindView(R.id.tv_career)
    TextView tvCareer;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_expect)
    TextView tvExpect;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.ll_info_weight)
    LinearLayout llInfoWeight;
    @BindView(R.id.ll_info_height)
    LinearLayout llInfoHeight;
    /**
     * Apply-to-view row: shown for privacy code 2 or after error 10071; tapping it starts the
     * attach-a-photo request flow.
     */
    @BindView(R.id.userui_apply_look_ll)
    LinearLayout userui_apply_look_ll;

    @BindView(R.id.ll_detail_home)
    LinearLayout ll_detail_home;


    /**
     * Profile being shown, read from the bundle key friendId; sent with every presenter call that
     * targets this user.
     */
    private Integer friendId;
    /**
     * Picker selection; passed into the picker as the current selection and replaced by its result
     * in onActivityResult.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();
    /**
     * Indexed like adapter positions, since both are filled from getUser_medias in the same order;
     * updateVisiblePhotoBounds relies on that.
     */
    private List<ImageBean> imageBeans = new ArrayList<>(); // 原图地址list

    /**
     * Null until the first showFriendInfo; several click cases check it before use.
     */
    private UserInfoBean userInfo;


    /**
     * Today's view counts for the signed-in user, set by getCheckNumberOfViewBean and read by both
     * pay dialogs for members, so those paths rely on numberOfViews having answered first.
     */
    CheckNumberOfViewBean checkNumberOfViewBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_radio_detail;
    }

    @Override
    public void handIntent(Bundle bundle) {
        super.handIntent(bundle);
        // A missing key yields 0, which is then sent to getFriendInfo unchanged.
        friendId = bundle.getInt("friendId", 0);
    }

    @Override
    public void initView() {

        // Four photos per row.
        layoutManager = new GridLayoutManager(activity, 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UserPhotoAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        assetsUtils = AssetsUtils.getInstance();

        // Only a signed-in user with gender code 1 fetches the day's view counts here; the reply
        // triggers another profile load through getCheckNumberOfViewBean.
        if (UserCache.getUserInfo().getGender() == 1) {
            presenter.numberOfViews();
        }

    }


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Reloaded on every resume so state changed elsewhere, such as after a payment, shows when
        // the user returns.
        presenter.getFriendInfo(friendId);
    }


    @Override
    public void tokenInvalidRefresh() {
        // After a token refresh the profile load is retried with the same id.
        presenter.getFriendInfo(friendId);
    }


    @Override
    public void showFriendInfo(UserInfoBean userInfo) {

        // Kept for click handlers and dialogs, which read id, nickname, price and follow state
        // from it.
        this.userInfo = userInfo;

        // Resets to the normal layout first, since error 10071 on an earlier load may have
        // switched to the apply-to-view layout.
        userui_apply_look_ll.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        ll_detail_home.setVisibility(View.VISIBLE);

        tvTitle.setText(userInfo.getNickname());
        tvInfoNickName.setText(userInfo.getNickname());

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.image_error);
        options.placeholder(R.mipmap.image_loading);
        options.fallback(R.mipmap.image_shield);
        options.centerCrop();

        // The server's avatar path is relative and is prefixed with the storage base URL; photo
        // URLs below follow the same rule.
        PreviewImageLoader.displayImage(activity, BaseUrlConfig.ossBaseUrl + userInfo.getAvatar(), ivAvatar);


        // Height and weight rows hide when the value is null or empty.
        llInfoHeight.setVisibility(TextUtils.isEmpty(userInfo.getHeight()) ? View.GONE : View.VISIBLE);
        llInfoWeight.setVisibility(TextUtils.isEmpty(userInfo.getWeight()) ? View.GONE : View.VISIBLE);
        tvHeight.setText(userInfo.getHeight());
        tvWeight.setText(userInfo.getWeight());

        tvSelf.setText(TextUtils.isEmpty(userInfo.getIntro()) ? "Ta比较懒，未填写个人介绍" : userInfo.getIntro());

        // True only for a non-null, non-empty media list; the adapter receives the list either
        // way.
        boolean hasPhotos = (userInfo.getUser_medias() != null && userInfo.getUser_medias().size() > 0) ? true : false;

        tvPhotoTips.setVisibility(hasPhotos ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(hasPhotos ? View.VISIBLE : View.GONE);
        adapter.setNewData(userInfo.getUser_medias());
        // Each photo gets a full-URL entry in imageBeans, in adapter order.
        if (hasPhotos) {
            for (UserInfoBean.UserMedias item : userInfo.getUser_medias()) {
                ImageBean imgBean = new ImageBean(BaseUrlConfig.ossBaseUrl + item.getResource_url());
                imageBeans.add(imgBean);
            }
        }

        // me_like code 1 means followed; any other value shows the unfollowed icon.
        tvFollow.setImageResource(userInfo.getMe_like() == 1 ? R.mipmap.icon_follow_select : R.mipmap.icon_follow_normal);


        // Age is derived from birth_at; if parsing fails the age text keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(userInfo.getBirth_at())) {
            try {
                int age = GetAgeUtils.getAgeByBirth(userInfo.getBirth_at());
                tvAge.setText(age + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        if (userInfo.getGender() == 1) {
            ll_wx.setVisibility(View.GONE);
        }


        // The membership label depends on whether IsVipUtil judges vip_ended_at to be still
        // running.
        tvAuto.setText(IsVipUtil.isVip(userInfo.getVip_ended_at()) ? "会员" : "非会员");

        // Career id is mapped to a name through the asset tables; the cast expects a String stored
        // under careerName.
        String careerName = (String) AssetsUtils.getInstance().getCareerName(userInfo.getCareer_id()).get("careerName");
        tvCareer.setText(careerName);

        // With region entries, each resolved city name is joined with commas: names A and B build
        // "A,B," and cutting at the last comma leaves "A,B". Without regions the single city_id is
        // used instead.
        if (userInfo.getRegions() != null && userInfo.getRegions().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (UserInfoBean.RegionsBean bean : userInfo.getRegions()) {
                if (!TextUtils.isEmpty("" + assetsUtils.getAddress(-1, bean.getCity_id(), -1).get("cityName"))) {
                    buffer.append((String) assetsUtils.getAddress(-1, bean.getCity_id(), -1).get("cityName"));
                    buffer.append(",");
                }

            }
            // Skipped when nothing was appended, since lastIndexOf would return -1 and substring
            // would throw.
            if (!TextUtils.isEmpty(buffer.toString())) {
                String names = buffer.toString().substring(0, buffer.lastIndexOf(","));

                tvAddress.setText(names);
            }
        } else {
            String cityName = (String) assetsUtils.getAddress(-1, userInfo.getCity_id(), -1).get("cityName");
            tvAddress.setText(cityName);
        }

        // Dating hopes and dating types use the same join-and-trim pattern, each through its own
        // asset lookup; an empty result leaves the old text in place.
        if (userInfo.getUser_dating_hopes() != null && userInfo.getUser_dating_hopes().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (UserInfoBean.UserDatingHopesBean bean : userInfo.getUser_dating_hopes()) {

                if (!TextUtils.isEmpty("" + assetsUtils.getExpectName(bean.getDating_hope_id()).get("name"))) {
                    buffer.append("" + assetsUtils.getExpectName(bean.getDating_hope_id()).get("name"));
                    buffer.append(",");
                }

            }
            if (!TextUtils.isEmpty(buffer.toString())) {
                String names = buffer.toString().substring(0, buffer.lastIndexOf(","));
                tvExpect.setText(names);
            }
        }

        if (userInfo.getUser_dating_types() != null && userInfo.getUser_dating_types().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (UserInfoBean.UserDatingTypesBean bean : userInfo.getUser_dating_types()) {

                if (!TextUtils.isEmpty("" + assetsUtils.getProgramBeansName(bean.getDating_type_id()).get("name"))) {
                    buffer.append("" + assetsUtils.getProgramBeansName(bean.getDating_type_id()).get("name"));
                    buffer.append(",");
                }

            }
            if (!TextUtils.isEmpty(buffer.toString())) {
                String names = buffer.toString().substring(0, buffer.lastIndexOf(","));
                tvShow.setText(names);
            }
        }


            // The contact button follows the signed-in user's gender code, not the profile's: 1
            // shows it, 2 hides it, any other value leaves it as it was.
            if (UserCache.getUserInfo().getGender() == 1) {
                llSocial.setVisibility(View.VISIBLE);
            } else if (UserCache.getUserInfo().getGender() == 2) {
                llSocial.setVisibility(View.GONE);
            }


        // Album gating applies only to profiles with gender code 2. Privacy 1 with is_view_album
        // not 1 hides the grid and shows a pay prompt; privacy 2 hides all photo views and shows
        // the apply-to-view row. These run after the photo-count check above, so they override it.
        if(userInfo.getGender() == 2){
            if (userInfo.getPrivacy_status() == 1) {
                if (userInfo.getIs_view_album() != 1) {
                    recyclerView.setVisibility(View.GONE);
                    tvPhotoTips.setVisibility(View.GONE);
                    tvPhotoPay.setVisibility(View.VISIBLE);
                    // The price is stored in hundredths of the displayed unit and divided by 100
                    // for the label.
                    tvPhotoPay.setText("解锁她的相册(" + userInfo.getView_album_price() / 100 + " 元)，会员免费");
                }else{
                    tvPhotoPay.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            } else if (userInfo.getPrivacy_status() == 2) {
                recyclerView.setVisibility(View.GONE);
                tvPhotoTips.setVisibility(View.GONE);
                tvPhotoPay.setVisibility(View.GONE);
                userui_apply_look_ll.setVisibility(View.VISIBLE);
            }
        }



    }

    @SuppressLint("CheckResult")
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Adapter data is this profile's media list, so position matches the tapped photo.
        List<UserInfoBean.UserMedias> list = adapter.getData();

        ArrayList<PhotoImageBean> photoImageList = new ArrayList<>();
        for (UserInfoBean.UserMedias item: list) {

            PhotoImageBean photoImageBean = new PhotoImageBean();
            photoImageBean.setUser_id(friendId);
            photoImageBean.setUser_media_id(item.getUser_media_id());
            photoImageBean.setIs_once(item.getIs_once());
            photoImageBean.setPrice(item.getPrice());
            photoImageBean.setFile_size(item.getFile_size());
            photoImageBean.setMedia_id(item.getMedia_id());
            photoImageBean.setType(item.getType());
            photoImageBean.setResource_url(item.getResource_url());
            photoImageBean.setMime_type(item.getMime_type());
            photoImageList.add(photoImageBean);
        }
        // Opens the viewer at the tapped position; each entry carries friendId as owner along with
        // the per-photo price and once flag.
        Rigger.getRigger(activity).startFragment(PhotoImageFragment.newInstance(photoImageList, position,false));
    }


    // 记录从 selectedIndex 起每张照片在屏幕上的位置
    private void updateVisiblePhotoBounds(int selectedIndex) {
        // Runs from selectedIndex to the end of imageBeans. findViewByPosition returns null for
        // items not laid out, so those entries get an empty Rect instead of keeping old bounds.
        for (int index = selectedIndex; index < imageBeans.size(); index++) {
            View itemView = layoutManager.findViewByPosition(index);
            Rect bounds = new Rect();
            if (itemView != null) {
                // Bounds come from the photo view inside the cell, in global screen coordinates.
                ImageView avatar = itemView.findViewById(R.id.iv_item_user_photo_avatar);
                avatar.getGlobalVisibleRect(bounds);
            }

            imageBeans.get(index).setBounds(bounds);
        }
    }


    @Override
    public void biddenSuccess() {
        ToastUtils.showLong("拉黑成功");
    }

    @Override
    public void followSuccess() {

        // Flips the local flag instead of reloading, matching what onViewClicked sent: 0 becomes 1
        // and anything else becomes 0.
        if (userInfo.getMe_like() == 0) {
            userInfo.setMe_like(1);
        } else {
            userInfo.setMe_like(0);
        }

        tvFollow.setImageResource(userInfo.getMe_like() == 1 ? R.mipmap.icon_follow_select : R.mipmap.icon_follow_normal);
    }

    @Override
    public void setFriendContact(FriendContactBean friendContact) {
        // hide_social_account 1 means the owner hides contacts, so the user is told to ask in a
        // private chat.
        if (friendContact.getHide_social_account() == 1) {
            ToastUtils.showLong("请通过私聊向我获取");
        } else {
            // Refreshes the view counts, since an unlock may have used up a daily chance.
            presenter.numberOfViews();
            ll_wx.setVisibility(View.VISIBLE);
            tvWx.setText("微信：" + friendContact.getWechat() + "/QQ:" + friendContact.getQq());
            // The same text appears in a dialog whose button copies it to the clipboard.
            AlertDialogutils.createDialog(activity, "微信：" + friendContact.getWechat() + "/QQ:" + friendContact.getQq(), "复制", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("", "微信：" + friendContact.getWechat() + "/QQ:" + friendContact.getQq());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);

                    ToastUtils.showLong("已复制到剪切板中");
                }
            });
        }

    }

    @Override
    public void getCheckNumberOfViewBean(CheckNumberOfViewBean checkNumberOfViewBean) {
        // Stores the counts, then reloads the profile so sections that depend on the unlock state
        // redraw.
        this.checkNumberOfViewBean = checkNumberOfViewBean;
        presenter.getFriendInfo(friendId);
    }

    @Override
    public void applyViewUserInfoSuccess() {
        ToastUtils.showLong("申请成功，请等待对方通过");
    }


    @Override
    public void error(ApiException e) {
        // Codes map as follows: 10071 switches to the apply-to-view layout; 10073 offers
        // membership after the non-member daily limit; 10066 and any unlisted code close the
        // screen; 10067 and 10075 only show a message; 10072 offers a paid contact unlock.
        if (e.getCode() == 10071) {
            userui_apply_look_ll.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            ll_detail_home.setVisibility(View.GONE);
        } else if (e.getCode() == 10073) {
            AlertDialogutils.createDialog(activity, "非会员一天只能免费查看10位用户的详情\n\n会员无限制，是否开通会员?", "开通会员", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    FragmentNavigator.showMemberFragment(activity, UserCache.getUserInfo().getCreated_at());
                }
            });

        } else if (e.getCode() == 10066) {
            ToastUtils.showLong("您已被对方拉黑");
            // Closes this fragment through the rigger after the message.
            Rigger.getRigger(this).close();
        } else if (e.getCode() == 10067) {
            ToastUtils.showLong("付费后才可以查看");
        } else if (e.getCode() == 10075) {
            ToastUtils.showLong("请通过私聊与我获取");
        } else if (e.getCode() == 10072) {
            AlertDialogutils.createDialog(activity, "今天免费解锁机会已经用完\n\n需要另外付费查看，是否付费?" ,"付费查看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Orders the contact payment with type string "2", the same value every pay
                    // call in this class sends.
                    presenter.contactPay(userInfo.getId(),"2");
                }
            });
        } else {
            ToastUtils.showLong("该用户已设置隐身");
            Rigger.getRigger(this).close();
        }
    }

    @Override
    public void pay(PayBean payBean) {
        // The whole PayBean is serialized with Gson and passed to PayUtil together with its appid.
        PayUtil.getInstance().Pay(activity, 2, payBean.getAppid(), new Gson().toJson(payBean), new PayUtil.PayCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showLong("支付成功");
                // On success both the profile and the view counts reload so unlocked sections
                // appear; cancel and error leave the screen unchanged.
                presenter.getFriendInfo(friendId);
                presenter.numberOfViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * One handler for every clickable id here; the cases that read userInfo return early with a
     * message while it is still null.
     */
    @OnClick({R.id.tv_back, R.id.ll_more, R.id.ll_social, R.id.ll_chat,
            R.id.tv_auto, R.id.tv_follow, R.id.rl_info_broadcast, R.id.rl_info_dynamic,
            R.id.tv_photo_pay, R.id.userui_apply_look_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auto:
                if (userInfo == null) {
                    ToastUtils.showLong("信息出错");
                    return;
                }
                FragmentNavigator.showMemberFragment(activity, userInfo.getVip_ended_at());
                break;
            case R.id.tv_back:
                Rigger.getRigger(this).close();
                break;
            case R.id.tv_follow:
                if (userInfo == null) {
                    ToastUtils.showLong("信息出错");
                    return;
                }
                // Sends the wanted state: 1 to follow when me_like is 0, otherwise 0;
                // followSuccess then flips the local flag to match.
                presenter.follow(friendId, userInfo.getMe_like() == 0 ? 1 : 0);
                break;
            case R.id.ll_more:

                // Bottom popup anchored on the more icon; its add_black item blocks this user with
                // flag 1, and biddenSuccess reports the result.
                QuickPopupBuilder.with(activity)
                        .contentView(R.layout.black_report_popwindow)
                        .config(new QuickPopupConfig()
                                .gravity(Gravity.BOTTOM)
                                .withClick(R.id.add_black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        presenter.friendForBidden(friendId, 1);
                                    }
                                }, true))
                        .show(tvMore);

                break;
            case R.id.tv_photo_pay:
                showPhotoPayDialog();
                break;

            case R.id.ll_chat:
                if (userInfo == null) {
                    ToastUtils.showLong("信息出错");
                    return;
                }

                // Users with gender code 1 can chat only once is_view_contact is 1, otherwise they
                // get the pay dialog; users with gender code 2 need a verified_at value. Either
                // way the chat opens with friendId as a string.
                if (UserCache.getUserInfo().getGender() == 1) {
                    if (userInfo.getIs_view_contact() == 1) {

                        ChatUser chatUser = new ChatUser(userInfo.getId(), userInfo.getNickname(), BaseUrlConfig.ossBaseUrl + userInfo.getAvatar());
                        FragmentNavigator.showChatActivity(activity, friendId + "");
                    } else {
                        showContactPayDialog();
                    }
                } else if (UserCache.getUserInfo().getGender() == 2) {
                    if (TextUtils.isEmpty(UserCache.getUserInfo().getVerified_at())) {
                        ToastUtils.showLong("只有认证真实性后才能发起聊天哦");

                    } else {
                        ChatUser chatUser = new ChatUser(userInfo.getId(), userInfo.getNickname(), BaseUrlConfig.ossBaseUrl + userInfo.getAvatar());
                        FragmentNavigator.showChatActivity(activity, friendId + "");

                    }
                }
                break;
            case R.id.ll_social:
                if (userInfo == null) {
                    ToastUtils.showLong("信息出错");
                    return;
                }
                // Contact details are fetched directly only when already unlocked; otherwise the
                // pay dialog chooses between a free unlock and payment.
                if (userInfo.getIs_view_contact() == 1) {
                    presenter.getFriendContact(userInfo.getId());
                } else {
                    showContactPayDialog();
                }

                break;
            case R.id.rl_info_broadcast:
                if (userInfo == null) {
                    ToastUtils.showLong("信息出错");
                    return;
                }
                // Passes the profile's broadcast value on to the broadcast detail screen.
                FragmentNavigator.showRadioDetailFragment(activity, userInfo.getHasBroadcast());
                break;
            case R.id.rl_info_dynamic:
                ToastUtils.showLong("暂未开通");
                break;

            case R.id.userui_apply_look_ll:
                // Confirming opens the image picker; the result arrives in onActivityResult under
                // CHOOSE_REQUEST and becomes the view request.
                AlertDialogutils.createDialog(activity, "申请查看需要给对方发送一张照片\n\n确定申请嘛？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectImageUtils.showALlImage(UserInfoDetailFragment.this, localMedias, 1, PictureConfig.CHOOSE_REQUEST);

                    }
                });


                break;
            default:
                break;
        }
    }


    /**
     * For members the dialog depends on contact_amount: at 3 or more the free chances are used up
     * and the album must be paid; below 3, for example 2, confirming calls freeUnlockAlbum.
     * Non-members get a three-button dialog offering the album price or membership.
     */
    private void showPhotoPayDialog() {
        if (IsVipUtil.isVip(UserCache.getUserInfo().getVip_ended_at())) {
            if (checkNumberOfViewBean.getContact_amount() >= 3) {
                AlertDialogutils.createDialog(activity, "今天免费解锁机会已经用完\n\n需要另外付费查看，是否付费?", "付费查看", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.albumPay(userInfo.getId(), "2");

                    }
                });
            } else {
                AlertDialogutils.createDialog(activity, "是否使用一次机会解锁Ta的联系方式", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.freeUnlockAlbum(String.valueOf(userInfo.getId()));
                    }
                });
            }

        } else {
            // The price label is view_album_price divided by 100, as in showFriendInfo.
            AlertDialogutils.createThreeDialog(activity, "查看" + userInfo.getNickname() + "的付费相册", "付费(" + userInfo.getView_album_price() / 100 + "元)查看", "成为会员,免费查看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.albumPay(userInfo.getId(), "2");

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentNavigator.showMemberFragment(activity, UserCache.getUserInfo().getVip_ended_at());

                }
            });
        }
    }


    //支付dialog
    private void showContactPayDialog() {
        // Same rule as the album dialog but for contacts: members below 3 unlock by calling
        // getFriendContact directly, and non-members see a fixed price label instead of one from
        // the profile.
        if (IsVipUtil.isVip(UserCache.getUserInfo().getVip_ended_at())) {
            if (checkNumberOfViewBean.getContact_amount() >= 3) {
                AlertDialogutils.createDialog(activity, "今天免费解锁机会已经用完\n\n需要另外付费查看，是否付费?", "付费查看", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.contactPay(userInfo.getId(), "2");

                    }
                });
            } else {
                AlertDialogutils.createDialog(activity, "是否使用一次机会解锁Ta的联系方式", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.getFriendContact(userInfo.getId());
                    }
                });
            }
        } else {
            AlertDialogutils.createThreeDialog(activity, "查看" + userInfo.getNickname() + "的全部资料", "付费(10元)查看", "成为会员", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.contactPay(userInfo.getId(), "2");

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentNavigator.showMemberFragment(activity, UserCache.getUserInfo().getVip_ended_at());

                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled; cancelling the picker does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is used.
                    LocalMedia media = localMedias.get(0);
                    if (media != null) {
                        String path = getpathImage(media);
                        // The chosen file path goes to the presenter with friendId to form the
                        // view request.
                        presenter.applyViewUserInfo(friendId,path);
                    }

                    break;
            }
        }
    }

    /**
     * Picks the file to upload: cropped but not compressed gives the crop path; any compressed
     * item gives the compressed path, even when cropped; otherwise the original path.
     */
    public String getpathImage(LocalMedia media) {
        String path;
        if (media.isCut() && !media.isCompressed()) {
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            path = media.getCompressPath();
        } else {
            path = media.getPath();
        }
        return path;
    }


}
