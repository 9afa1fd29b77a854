/*
 * Collects a dating post from the user and submits it through RadioPublishPresenter. handIntent
 * receives the post type and initView requests permissions; a grant starts location tracking,
 * which fills location. Pickers and dialogs fill selectedHopeIds, provinceId, cityId, date and
 * time, while the photo layout and picker results maintain selectedMedia and photoList. On commit,
 * validateInput gates submission, each selected media item yields one upload path, and the
 * presenter sends the request. If the server demands payment, the presenter calls pay, and
 * PayUtil's success callback resubmits the same form. publishSuccess closes the fragment.
 */
package com.quavovan.liaoliaobao.module.radio.publish;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.ExpectBean;
import com.quavovan.liaoliaobao.bean.PayBean;
import com.quavovan.liaoliaobao.bean.address.AddressBean;
import com.quavovan.liaoliaobao.bean.appointment.DatingHopesBean;
import com.quavovan.liaoliaobao.bean.radio.RadioPublishBean;
import com.quavovan.liaoliaobao.module.lifecyclerObserver.RxPermissionsFragmentObserver;
import com.quavovan.liaoliaobao.utils.AssetsUtils;
import com.quavovan.liaoliaobao.utils.BaiDuMapUtil;
import com.quavovan.liaoliaobao.utils.pay.PayUtil;
import com.quavovan.liaoliaobao.utils.timePicker.SelectImageUtils;
import com.quavovan.liaoliaobao.utils.timePicker.TimePickerCityUtil;
import com.quavovan.liaoliaobao.utils.timePicker.TimePickerDateUtil;
import com.quavovan.liaoliaobao.utils.timePicker.TimePickerOneUtil;
import com.quavovan.liaoliaobao.view.bgaphotopicker.BGASortableNinePhotoLayout;
import com.quavovan.liaoliaobao.view.dialog.more_select.MoreSelectDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import me.jessyan.autosize.utils.LogUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RadioPublishFragment extends BaseRiggerFragment<PublishView, RadioPublishPresenter> implements BaseActivity.ActivityResultCallback,
        RxPermissionsFragmentObserver.PermissionCallback, PublishView, PayUtil.PayCallback, BGASortableNinePhotoLayout.Delegate {

    /**
     * Built once in the static initializer and shared by every construction, so each new fragment
     * only needs a fresh dynamic join point.
     */
    private static JoinPoint.StaticPart constructorStaticPart;

    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.bga_ninePhotoLayout)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.cbx_gender)
    CheckBox cbxGender;
    @BindView(R.id.cbx_comments)
    CheckBox cbxComments;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Server-supplied hope list; it stays null until setDatingHopes runs, and while null the hope
     * dialog uses expectBeans.
     */
    private List<DatingHopesBean> datingHopes;
    /**
     * Comma-joined ids of the chosen hopes, e.g. "3,7"; empty or null blocks submission.
     */
    private String selectedHopeIds;
    /**
     * Boxed so that null means "no region picked yet", which validateInput checks before the
     * presenter unboxes it.
     */
    private Integer provinceId;
    private Integer cityId;
    /**
     * date and time are sent concatenated as one string, so both must be non-empty before submit.
     */
    private String date;
    private String time;
    private String detail;
    //选中的图片
    private List<LocalMedia> selectedMedia;
    //图片列表
    private ArrayList<LocalMedia> photoList;
    //照片路径
    private List<String> compressedPaths;

    RadioPublishBean radioPublishBean;
    /**
     * Stays null until the first location callback arrives, and submission is refused until then.
     */
    BDLocation location;

    /**
     * Options shown by the time-slot picker; the chosen entry becomes the time field.
     */
    public List<String> timeSlots ;

    private RxPermissionsFragmentObserver permissionObserver;

    BaiDuMapUtil baiDuMapUtil;

    /**
     * Starts true in initFields, so the photo picker is usable before the permission result
     * arrives; only a denial callback turns it off.
     */
    private boolean permissionGranted;

    static {
        preClinit();
    }

    // Prepares the join point that the constructor hands to the rigger aspect
    private static void preClinit() {
        Factory factory = new Factory("RadioPublishFragment.java", RadioPublishFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.radio.publish.RadioPublishFragment", "", "",
                        ""), 80);
    }

    public RadioPublishFragment(){
        try {
            // The state array order matters: RadioPublishInitClosure.run reads slot 0 as the
            // fragment and slot 1 as the join point.
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            // The fields are set only when the aspect runs this closure, which calls initFields;
            // if the closure is not run, the lists stay null.
            aspect.constructProcess(new RadioPublishInitClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable from the aspect propagate unchanged instead of
            // being wrapped.
            throw rethrow(throwable);
        }
    }

    // Constructor body, run through the rigger aspect
    static final void initFields(RadioPublishFragment fragment, JoinPoint joinPoint) {
        fragment.selectedMedia = new ArrayList<>();
        fragment.photoList = new ArrayList<>();
        fragment.compressedPaths = new ArrayList<>();
        fragment.permissionGranted = true;
        // Wrapped in a new ArrayList so the list is mutable, unlike the fixed-size view
        // Arrays.asList returns.
        fragment.timeSlots = new ArrayList<>(Arrays.asList("一整天", "上午", "中午", "下午", "晚上", "通宵"));
    }

    @Override
    public void handIntent(Bundle bundle) {
        super.handIntent(bundle);
        // The bean may be absent; the toolbar is set here only when it exists.
        radioPublishBean = bundle.getParcelable("radioPublishBean");
        if (radioPublishBean != null) {
            initToolbar(radioPublishBean.getTitle(), true, false, null);
        }
    }

    List<ExpectBean> expectBeans;

    @Override
    public void initView() {
        // Relies on handIntent having set radioPublishBean; a missing bean fails here.
        initToolbar(radioPublishBean.getTitle(), true, false, null);
        ((BaseActivity) activity).setActivityResultByFragment(this);
        permissionObserver = new RxPermissionsFragmentObserver(this);
        //添加观察者到生命周期
        getLifecycle().addObserver(this.permissionObserver);
        permissionObserver.setCallBack(this);
        // granted() ignores the request code. Only a grant starts location tracking, and validateInput
        // refuses to submit without a location.
        permissionObserver.requestPermissions(0, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.CAMERA);

        // Routes add, delete, click and reorder events from the photo grid back to this fragment.
        mPhotosSnpl.setDelegate(this, 1);
        // Local fallback list, used for the hope dialog until the server list arrives in
        // setDatingHopes.
        expectBeans = AssetsUtils.getInstance().expectBeans;

    }

    @OnClick({R.id.ll_show, R.id.ll_address, R.id.ll_date, R.id.ll_time, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_show:
                // The server list wins once it has arrived; that dialog allows up to four choices,
                // the fallback up to three.
                if (datingHopes != null) {
                    MoreSelectDialog.newInstance(datingHopes, new DatingHopesSelectListener()).setMaxSelect(4).setTitle("约会期望").show(getChildFragmentManager(), "dialog");
                } else {
                    MoreSelectDialog.newInstance(expectBeans, new ExpectSelectListener()).setMaxSelect(3).setTitle("约会期望").show(getChildFragmentManager(), "dialog");
                }
                break;
            case R.id.ll_address:   //省份，城市地区
                TimePickerCityUtil.getInstance().showPickerView(activity,2,new TimePickerCityUtil.CitySelectListener() {
                    @Override
                    public void onSelected(AddressBean p, AddressBean.CitysBean citysBean, AddressBean.CitysBean.AreasBean areasBean) {
                        // Province and city names are joined with no separator, and the ids are
                        // kept for validation and upload.
                        tvAddress.setText(p.getAreaName()+citysBean.getAreaName());
                        provinceId = p.getId();
                        cityId = citysBean.getId();
                    }
                });
                break;
            case R.id.ll_date:
                TimePickerDateUtil.getInstance().showTimePicker(activity, "选择时间", new TimePickerDateUtil.DateSelectListener() {
                    @Override
                    public void onSelected(String s) {
                        date = s;
                        tvDate.setText(s);
                    }
                });
                break;
            case R.id.ll_time:
                new TimePickerOneUtil<String>().showPickerView(activity, "选择时间",timeSlots,new TimePickerOneUtil.SelectListener<String>() {
                    @Override
                    public void onSelected(String s) {
                        time =s;
                        tvTime.setText(s);
                    }
                });
                break;

            case R.id.tv_commit:
                if (validateInput()) {
                    //清除以前的文件
                    compressedPaths.clear();
                    if (selectedMedia != null && selectedMedia.size() > 0) {
                        // Each media item picks one path: cut and not compressed gives the cut
                        // path, and any compressed item gives the compressed path. For example, an
                        // item that is both cut and compressed uploads getCompressPath(); an
                        // untouched item uploads getPath().
                        for (LocalMedia media : selectedMedia) {
                            String path = "";
                            if (media.isCut() && !media.isCompressed()) {
                                path = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                path = media.getCompressPath();
                            } else {
                                path = media.getPath();
                            }
                            compressedPaths.add(path);
                        }
                    }
                    // location is non-null because validateInput checked it. Date and slot are joined
                    // with no separator, e.g. date "D" plus "上午" gives "D上午". A checked gender box
                    // sends 1, but a checked comments box sends 0.
                    presenter.radioPublish(radioPublishBean.getId() + "", selectedHopeIds, provinceId, cityId, location.getLongitude() + "", location.getLatitude() + "", date + time, etContent.getText().toString(), cbxGender.isChecked() ? 1 : 0, cbxComments.isChecked() ? 0 : 1, compressedPaths);
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one toast at a
     * time, e.g. a missing date is reported before missing text. The content box must be
     * non-empty, so text always reaches the presenter.
     */
    public boolean validateInput() {
        if (TextUtils.isEmpty(selectedHopeIds)) {
            ToastUtils.showLong("请选择约会期望");
            return false;
        } else if (provinceId == null || cityId == null) {
            ToastUtils.showLong("请选择约会地区");
            return false;
        } else if (TextUtils.isEmpty(date)) {
            ToastUtils.showLong("请选择约会日期");
            return false;
        } else if (TextUtils.isEmpty(time)) {
            ToastUtils.showLong("请选择约会时间");
            return false;
        } else if (TextUtils.isEmpty(etContent.getText())) {
            ToastUtils.showLong("请输入内容");
            return false;
        } else if(location==null){
            ToastUtils.showLong("请打开GPS定位");
            return false;
        }else{
            return true;
        }
    }

    /**
     * Handles the fallback dialog, which lists ExpectBean items.
     */
    class ExpectSelectListener implements MoreSelectDialog.OnConfirmClickListener<ExpectBean> {
        @Override
        public void onClick(Set<ExpectBean> selectedCodes) {
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer hopeIds = new StringBuffer();
            String show = "";
            // An empty or null confirmation leaves the previous selection and label unchanged.
            if (selectedCodes != null && selectedCodes.size() > 0) {
                Iterator<ExpectBean> it = selectedCodes.iterator();
                while (it.hasNext()) {
                    ExpectBean category = it.next();
                    stringBuffer.append(category.getName());
                    stringBuffer.append(",");

                    hopeIds.append(category.getId());
                    hopeIds.append(",");
                }
                // Drops the trailing comma: names "A," and "B," become "A,B", and ids become
                // "3,7". The order follows the set's iteration order.
                if (stringBuffer.length() > 0) {
                    show = stringBuffer.substring(0, stringBuffer.length() - 1);
                    selectedHopeIds = hopeIds.substring(0, hopeIds.length() - 1);
                }
                tvShow.setText(show);
            }
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, List<LocalMedia> models, int index) {
        //当授予相关权限后再处理照相和选择图片的操作
        if (permissionGranted) {
               // The current photoList is handed over so the picker can show what is already
               // chosen; the result comes back under PictureConfig.CHOOSE_REQUEST.
               SelectImageUtils.showALlImage(activity, photoList, 9, PictureConfig.CHOOSE_REQUEST);
        } else {
            ToastUtils.showLong("请前往设置同意访问图片的权限");
        }

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, List<LocalMedia> models, int index) {
        // The grid item is removed by position, then the matching selectedMedia entry is found by
        // comparing the same effective-path rule used on submit against model.
        mPhotosSnpl.removeItem(position);
        for (int i = 0; i < selectedMedia.size(); i++) {
            String path="";
            if(selectedMedia.get(i).isCut() && !selectedMedia.get(i).isCompressed()){
                path =selectedMedia.get(i).getCutPath();
            }else if(selectedMedia.get(i).isCompressed() || (selectedMedia.get(i).isCut()&&selectedMedia.get(i).isCompressed())){
                path=selectedMedia.get(i).getCompressPath();
            }else{
                path= selectedMedia.get(i).getPath();
            }
            if (path.equals(model)) {
                selectedMedia.remove(i);
                // Stops at the first match, so two entries with the same path lose only one.
                break;
            }
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, List<LocalMedia> models, int index) {

    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, List<LocalMedia> models, int index) {

    }

    @Override
    public void onActivityResultByFragment(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks are ignored, leaving the current selection
        // intact.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker result replaces the whole selection rather than adding to it.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            photoList.clear();
            for (LocalMedia track : selectedMedia) {
                photoList.add(track);
            }
            mPhotosSnpl.setData(photoList);
        }
    }

    public void initBaiDu() {
        // The null check makes tracking start only once, even if permission is granted again.
        if (baiDuMapUtil == null) {
            baiDuMapUtil = BaiDuMapUtil.getInstance();
            baiDuMapUtil.setContext(activity).setListener(new BaiDuMapUtil.GaoDeAMapLocationListener() {
                @Override
                public void onLocationChanged(BDLocation bdLocation) {
                    // Each fix overwrites the previous one, so a submit uses the latest known
                    // position.
                    location = bdLocation;
                    LogUtils.e("获取纬度-->" + bdLocation.getLatitude() + "经度" + bdLocation.getLongitude());
                }
            });
            // Observing the lifecycle lets the location helper follow the fragment's start and
            // stop.
            getLifecycle().addObserver(baiDuMapUtil);
        }
    }

    @Override
    public void granted(int requestCode) {
        //获取位置信息
        initBaiDu();
        permissionGranted = true;
    }

    @Override
    public void shouldShowRequestPermissionRationale() {
        // Either denial path disables the photo picker, which then shows a settings hint instead.
        permissionGranted = false;
    }

    @Override
    public void other() {
        permissionGranted = false;
    }

    /**
     * Same joining logic as ExpectSelectListener, applied to the server-supplied DatingHopesBean
     * list.
     */
    class DatingHopesSelectListener implements MoreSelectDialog.OnConfirmClickListener<DatingHopesBean> {
        @Override
        public void onClick(Set<DatingHopesBean> selectedCodes) {
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer hopeIds = new StringBuffer();
            String show = "";
            if (selectedCodes != null && selectedCodes.size() > 0) {
                Iterator<DatingHopesBean> it = selectedCodes.iterator();
                while (it.hasNext()) {
                    DatingHopesBean category = it.next();
                    stringBuffer.append(category.getName());
                    stringBuffer.append(",");

                    hopeIds.append(category.getId());
                    hopeIds.append(",");
                }
                if (stringBuffer.length() > 0) {
                    show = stringBuffer.substring(0, stringBuffer.length() - 1);
                    selectedHopeIds = hopeIds.substring(0, hopeIds.length() - 1);
                }
                tvShow.setText(show);
            }
        }
    }

    /**
     * Called by PayUtil after a successful payment; it revalidates the form and sends the same
     * publish request again.
     */
    @Override
    public void onSuccess() {
        if (validateInput()) {
            if (selectedMedia != null && selectedMedia.size() > 0) {
                //清除以前的文件
                compressedPaths.clear();
                for (LocalMedia media : selectedMedia) {
                    String path = "";
                    if (media.isCut() && !media.isCompressed()) {
                        path = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        path = media.getCompressPath();
                    } else {
                        path = media.getPath();
                    }
                    compressedPaths.add(path);
                }
            }
            presenter.radioPublish(radioPublishBean.getId() + "", selectedHopeIds, provinceId, cityId, location.getLongitude() + "", location.getLatitude() + "", date + time, etContent.getText().toString(), cbxGender.isChecked() ? 1 : 0, cbxComments.isChecked() ? 0 : 1, compressedPaths);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void setDatingHopes(List<DatingHopesBean> s) {
        // After this, the hope dialog switches from the local fallback to this list.
        this.datingHopes = s;
    }

    @Override
    public void publishSuccess() {
        ToastUtils.showLong("发布成功");
        // Closes this fragment through the Rigger framework once the post is accepted.
        Rigger.getRigger(this).close();
    }

    @Override
    public void pay(PayBean p) {
        // The whole PayBean is serialized to JSON for PayUtil, and this fragment receives the
        // payment outcome.
        PayUtil.getInstance().Pay(activity, 2, p.getAppid(), new Gson().toJson(p),this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_radio_pulish;
    }

    @Override
    public void tokenInvalidRefresh() {

    }

    /**
     * Because T is erased, the cast never fails and any Throwable, checked or not, is thrown as
     * is. The RuntimeException return type only lets callers write "throw rethrow(t)"; the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
