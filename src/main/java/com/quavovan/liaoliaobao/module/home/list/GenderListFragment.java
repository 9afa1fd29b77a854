/*
 * Shows a paged list of users filtered by the values given to newInstance, where -1 or an empty
 * string leaves a filter out. setupSubclassViews builds the request map, the presenter and the
 * adapter before the base class asks createAdapter for the adapter and requestPage for each page.
 * requestPage adds the page number and calls getUsersLit. Tapping a row's follow toggle sends the
 * inverse flag through the presenter, which then calls followSuccess to flip the row locally.
 * Tapping a row opens that user's detail unless both users share a gender. Construction is routed
 * through the FragmentInjection aspect by way of a join point and GenderListFragmentClosure.
 */
package com.quavovan.liaoliaobao.module.home.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.UserApi;
import com.quavovan.liaoliaobao.base.BaseRiggerRecyclerFragment;
import com.quavovan.liaoliaobao.bean.PageBean;
import com.quavovan.liaoliaobao.bean.home.GenderBean;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

import me.jessyan.autosize.utils.LogUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 按条件筛选的用户列表
 */
public class GenderListFragment extends BaseRiggerRecyclerFragment<GenderBean> implements
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, GenderListView {

    /**
     * Constructor join point metadata, created once in the static initializer and shared by every
     * instance's constructor.
     */
    private static JoinPoint.StaticPart constructorStaticPart;

    private GenderListAdapter adapter;
    private android.support.v4.util.ArrayMap<String, Object> params;
    private GenderListPresenter presenter;
    private Integer gender;//-1全部
    private Integer verified;//-1全部
    private Integer isVip;//-1全部
    private Integer cityId;//城市id
    private Integer news;//-1全部
    private Integer careerId;
    private String nickname;
    private String lng;
    private String lat;

    static {
        initStaticParts();
    }

    // 构造函数切面的连接点信息
    private static void initStaticParts() {
        Factory factory = new Factory("GenderListFragment.java", GenderListFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.home.list.GenderListFragment", "", "", ""),
                33);
    }

    // 构造过程交给 Fragment Rigger 的切面处理
    public GenderListFragment() {
        // Wraps this instance and a fresh join point in the closure and hands it to
        // FragmentInjection.constructProcess, which may run onConstructed through the closure. Any
        // Throwable is rethrown as is, checked or not.
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.constructProcess(new GenderListFragmentClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Filters are set straight on the fields rather than passed as arguments. No Integer may be
     * null, since buildParams unboxes each one to compare it with -1.
     */
    public static Fragment newInstance(Integer gender, Integer verified, Integer news,Integer careerId,Integer cityId,Integer isVip, String nickname, String lng, String lat) {
        GenderListFragment genderListFragment = new GenderListFragment();
        genderListFragment.gender = gender;
        genderListFragment.verified = verified;
        genderListFragment.news = news;
        genderListFragment.careerId = careerId;
        genderListFragment.cityId = cityId;
        genderListFragment.isVip = isVip;
        genderListFragment.nickname = nickname;
        genderListFragment.lng = lng;
        genderListFragment.lat = lat;
        return genderListFragment;
    }

    @Override
    public void handIntent(Bundle intent) {
        super.handIntent(intent);
        android.support.v4.util.ArrayMap<String, Object> params = new android.support.v4.util.ArrayMap<>();
        if (gender != -1) {
            params.put("gender", gender);
        }
        if (verified != -1) {
            params.put("verified", verified);
        }
        if (news != -1) {
            params.put("news", news);
        }
        if (careerId != -1) {
            params.put("career_id",careerId);
        }
        if (cityId != -1) {
            params.put("city_id",cityId);
        }
        if (isVip != -1) {
            params.put("is_vip",isVip);
        }
        if (!TextUtils.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(lat)) {
            params.put("lat", lat);
        }
        if (!TextUtils.isEmpty(lng)) {
            params.put("lng", lng);
        }
    }

    /**
     * Each numeric filter is included only when it is not -1, and each string only when it is
     * non-empty. Example: gender 2, cityId 5, nickname null, and every other value -1 or empty
     * yields {gender=2, city_id=5}.
     */
    private android.support.v4.util.ArrayMap<String, Object> buildParams() {
        LogUtils.e("gender/" + gender + "verified/" + verified + "news/" + news);
        android.support.v4.util.ArrayMap<String, Object> params = new android.support.v4.util.ArrayMap<>();
        if (gender != -1) {
            params.put("gender", gender);
        }
        if (verified != -1) {
            params.put("verified", verified);
        }
        if (news != -1) {
            params.put("news", news);
        }
        if (careerId != -1) {
            params.put("career_id",careerId);
        }
        if (cityId != -1) {
            params.put("city_id",cityId);
        }
        if (isVip != -1) {
            params.put("is_vip",isVip);
        }
        if (!TextUtils.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(lat)) {
            params.put("lat", lat);
        }
        if (!TextUtils.isEmpty(lng)) {
            params.put("lng", lng);
        }
        return params;
    }

    @Override
    protected void setupSubclassViews() {
        // createAdapter returns adapter, which stays null until this method has run. params must
        // also exist before the first requestPage.
        params = buildParams();
        // The presenter must exist before any follow tap, since onItemChildClick skips the request
        // when it is null.
        initPresenter();
        adapter = new GenderListAdapter();
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected BaseQuickAdapter<GenderBean, BaseViewHolder> createAdapter() {
        return adapter;
    }

    @Override
    protected Observable<PageBean<GenderBean>> requestPage(int pageIndex) {
        // The same map serves every page, and page is overwritten in place on each call.
        if (params != null) {
            params.put("page", pageIndex);
        }
        return ServiceManager.create(UserApi.class)
               .getUsersLit(this.params)
               .compose(RxHelper.handleFlatMap());
    }

    /**
     * Creates the presenter once, attaches this view and gives it the host activity. Later calls
     * return that same instance.
     */
    public synchronized BasePresenter initPresenter() {
        if (presenter == null) {
            presenter = new GenderListPresenter();
            presenter.attachView(this);
            presenter.context = activity;
        }
        return presenter;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    @Override
    public void tokenInvalid() {
        // Reloads the list when the token is reported invalid.
        refreshFromEvent();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GenderBean genderBean = (GenderBean) adapter.getData().get(position);
        if (view.getId() == R.id.tv_follow) {
            if (presenter != null) {
                // Sends the opposite of the current flag, so 0 becomes 1 and any other value
                // becomes 0. The row is passed along so followSuccess can find it.
                presenter.follow(genderBean.getId(), genderBean.getFavorite() == 0 ? 1 : 0,genderBean);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GenderBean genderBean = (GenderBean) adapter.getData().get(position);
        // A row with the same gender as the cached signed-in user shows a toast and stops,
        // matching the adapter hiding the follow toggle for such rows.
        if (genderBean.getGender() == UserCache.getUserInfo().getGender()){
            ToastUtils.showLong("同性之间不能查看信息");
            return;
        }
        FragmentNavigator.showUserInfoDetailFragment(activity,genderBean.getId());
    }

    @Override
    public void followSuccess(GenderBean genderBean) {
        // Flips the local flag 0↔1 and redraws only that row, wherever it now is; a list reloaded
        // since no longer holds it, and nothing changes. Any nonzero value becomes 0.
        int position = adapter.getData().indexOf(genderBean);
        if (position < 0) return;
        if (genderBean.favorite == 0){
            genderBean.favorite = 1;
        }else {
            genderBean.favorite = 0;
        }
        // Redraws just that row, so the adapter re-reads favorite and swaps the icon.
        adapter.notifyItemChanged(position);
    }

    // 原构造函数体，由切面闭包调用
    static final void onConstructed(GenderListFragment fragment, JoinPoint joinPoint) {}

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
