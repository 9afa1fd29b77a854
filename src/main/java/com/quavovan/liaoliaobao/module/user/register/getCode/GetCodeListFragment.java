/*
 * Paged list of the user's received invite codes, shown inside GetCodeFragment. It supplies two
 * hooks to BaseRiggerRecyclerFragment: createAdapter gives a GetCodeAdapter for the rows, and
 * requestPage turns a page number into an inviteCodeList request unwrapped by
 * RxHelper.handleFlatMap. Construction goes through FragmentInjection with
 * GetCodeListFragmentConstructorClosure, like the other two fragments.
 */
package com.quavovan.liaoliaobao.module.user.register.getCode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.base.BaseRiggerRecyclerFragment;
import com.quavovan.liaoliaobao.bean.PageBean;
import com.quavovan.liaoliaobao.bean.user.CodeBean;

import io.reactivex.Observable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GetCodeListFragment extends BaseRiggerRecyclerFragment<CodeBean> {
    /**
     * The static block assigns this field after its own null initializer has run, and every
     * constructor call reads it.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GetCodeListFragment.java", GetCodeListFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.register.getCode.GetCodeListFragment",
                        "", "", ""), 19);
    }

    // Constructor execution is handed to the Rigger aspect
    public GetCodeListFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] args = {this, joinPoint};
            // The closure unpacks elements 0 and 1 in that order, so the array must keep the
            // fragment first and the join point second.
            aspect.constructProcess(new GetCodeListFragmentConstructorClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    protected BaseQuickAdapter<CodeBean, BaseViewHolder> createAdapter() {
        return new GetCodeAdapter();
    }

    /**
     * Returns the request unsubscribed; it is sent only when the caller subscribes to it.
     */
    @Override
    protected Observable<PageBean<CodeBean>> requestPage(int page) {
        // The page to load is the page argument.
        return ServiceManager.create(AccountApi.class)
                .inviteCodeList(page)
                .compose(RxHelper.handleFlatMap());
    }

    // The original constructor body, run through the aspect's closure; it is empty
    static final void constructorBody(GetCodeListFragment fragment, JoinPoint joinPoint) {
    }

    @Override
    protected void setupSubclassViews() {

    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
