/*
 * Shows the paged list of users the current user likes, with HotManAdapter rows. newInstance
 * stores the coordinates as arguments, handIntent reads them and builds one query map, and
 * requestPage reuses that map, setting its page before calling getFavorites with it. A row tap
 * opens that user's detail page. A follow-button tap goes to MyLikeListPresenter, whose success
 * comes back through followSuccess to remove the row. The presenter is created lazily and tied to
 * this fragment's lifecycle through bindToLife.
 */
package com.quavovan.liaoliaobao.module.user.mylike;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.manager.ServiceManager;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.base.BaseRiggerRecyclerFragment;
import com.quavovan.liaoliaobao.bean.PageBean;
import com.quavovan.liaoliaobao.bean.home.GenderBean;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;
import com.trello.rxlifecycle2.LifecycleTransformer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import io.reactivex.Observable;

/**
 * 我喜欢的
 */
public class MyLikeListFragment extends BaseRiggerRecyclerFragment<GenderBean> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, MyLikeListView {
    private static JoinPoint.StaticPart constructorStaticPart = null;

    static {
        // Builds the constructor's static join point part once at class load.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("MyLikeListFragment.java", MyLikeListFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.mylike.MyLikeListFragment", "", "", ""), 31);
    }

    // Construction is routed through the Rigger aspect
    public MyLikeListFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            // As in MyLikeFragment, the aspect runs construction through a closure holding the
            // fragment and its join point.
            aspect.constructProcess(new MyLikeListFragmentConstructorClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Both coordinates travel as strings under home_lng and home_lat, which handIntent reads back.
     */
    public static Fragment newInstance(String longitude, String latitude) {
        MyLikeListFragment fragment = new MyLikeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("home_lng", longitude);
        bundle.putString("home_lat", latitude);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String longitude, latitude;
    private android.support.v4.util.ArrayMap<String, Object> queryParams;

    @Override
    public void handIntent(Bundle bundle) {
        super.handIntent(bundle);
        // Missing keys fall back to empty strings, which buildQueryParams treats as no coordinate.
        longitude = bundle.getString("home_lng", "");
        latitude = bundle.getString("home_lat", "");
        // The map is built once here; requestPage later writes into this same instance.
        queryParams = buildQueryParams();
    }


    private android.support.v4.util.ArrayMap<String, Object> buildQueryParams() {
        android.support.v4.util.ArrayMap<String, Object> queryParams = new android.support.v4.util.ArrayMap<>();
        if (!TextUtils.isEmpty(latitude)) {
            // lat is added only for a non-empty latitude, so with no location the request carries
            // no coordinates.
            queryParams.put("lat", latitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
            queryParams.put("lng", longitude);
        }
        return queryParams;
    }

    private MyLikeListPresenter presenter;
    private HotManAdapter hotManAdapter;

    @Override
    protected void setupSubclassViews() {
        initPresenter();
        // createAdapter returns this field, so it holds null until setupSubclassViews has run.
        hotManAdapter = new HotManAdapter();
        hotManAdapter.setOnItemChildClickListener(this);
        hotManAdapter.setOnItemClickListener(this);
    }


    @Override
    protected BaseQuickAdapter<GenderBean, BaseViewHolder> createAdapter() {
        return hotManAdapter;
    }

    @Override
    protected Observable<PageBean<GenderBean>> requestPage(int page) {
        // A null map means handIntent has not run, and the page number is then not recorded. put
        // replaces the previous "page", so asking for page 2 after page 1 leaves only page 2 in
        // the map.
        if (queryParams != null) {
            queryParams.put("page", page);
        }
        return ServiceManager.create(AccountApi.class)
                .getFavorites(queryParams)
                .compose(com.jaydenxiao.common.baserx.RxHelper.handleFlatMap());
    }

    /**
     * The method is synchronized and null-checked so only one presenter is attached to this view;
     * its context is set after attachView and is what the follow request's subscriber receives.
     */
    public synchronized BasePresenter initPresenter() {
        if (presenter == null) {
            presenter = new MyLikeListPresenter();
            presenter.attachView(this);
            presenter.context = activity;
        }
        return presenter;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Presenter requests composed with this transformer end with this fragment's lifecycle.
        return this.bindToLifecycle();
    }

    @Override
    public void tokenInvalid() {
        // An invalid token triggers a reload through refreshFromEvent.
        refreshFromEvent();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data list, so the row read is the one that was
        // tapped.
        final GenderBean genderBean = (GenderBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_follow:
                // Follow type 0 is sent with the row, and the row is removed only after the call
                // succeeds.
                if (presenter != null)
                    presenter.follow(genderBean.getFavoriteable_id(), 0, genderBean);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final GenderBean genderBean = (GenderBean) adapter.getData().get(position);
        // The same favoriteable_id that the follow button sends is used to open the detail page.
        FragmentNavigator.showUserInfoDetailFragment(activity, genderBean.getFavoriteable_id());
    }

    @Override
    public void followSuccess(GenderBean row) {
        // The row is dropped wherever it now is once the follow succeeds; a list reloaded since
        // no longer holds it, and nothing changes.
        int position = hotManAdapter.getData().indexOf(row);
        if (position >= 0) hotManAdapter.remove(position);
    }

    // Constructor body run by the aspect
    static final void onConstructed(MyLikeListFragment fragment, JoinPoint joinPoint) {
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased: the throwable is thrown unchanged and nothing is ever returned.
        throw (T) thrown;
    }
}
