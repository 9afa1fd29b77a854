/*
 * Hosts the dating-radio screen. On first visibility it embeds a RadioListFragment in the content
 * frame. The city and gender pickers then push filters into that list and update their labels. The
 * publish button opens a PublishBroadCastDialog, and the item picked there is forwarded to the
 * publish screen. The constructor hands a RadioFragmentInitClosure holding this fragment to the
 * Rigger FragmentInjection aspect, and the closure's run fills the gender options.
 * RadioFragment_ViewBinding sets and clears the view fields.
 */
package com.quavovan.liaoliaobao.module.radio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.address.AddressBean;
import com.quavovan.liaoliaobao.bean.radio.RadioPublishBean;
import com.quavovan.liaoliaobao.module.radio.list.RadioListFragment;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;
import com.quavovan.liaoliaobao.utils.timePicker.TimePickerCityUtil;
import com.quavovan.liaoliaobao.utils.timePicker.TimePickerOneUtil;
import com.quavovan.liaoliaobao.view.dialog.publish_broadcast.PublishBroadCastDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RadioFragment extends BaseRiggerFragment implements PublishBroadCastDialog.OnItemSelectListener {
    /**
     * Constructor join-point description, built once by the static initializer; each constructor
     * call turns it into a JoinPoint, and it is null until initStaticParts has run.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;

    @BindView(R.id.fl_content_layout)
    FrameLayout flContentLayout;
    @BindView(R.id.tv_top)
    TextView tvTop;

    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_radio_gender)
    TextView tvRadioGender;
    @BindView(R.id.tv_radio_city)
    TextView tvRadioCity;
    PublishBroadCastDialog publishDialog;
    RadioListFragment radioListFragment;
    List<String> genderOptions;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        // The Factory records the source name and class so the join point made below identifies a
        // constructor-execution of this class.
        Factory factory = new Factory("RadioFragment.java", RadioFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.radio.RadioFragment", "", "", ""), 52);
    }

    // Construction runs through the Rigger injection aspect, which calls back initGenderOptions.
    public RadioFragment() {
        try {
            // The join point and this fragment become the closure state, so initGenderOptions
            // receives the same instance that is being constructed.
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection injection = FragmentInjection.aspectOf();
            Object[] closureState = {this, joinPoint};
            injection.constructProcess(new RadioFragmentInitClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked ones included, leaves the constructor as
            // thrown rather than wrapped.
            throw RadioFragment.<RuntimeException>rethrow(throwable);
        }
    }

    /**
     * Builds a mutable list in the order the gender picker shows it: any gender, male, female;
     * onSelected below tests in the same order. The joinPoint argument is not read.
     */
    static final void initGenderOptions(RadioFragment fragment, JoinPoint joinPoint) {
        fragment.genderOptions = new ArrayList<>(Arrays.asList("不限性别", "男", "女"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_radio;
    }

    @Override
    protected void initView() {
        initToolbar("约会电台", false, false, null);
        // One dialog per view setup, reporting choices back to onItemClick on this fragment.
        publishDialog = new PublishBroadCastDialog();
        publishDialog.setOnItemClickListener(this);
    }

    @Override
    public void tokenInvalidRefresh() {

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The list child is created only on first visibility, so radioListFragment is null before
        // then, and both picker callbacks check for that before filtering.
        radioListFragment = new RadioListFragment();
        Rigger.getRigger(this).showFragment(radioListFragment, R.id.fl_content_layout, true);
    }

    @OnClick(R.id.tv_publish)
    public void onViewClicked() {
        publishDialog.show(getFragmentManager(), "publishBroadCastDialog");
    }

    @Override
    public void onItemClick(RadioPublishBean type) {
        FragmentNavigator.showRadioPublishFragment(activity, type);
    }


    @OnClick({R.id.tv_radio_city, R.id.tv_radio_gender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_radio_city:
                // On a pick, the list filters by the city and province ids and the label shows the
                // city name. Cancelling clears both ids and resets the label to nationwide.
                TimePickerCityUtil.getInstance().showPickerViewAll(activity, 2, new TimePickerCityUtil.CitySelectAllListener() {
                    @Override
                    public void onSelected(AddressBean province, AddressBean.CitysBean city, AddressBean.CitysBean.AreasBean area) {
                        if (radioListFragment != null)
                            radioListFragment.setCity(city.getId(), province.getId());
                        // The label changes even when no list exists yet, so the header can show a
                        // filter the list never received.
                        tvRadioCity.setText("约会范围:" + city.getAreaName());
                    }

                    @Override
                    public void onCancel() {
                        if (radioListFragment != null)
                            radioListFragment.setCity(null, null);
                        tvRadioCity.setText("约会范围:全国");
                    }
                });
                break;
            case R.id.tv_radio_gender:
                TimePickerOneUtil<String> util = new TimePickerOneUtil<>();
                util.showPickerView(activity, "选择性别", genderOptions, new TimePickerOneUtil.SelectListener<String>() {
                    @Override
                    public void onSelected(String t) {
                        // Tests run in list order: any gender clears the filter with null, male
                        // maps to 1 and female to 2. For example, choosing "女" fails the first two
                        // tests and calls setGender(2). Text matching none of them leaves the
                        // filter unchanged but still becomes the label.
                        if (t.contains("不限性别")) {
                            if (radioListFragment != null)
                                radioListFragment.setGender(null);
                        } else if (t.contains("男")) {
                            if (radioListFragment != null)
                                radioListFragment.setGender(1);
                        } else if (t.contains("女")) {
                            if (radioListFragment != null)
                                radioListFragment.setGender(2);
                        }
                        tvRadioGender.setText(t);

                    }
                });
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
