/*
 * Shows instructions for photo authentication and moves on to AuthApplyFragment when the next row
 * is tapped. initView builds the instruction text as spans, with one token drawn in color_ff4.
 * Construction runs through FragmentInjection and AuthIDInitClosure, and initFields is empty.
 */
package com.quavovan.liaoliaobao.module.user.auth;

import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.view.span.SpanStyleBuilder;
import com.quavovan.liaoliaobao.view.span.SpanTextBuilder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AuthIDFragment extends BaseRiggerFragment {
    private static JoinPoint.StaticPart constructorJoinPoint = null;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rt_auth_next)
    RelativeLayout rtNext;

    static {
        initStaticJoinPoint();
    }

    private static void initStaticJoinPoint() {
        Factory factory = new Factory("AuthIDFragment.java", AuthIDFragment.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.auth.AuthIDFragment", "", "", ""), 28);
    }

    // The rigger aspect runs the constructor body (initFields) around this join point.
    public AuthIDFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this);
            FragmentInjection injection = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            injection.constructProcess(new AuthIDInitClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    protected void initView() {
        initToolbar("身份认证", true, false, null);
        // One style shared by the highlighted token; it sets only the foreground color.
        SpanStyleBuilder styleBuilder1 = new SpanStyleBuilder()
                .addForegroundColor(ContextCompat.getColor(activity, R.color.color_ff4));

        // Spans are appended in order, so the highlighted token sits at the end of step 1, just
        // before its line break.
        SpanTextBuilder solutionTextBuilder = new SpanTextBuilder()
                .drawCommonSpan("\t  照片认证：\n")
                .drawCommonSpan("1.取一张纸，写上右边显示的文字\t  ")
                .drawWithOptions("Wr0AoYqL\n", styleBuilder1)
                .drawCommonSpan("2.拿着纸与你个人合照一张（如上图所示）");
        // tvContent must already be bound by AuthIDFragment_ViewBinding when initView runs.
        tvContent.setText(solutionTextBuilder.getSpanText());
    }

    @OnClick(R.id.rt_auth_next)
    public void onViewClicked() {
        // Starts the apply screen on the activity's Rigger before closing this fragment through
        // its own Rigger.
        Rigger.getRigger(this.activity).startFragment(new AuthApplyFragment());
        Rigger.getRigger(this).close();//使用rigger库管理Fragment
    }

    static final void initFields(AuthIDFragment fragment, JoinPoint joinPoint) {
    }

    @Override
    public void tokenInvalidRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_id;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
