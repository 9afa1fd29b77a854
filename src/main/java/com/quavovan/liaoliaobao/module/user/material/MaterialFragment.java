/*
 * Fragment screen where the user fills in or edits a profile: nickname, birthday, career, home
 * city, activity regions, dating programs and hopes, contact fields, body size, intro and avatar.
 * initView wires the activity-result and permission callbacks, then prefills from the cached
 * UserBean when its gender is non-zero. Pickers and multi-select dialogs each set a visible label
 * plus the id fields (careerId, provinceId, cityId, regionIds, datingTypeIds, expectIds) that
 * commit reads later. On commit the presenter validates the input. A freshly picked image is
 * uploaded first and avatarUrl then submits the profile; otherwise the profile is submitted at
 * once, and success routes to the code screen or the main screen.
 */
package com.quavovan.liaoliaobao.module.user.material;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.utils.ToastUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jaydenxiao.common.config.BaseUrlConfig;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.GlideManager;
import com.quavovan.liaoliaobao.app.PreviewImageLoader;
import com.quavovan.liaoliaobao.bean.ExpectBean;
import com.quavovan.liaoliaobao.bean.address.AddressBean;
import com.quavovan.liaoliaobao.bean.appointment.CareerSBean;
import com.quavovan.liaoliaobao.bean.appointment.DatingHopesBean;
import com.quavovan.liaoliaobao.bean.user.UserBean;
import com.quavovan.liaoliaobao.constant.AppConstants;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.module.lifecyclerObserver.RxPermissionsFragmentObserver;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;
import com.quavovan.liaoliaobao.utils.AssetsUtils;
import com.quavovan.liaoliaobao.utils.timePicker.SelectImageUtils;
import com.quavovan.liaoliaobao.utils.timePicker.TimePickerCareerUtil;
import com.quavovan.liaoliaobao.utils.timePicker.TimePickerCityUtil;
import com.quavovan.liaoliaobao.utils.timePicker.TimePickerDateUtil;
import com.quavovan.liaoliaobao.view.dialog.more_select.MoreSelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Serves as the MVP view for MaterialPresenter, receives activity results forwarded by
 * BaseActivity, and receives permission outcomes from RxPermissionsFragmentObserver.
 */
public class MaterialFragment extends BaseRiggerFragment<MaterialView, MaterialPresenter> implements BaseActivity.OnActivityResultListener, RxPermissionsFragmentObserver.PermissionCallback, MaterialView {

    /**
     * Static description of the constructor execution, built once in the static block and shared
     * by the join point of every new instance.
     */
    private static JoinPoint.StaticPart constructorJoinPoint;

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_expect)
    TextView tvExpect;
    @BindView(R.id.et_wx)
    EditText etWx;
    @BindView(R.id.et_qq)
    EditText etQQ;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_self)
    EditText etSelf;
    @BindView(R.id.tv_commit)
    TextView tvCommit;


    /**
     * 传递性别参数
     */
    private int gender;
    /**
     * Images returned by the picker; only index 0 is used, for both preview and upload. A
     * non-empty list makes commit upload a new avatar before submitting.
     */
    private List<LocalMedia> selectedMedia;
    private TimePickerCityUtil cityPicker;
    private TimePickerCareerUtil careerPicker;
    private TimePickerDateUtil datePicker;
    private RxPermissionsFragmentObserver permissionObserver;
    /**
     * Comma-joined dating type ids, e.g. types 2 and 5 give "2,5"; stays null until prefilled or
     * chosen in the program dialog.
     */
    private String datingTypeIds; // Program id
    /**
     * Comma-joined hope ids in the same form as datingTypeIds, written by either expect listener
     * or by prefill.
     */
    private String expectIds; // Hopes id
    /**
     * A picker choice stores one province-city pair joined by '-', e.g. province 3 and city 21
     * give "3-21".
     */
    private String regionIds;
    /**
     * Holds -1 until a career is picked or prefilled; validateInput receives it as is.
     */
    private int careerId;
    /**
     * Hope options delivered by setDatingHopes; while this is null the expect dialog falls back to
     * expectBeans.
     */
    private List<DatingHopesBean> datingHopes;
    /**
     * Local hope options read from AssetsUtils in initView.
     */
    List<ExpectBean> expectBeans;
    /**
     * Boxed so that provinceId and cityId stay null until an address is chosen or prefilled;
     * validateInput and buildParams receive those nulls.
     */
    private Integer provinceId;
    private Integer cityId;
    /**
     * Empty means no server avatar exists, so commit needs a selected image. It is filled only
     * when an existing profile is loaded.
     */
    private String avatarPath; // 所传头像

    static {
        // Runs once when the class loads, so constructorJoinPoint exists before any constructor
        // reads it.
        initJoinPoints();
    }

    /**
     * Builds the static join point that describes this class's public no-argument constructor.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MaterialFragment.java", MaterialFragment.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.material.MaterialFragment", "", "", ""),
                86);
    }

    /**
     * 构造过程交给 FragmentRigger 的切面处理,字段初始化在 initFields 中执行
     */
    public MaterialFragment() {
        // The rigger aspect's constructProcess runs the field defaults through MaterialFragmentInitClosure.
        // The state array order {fragment, joinPoint} must match what MaterialFragmentInitClosure.run reads.
        try {
            // Each instance gets its own join point, with this fragment as both the executing and
            // the target object.
            JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this);
            FragmentInjection injection = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            injection.constructProcess(new MaterialFragmentInitClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable unchanged; the outer throw is never
            // reached and only lets the constructor end in a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the field defaults: gender 1, an empty selection list, careerId -1 and an empty
     * avatarPath. Only MaterialFragmentInitClosure.run calls it, so these values are assigned only
     * when that closure runs.
     */
    static final void initFields(MaterialFragment fragment, JoinPoint joinPoint) {
        fragment.gender = 1;
        fragment.selectedMedia = new ArrayList<>();
        fragment.careerId = -1;
        fragment.avatarPath = "";
    }

    /**
     * The host is cast to BaseActivity and registered so picker results reach
     * onActivityResultByFragment.
     */
    @Override
    public void initView() {
        initToolbar("填写资料", true, false, null);
        ((BaseActivity) activity).setActivityResultByFragment(this);
        // The observer follows the fragment lifecycle, and setCallBack routes granted, other and
        // the rationale callback back to this fragment; it must be set before rl_image is clicked.
        permissionObserver = new RxPermissionsFragmentObserver(this);
        //Fragment绑定一个生命周期观察者
        getLifecycle().addObserver(permissionObserver);
        permissionObserver.setCallBack(this);

        prefillFromProfile();
        // Read after prefill, which does not use it; the expect dialog needs it whenever
        // datingHopes is still null.
        expectBeans = AssetsUtils.getInstance().expectBeans;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material;
    }

    @Override
    public void handIntent(Bundle bundle) {
        // A missing "gender" extra gives 0, which prefillFromProfile treats as "take it from the
        // cached profile".
        gender = bundle.getInt("gender", 0);
    }

    /**
     * Fills the form only when the cached profile has a non-zero gender, and retitles the screen.
     * Both gender branches end with the cached gender, because the block runs only when that value
     * is non-zero. Any exception inside is printed and leaves the later fields unset, but the
     * commit label below is still applied.
     */
    void prefillFromProfile() {
        UserBean userBean = UserCache.getUserInfo();
        if (userBean.getGender() != 0) {
            try {
                titleView.setText("修改资料");
                if (gender == 0)
                    gender = userBean.getGender() == 0 ? 1 : userBean.getGender();
                else
                    gender = userBean.getGender();

                etNickName.setText(userBean.getNickname());
                // Keeps the first 10 characters; a shorter string throws
                // StringIndexOutOfBoundsException, which the catch below takes, ending the
                // prefill.
                tvAge.setText(userBean.getBirth_at().substring(0, 10));
                careerId = userBean.getCareer_id();
                provinceId = userBean.getProvince_id();
                cityId = userBean.getCity_id();

                tvJob.setText(String.valueOf(AssetsUtils.getInstance().getCareerName(userBean.getCareer_id()).get("careerName")));
                ArrayMap<String, Object> stringStringArrayMap = AssetsUtils.getInstance().getAddress(userBean.getProvince_id(), userBean.getCity_id(), -1);
                // A missing province or city name becomes an empty string, so the label reads e.g.
                // "-cityName" when only the province is unknown.
                String addressP = stringStringArrayMap.get("provinceName") == null ? "" : ""
                        + stringStringArrayMap.get("provinceName");

                String addressC = stringStringArrayMap.get("cityName") == null ? "" : ""
                        + stringStringArrayMap.get("cityName");

                tvAddress.setText(addressP + "-" + addressC);
                List<UserBean.RegionsBean> user_regions = userBean.getRegions();
                if (user_regions != null && user_regions.size() > 0) {
                    // Each region appends "provinceName-cityName," to the names and its
                    // "provinceId-cityId" to the ids; the trailing comma of the names is cut
                    // below.
                    StringBuffer name = new StringBuffer();
                    StringBuffer id = new StringBuffer();
                    for (UserBean.RegionsBean item : user_regions) {
                        id.append(item.getProvince_id()).append("-").append(item.getCity_id());
                        stringStringArrayMap = AssetsUtils.getInstance().getAddress(item.getProvince_id(), item.getCity_id(), -1);
                        name.append(stringStringArrayMap.get("provinceName") + "-" + stringStringArrayMap.get("cityName"))
                                .append(",");
                    }
                    if (!TextUtils.isEmpty(name)) {
                        // Drops the trailing comma, e.g. "A-B,C-D," becomes "A-B,C-D".
                        tvRange.setText(name.substring(0, name.length() - 1));
                    }

                    this.regionIds = id.toString();
                }

                List<UserBean.UserDatingTypesBean> user_dating_types = userBean.getUser_dating_types();
                if (user_dating_types != null && user_dating_types.size() > 0) {
                    StringBuffer name = new StringBuffer();
                    StringBuffer id = new StringBuffer();
                    // Ids and names both get a trailing comma; e.g. types 2 and 5 give "2,5,"
                    // which is trimmed to "2,5".
                    for (UserBean.UserDatingTypesBean item : user_dating_types) {
                        id.append(item.getDating_type_id()).append(",");
                        name.append(AssetsUtils.getInstance().getProgramBeansName(item.getDating_type_id()).get("name")).append(",");
                    }
                    // Ids are stored only together with a non-empty label, which holds whenever at
                    // least one item was appended.
                    if (!TextUtils.isEmpty(name)) {
                        tvShow.setText(name.substring(0, name.length() - 1));
                        this.datingTypeIds = id.substring(0, id.length() - 1);
                    }
                }


                List<UserBean.UserDatingHopesBean> userDatingHopes = userBean.getUser_dating_hopes();
                if (userDatingHopes != null && userDatingHopes.size() > 0) {
                    StringBuffer name = new StringBuffer();
                    StringBuffer id = new StringBuffer();
                    for (UserBean.UserDatingHopesBean item : userDatingHopes) {
                        name.append(AssetsUtils.getInstance().getExpectName(item.getDating_hope_id()).get("name")).append(",");
                        id.append(item.getDating_hope_id()).append(",");
                    }
                    if (!TextUtils.isEmpty(name)) {
                        tvExpect.setText(name.substring(0, name.length() - 1));
                        this.expectIds = id.substring(0, id.length() - 1);
                    }
                }

                etWx.setText(userBean.getWechat());
                etQQ.setText(userBean.getQq());
                etHeight.setText(userBean.getHeight());
                etWeight.setText(userBean.getWeight());
                etSelf.setText(userBean.getIntro());
                // The URL is the OSS base URL plus the stored avatar path; keeping it in
                // avatarPath lets commit proceed without a newly picked image.
                PreviewImageLoader.displayImage(activity, BaseUrlConfig.ossBaseUrl + userBean.getAvatar(), ivImage);
                avatarPath = BaseUrlConfig.ossBaseUrl + userBean.getAvatar();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Gender 1 labels the button for applying for an invite code, matching success(), which
        // sends a gender-1 user with id 0 to the code screen.
        tvCommit.setText(gender == 1 ? "申请邀请码" : "完成");

    }

    /**
     * Single click handler for all eight bound views, dispatched by view id. Pickers and dialogs
     * answer asynchronously, so each case only updates its fields when its callback fires, and
     * commit reads whatever those callbacks stored.
     */
    @SuppressLint("SetTextI18n")
    @OnClick({R.id.rl_image, R.id.ll_age, R.id.ll_job, R.id.ll_address, R.id.ll_range, R.id.ll_expect, R.id.ll_show, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                cityPicker = TimePickerCityUtil.getInstance();
                // The choice returns through the lambda; updateAddress ignores the area argument.
                cityPicker.showPickerView(activity, 2, (provinces, cities, areas) -> updateAddress(provinces, cities, areas));
                break;
            case R.id.ll_range:
                cityPicker = TimePickerCityUtil.getInstance();
                cityPicker.showPickerView(activity, 2, (provinces, cities, areas) -> updateRange(provinces, cities, areas));
                break;
            // granted() ignores request code 1 and always opens the image picker, so this
            // permission request is the only way into image selection.
            case R.id.rl_image:
                //先申请权限,申请成功之后执行相应的操作
                permissionObserver.requestPermissions(1, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                break;
            case R.id.ll_age:
                datePicker = TimePickerDateUtil.getInstance();
                datePicker.showTimePicker(activity, "选择生日", new TimePickerDateUtil.DateSelectListener() {
                    @Override
                    public void onSelected(String date) {
                        // The picked string replaces the age label; commit sends this label text
                        // as the birthday.
                        tvAge.setText(date);
                    }
                });
                break;
            case R.id.ll_expect:
                // Uses the server hopes once setDatingHopes has delivered them, otherwise the
                // local list. Each source has its own listener type, but both write expectIds.
                if (datingHopes != null)
                    MoreSelectDialog.newInstance(datingHopes, new ExpectHopesListener()).
                            setMaxSelect(3).
                            setTitle("约会期望").
                            show(getChildFragmentManager(), "dialog");
                else
                    MoreSelectDialog.newInstance(expectBeans, new ExpectListener()).setMaxSelect(3).
                            setTitle("约会期望").
                            show(getChildFragmentManager(), "dialog");

                break;
            case R.id.ll_show:
                // Program options come from AppConstants.getShowList; DatingTypeListener stores up
                // to three of their ids in datingTypeIds.
                MoreSelectDialog.newInstance(AppConstants.getShowList(), new DatingTypeListener()).
                        setMaxSelect(3).
                        setTitle("约会节目").
                        show(getChildFragmentManager(), "showDialog");
                break;
            case R.id.ll_job:
                careerPicker = TimePickerCareerUtil.getInstance();
                // Only the second-level CarBean is used: its name labels tvJob and its id replaces
                // the -1 default of careerId.
                careerPicker.showPickerView(activity, 2, new TimePickerCareerUtil.CareerSelectListener() {
                    @Override
                    public void onSelected(CareerSBean bean, CareerSBean.CarBean car) {
                        tvJob.setText(car.getName());
                        careerId = car.getId();
                    }
                });
                break;
            case R.id.tv_commit:
                // validateInput receives the raw ids, which may still be null or -1; height,
                // weight and intro are not passed to it.
                if (presenter.validateInput(etNickName.getText().toString(),
                        careerId,
                        tvAge.getText().toString(),
                        datingTypeIds,
                        expectIds,
                        regionIds,
                        provinceId, cityId,
                        etWx.getText().toString(),
                        etQQ.getText().toString())) {
                    if (selectedMedia.size() != 0 || !TextUtils.isEmpty(avatarPath)) {
                        // A newly picked image is uploaded first, whether or not a server avatar
                        // exists. The profile is then submitted from avatarUrl once the upload
                        // finishes.
                        if (selectedMedia.size() != 0)
                            presenter.uploadAcatar(new File(getpathImage(selectedMedia.get(0))));
                        else
                            presenter.updateInfo(
                                    presenter.buildParams(
                                            gender,
                                            etNickName.getText().toString(),
                                            tvAge.getText().toString(),
                                            careerId,
                                            datingTypeIds,
                                            expectIds,
                                            regionIds,
                                            provinceId, cityId,
                                            etWx.getText().toString(),
                                            etQQ.getText().toString(),
                                            etHeight.getText().toString(),
                                            etWeight.getText().toString(),
                                            etSelf.getText().toString()));
                    } else {
                        // Reached only when no image was picked and no existing avatar was loaded.
                        ToastUtils.showLong("请上传头像");
                    }
                }
                break;
        }
    }


    /**
     * Joins the names with no separator, unlike the "province-city" label prefill builds, and
     * stores both ids for buildParams.
     */
    private void updateAddress(AddressBean provinces, AddressBean.CitysBean cities, AddressBean.CitysBean.AreasBean areas) {
        tvAddress.setText(provinces.getAreaName() + cities.getAreaName());
        provinceId = provinces.getId();
        cityId = cities.getId();
    }

    /**
     * Replaces regionIds with a single pair, e.g. province 3 and city 21 give "3-21", discarding
     * any prefilled regions.
     */
    private void updateRange(AddressBean provinces, AddressBean.CitysBean cities, AddressBean.CitysBean.AreasBean areas) {
        tvRange.setText(provinces.getAreaName() + cities.getAreaName());
        this.regionIds = provinces.getId() + "-" + cities.getId();
    }

    /**
     * 更新成功
     */
    @Override
    public void success() {
        // A cached user id of 0 together with gender 1 goes to the code screen; every other case
        // goes to the main screen.
        ToastUtils.showLong("提交成功");
        if (UserCache.getUserInfo().getId() == 0 && gender == 1)
            FragmentNavigator.showCodeFragment(activity);
        else {
            FragmentNavigator.showMainFragment(activity);
        }
    }

    /**
     * 头像上传成功后提交资料
     */
    @Override
    public void avatarUrl(String avatarUrl) {
        // Builds the same parameter list as the commit path that skips the upload, so a change to
        // one should be mirrored in the other.
        presenter.updateInfo(
                //传入更新的参数
                presenter.buildParams(
                        gender,
                        etNickName.getText().toString(),
                        tvAge.getText().toString(),
                        careerId,
                        datingTypeIds,
                        expectIds,
                        regionIds,
                        provinceId, cityId,
                        etWx.getText().toString(),
                        etQQ.getText().toString(),
                        etHeight.getText().toString(),
                        etWeight.getText().toString(),
                        etSelf.getText().toString()));
    }

    @Override
    public void setDatingHopes(List<DatingHopesBean> hopes) {
        // From now on the expect dialog uses these options with ExpectHopesListener instead of the
        // local expectBeans.
        this.datingHopes = hopes;
    }

    @Override
    public void tokenInvalidRefresh() {

    }

    /**
     * Reached through the BaseActivity forwarding registered in initView; any result other than
     * RESULT_OK for the picture request is ignored.
     */
    @Override
    public void onActivityResultByFragment(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia.get(0) != null) {
                        // Previews the local file path; nothing is uploaded until commit.
                        GlideManager.with(context).load(getpathImage(selectedMedia.get(0))).into(ivImage);
                    }
                    break;
            }
        }
    }

    /**
     * A cropped-only result uses the cut path, any compressed result uses the compress path, and
     * anything else uses the original path; e.g. isCut true with isCompressed true gives
     * getCompressPath.
     */
    public String getpathImage(LocalMedia media) {
        String path;
        if (media.isCut() && !media.isCompressed()) {
            //裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            //原图
            path = media.getPath();
        }
        return path;
    }

    @Override
    public void granted(int requestCode) {
        // Passes 1 and PictureConfig.CHOOSE_REQUEST; the result comes back to
        // onActivityResultByFragment under that request code.
        SelectImageUtils.showALlImage(activity, selectedMedia, 1, PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void other() {

    }

    @Override
    public void shouldShowRequestPermissionRationale() {

    }

    /**
     * The generic cast is erased, so any Throwable, checked ones included, propagates unchanged
     * from the constructor without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Handles the program dialog. datingTypeIds and tvShow change only when at least one item is
     * confirmed, so an empty confirm keeps the previous choice; the order follows the Set's
     * iteration order.
     */
    class DatingTypeListener implements MoreSelectDialog.OnConfirmClickListener<DatingHopesBean> {

        @Override
        public void onClick(Set<DatingHopesBean> datas) {
            String replace = "";
            StringBuffer names = new StringBuffer();
            StringBuffer ids = new StringBuffer();
            if (datas != null && datas.size() > 0) {
                for (DatingHopesBean bean : datas) {
                    names.append(bean.getName()).append(",");
                    ids.append(bean.getId()).append(",");
                }
                if (names.length() > 0) {
                    replace = names.substring(0, names.length() - 1);
                    datingTypeIds = ids.substring(0, ids.length() - 1);
                }
                tvShow.setText(replace);
            }
        }
    }

    /**
     * Used while datingHopes is null; writes expectIds and tvExpect from the local ExpectBean
     * choices.
     */
    class ExpectListener implements MoreSelectDialog.OnConfirmClickListener<ExpectBean> {

        @Override
        public void onClick(Set<ExpectBean> datas) {
            String replace = "";
            StringBuffer names = new StringBuffer();
            StringBuffer ids = new StringBuffer();
            if (datas != null && datas.size() > 0) {
                for (ExpectBean bean : datas) {
                    names.append(bean.getName()).append(",");
                    ids.append(bean.getId()).append(",");
                }
                if (names.length() > 0) {
                    replace = names.substring(0, names.length() - 1);
                    expectIds = ids.substring(0, ids.length() - 1);
                }
                tvExpect.setText(replace);
            }
        }
    }

    /**
     * Same steps as ExpectListener for the server DatingHopesBean items; both listeners write
     * expectIds and tvExpect.
     */
    class ExpectHopesListener implements MoreSelectDialog.OnConfirmClickListener<DatingHopesBean> {

        @Override
        public void onClick(Set<DatingHopesBean> datas) {
            String replace = "";
            StringBuffer names = new StringBuffer();
            StringBuffer ids = new StringBuffer();
            if (datas != null && datas.size() > 0) {
                for (DatingHopesBean bean : datas) {
                    names.append(bean.getName()).append(",");
                    ids.append(bean.getId()).append(",");
                }
                if (names.length() > 0) {
                    replace = names.substring(0, names.length() - 1);
                    expectIds = ids.substring(0, ids.length() - 1);
                }
                tvExpect.setText(replace);
            }
        }
    }
}
