/*
 * Shows four privacy-mode boxes, where a user's tick on one unticks the other three, plus two
 * independent hide toggles, and sends each change to the presenter. initView restores all six
 * boxes from SpUtils, and success writes them back after a request succeeds, so the next visit
 * shows the saved state. onCheckedChanged is the one listener for every box, and the settingBoxes
 * flag keeps it quiet while code, not the user, sets boxes. The constructor is routed through
 * fragment-rigger's FragmentInjection aspect, using a join point that the static initializer
 * builds before any instance exists.
 */
package com.quavovan.liaoliaobao.module.user.privacy;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jaydenxiao.common.prefs.SpUtils;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.utils.dialog.AlertDialogutils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * describe:隐私设置
 */
public class PrivacySettingFragment extends BaseRiggerFragment<PrivacySettingView, PrivacySettingPresenter> implements PrivacySettingView {

    // AspectJ join point of the constructor, advised by fragment-rigger
    private static JoinPoint.StaticPart constructorStaticPart = null;

    @BindView(R.id.cbx_material)
    CheckBox cbxMaterial;
    @BindView(R.id.cbx_photo)
    CheckBox cbxPhoto;
    @BindView(R.id.cbx_code)
    CheckBox cbxCode;
    @BindView(R.id.cbx_stealth)
    CheckBox cbxStealth;
    @BindView(R.id.cbx_address)
    CheckBox cbxAddress;
    @BindView(R.id.cbx_account)
    CheckBox cbxAccount;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    // True while the boxes are set from code (the saved choices, a confirmed price), so no
    // request or dialog follows.
    private boolean settingBoxes;

    static {
        // Runs once at class load, so constructorStaticPart is set before the constructor passes
        // it to Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PrivacySettingFragment.java", PrivacySettingFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.privacy.PrivacySettingFragment", "",
                        "", ""), 23);
    }

    /**
     * The aspect's constructProcess receives the join point, and the closure runs
     * constructorBody as the real body. Any throwable is rethrown unchanged, without
     * wrapping.
     */
    public PrivacySettingFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            // The state array carries the fragment and its join point to the closure, which hands
            // them to constructorBody when the aspect proceeds.
            aspect.constructProcess(new PrivacySettingFragmentConstructorClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void tokenInvalidRefresh() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_privacy_setting;
    }

    @Override
    protected void initView() {
        initToolbar("隐私设置", true, false, null);
        // Raised before any box is restored, because each setChecked that changes a box fires
        // onCheckedChanged and would otherwise send a request or open the price dialog.
        settingBoxes = true;
        if (SpUtils.getInt("privacy_status", 0) == 0) {
            cbxMaterial.setChecked(true);
        }
        // Each stored status from 0 to 3 ticks exactly one mode box, and a missing value reads as
        // 0, which ticks the material box; a stored value outside 0..3 leaves all four mode boxes
        // unticked.
        setCheckedStates(SpUtils.getInt("privacy_status", 0) == 0
                , SpUtils.getInt("privacy_status", 0) == 1
                , SpUtils.getInt("privacy_status", 0) == 2
                , SpUtils.getInt("privacy_status", 0) == 3);
        cbxAddress.setChecked(SpUtils.getBoolean("hide_location", false));
        cbxAccount.setChecked(SpUtils.getBoolean("hide_social_account", false));
        // Cleared only after all six boxes are set, so later user taps reach the listener again.
        settingBoxes = false;

        // Only gender value 1 hides the photo row; every other value leaves it visible.
        if (UserCache.getUserInfo().getGender() == 1) {
            rlPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * When called from a user tick, settingBoxes is false, so unticking the other boxes fires
     * onCheckedChanged with checked false, which the mode cases ignore; re-ticking an already
     * ticked box fires nothing.
     */
    private void setCheckedStates(boolean isMaterial, boolean isPhoto, boolean isCode, boolean isStealth) {
        cbxMaterial.setChecked(isMaterial);
        cbxPhoto.setChecked(isPhoto);
        cbxCode.setChecked(isCode);
        cbxStealth.setChecked(isStealth);
    }

    @OnCheckedChanged({R.id.cbx_material, R.id.cbx_photo, R.id.cbx_code, R.id.cbx_stealth, R.id.cbx_address, R.id.cbx_account})
    void onCheckedChanged(CompoundButton button, boolean checked) {
        // Unticking a mode box reaches this switch but sends nothing, because the mode cases act
        // only when checked is true.
        if (settingBoxes) return;
        switch (button.getId()) {
            case R.id.cbx_material:
                if (checked) {
                    setCheckedStates(true, false, false, false);
                    presenter.setPrivacy(0, null, null, null);
                }
                break;
            case R.id.cbx_photo:
                if (checked) {
                    // The box stays unchecked, and nothing is sent, until the price is entered
                    // and then confirmed; a dismissed dialog leaves the saved status shown. The dialog
                    // shows price / 100, e.g. 1500 shows as 15.0元, while the request sends
                    // price.intValue() undivided.
                    cbxPhoto.setChecked(false);
                    AlertDialogutils.createPriceDialog(activity, new AlertDialogutils.DialogPriceListener() {
                        @Override
                        public void setPrice(final Double price) {
                            AlertDialogutils.createDialog(activity, "查看我的相册需要付费" + price / 100.0 + "元", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Without the flag, ticking cbxPhoto here would re-enter the
                                    // photo case and open the price dialog again.
                                    settingBoxes = true;
                                    setCheckedStates(false, true, false, false);
                                    settingBoxes = false;
                                    // intValue drops any fraction, so 1500.9 is sent as 1500.
                                    presenter.setPrivacy(1, null, null, price.intValue());
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.cbx_code:
                if (checked) {
                    setCheckedStates(false, false, true, false);
                    presenter.setPrivacy(2, null, null, null);
                }
                break;
            case R.id.cbx_stealth:
                if (checked) {
                    setCheckedStates(false, false, false, true);
                    presenter.setPrivacy(3, null, null, null);
                }
                break;
            case R.id.cbx_address:
                // Address and account changes are sent whether ticked or unticked, as 1 or 0, and
                // carry no privacy status, so success receives -1 for them.
                presenter.setPrivacy(null, checked ? 1 : 0, null, null);
                break;
            case R.id.cbx_account:
                presenter.setPrivacy(null, null, checked ? 1 : 0, null);
                break;
        }
    }

    @Override
    public void success(int privacy_status) {
        // -1 means the request did not change the privacy status
        if (privacy_status != -1) {
            SpUtils.saveInt("privacy_status", privacy_status);
        }
        // Both toggles are saved from the boxes' current ticks after every successful request,
        // whichever field that request changed.
        SpUtils.saveBoolean("hide_location", cbxAddress.isChecked());
        SpUtils.saveBoolean("hide_social_account", cbxAccount.isChecked());
    }

    // Constructor body run by the advice; it has nothing to do
    static final void constructorBody(PrivacySettingFragment fragment, JoinPoint joinPoint) {
    }

    /**
     * The unchecked cast lets a checked throwable leave without a throws clause, and the
     * RuntimeException return type lets the caller write throw so the compiler sees the
     * constructor end there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
