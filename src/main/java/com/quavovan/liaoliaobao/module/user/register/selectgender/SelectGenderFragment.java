/*
 * Lets the user pick a gender during registration and passes the choice to the next step. gender
 * is 1 after selectMan and 2 after selectWoman. The aspect sets it to 1 through applyDefaultGender
 * during construction, and initView calls selectMan, so the man option starts selected. Taps on
 * the two option rows swap which highlight and check views are visible and update gender. The next
 * button hands the current value to FragmentNavigator.showMaterialFragment. Construction goes
 * through the FragmentRigger aspect with a SelectGenderFragmentInitClosure, the same way as in
 * ProtocolFragment.
 */
package com.quavovan.liaoliaobao.module.user.register.selectgender;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SelectGenderFragment
        extends BaseRiggerFragment
{
    private static JoinPoint.StaticPart constructorStaticPart = null;
    @BindView(R.id.iv_select_man)
    ImageView ivSelectMan;
    @BindView(R.id.iv_man_bg)
    View ivManBg;
    @BindView(R.id.iv_select_woman)
    ImageView ivSelectWoman;
    @BindView(R.id.iv_woman_bg)
    View ivWomanBg;
    @BindView(R.id.tv_register_next)
    TextView tvRegisterNext;
    /**
     * Only 1 (man) and 2 (woman) are assigned in this class.
     */
    private int gender;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SelectGenderFragment.java", SelectGenderFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1",
                        "com.quavovan.liaoliaobao.module.user.register.selectgender.SelectGenderFragment", "", "", ""), 31);
    }

    // Construction is handed to the FragmentRigger aspect, which runs applyDefaultGender through the closure.
    public SelectGenderFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            // Index 0 is the fragment and index 1 the join point, as
            // SelectGenderFragmentInitClosure.run reads them.
            Object[] state = {this, joinPoint};
            aspect.constructProcess(new SelectGenderFragmentInitClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Body of the constructor, run by the aspect.
    static final void applyDefaultGender(SelectGenderFragment fragment, JoinPoint joinPoint) {
        // Gives gender a value before any view exists, and it matches the man option that initView
        // selects.
        fragment.gender = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_gender;
    }

    @Override
    public void initView() {
        initToolbar("选择性别", true, false, null);
        // Puts the views into the man state so the screen and gender agree from the start.
        selectMan();
    }

    private void selectMan() {
        ivManBg.setVisibility(View.VISIBLE);
        ivSelectMan.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the space of the hidden views, so the layout does not
        // shift on a switch.
        ivWomanBg.setVisibility(View.INVISIBLE);
        ivSelectWoman.setVisibility(View.INVISIBLE);
        gender = 1;

    }

    private void selectWoman() {
        ivWomanBg.setVisibility(View.VISIBLE);
        ivSelectWoman.setVisibility(View.VISIBLE);
        ivManBg.setVisibility(View.INVISIBLE);
        ivSelectMan.setVisibility(View.INVISIBLE);
        gender = 2;
    }

    @OnClick({R.id.rl_man, R.id.rl_woman, R.id.tv_register_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_man:
                selectMan();
                return;
            case R.id.rl_woman:
                selectWoman();
                return;
            case R.id.tv_register_next:
                // Sends whichever value is current: 2 if the woman row was tapped last, otherwise
                // 1.
                FragmentNavigator.showMaterialFragment(activity, gender);
                return;
            default:
                return;
        }
    }

    @Override
    public void tokenInvalidRefresh() {
    }

    /**
     * The cast erases, so checked exceptions pass through undeclared. The RuntimeException return
     * type lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
