/*
 * Base list screen that fetches paged data through an Observable supplied by the subclass and
 * shows it in a RecyclerView inside a pull-to-refresh layout. Creating the view binds the views,
 * lets the subclass set up its own views, wires refresh and load-more, and then requests the
 * current page. Every request goes through subscribeToPage. Its success path hands the response to
 * appendPage, which replaces or appends adapter data and advances the shared page counter.
 * Subscriptions are collected so they can be cleared when the view is destroyed or the fragment
 * detaches.
 */
package com.quavovan.liaoliaobao.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.LoginEvent;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jkb.fragment.rigger.annotation.Puppet;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.PageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.jessyan.autosize.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类
 */
@Puppet
public abstract class BaseRiggerRecyclerFragment<T> extends RxFragment {
    /**
     * ButterKnife binds these in onCreateView and the unbinder sets them to null in onDestroyView,
     * so they are only usable between those calls. The layout from getLayoutId must contain both
     * ids.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;

    protected Context context;
    protected Activity activity;
    /**
     * Next page to request, starting at 1. It advances only after a response is applied, and a
     * refresh resets it to 1.
     */
    protected int page;
    private Unbinder unbinder;
    protected View rootView;
    private BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * Created lazily by addDisposable, so it stays null until the first subscription.
     */
    private CompositeDisposable disposables;

    public BaseRiggerRecyclerFragment() {
        resetState();
    }

    private void resetState() {
        page = 1;
        disposables = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.context = getContext();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        clearDisposables();
        activity = null;
        context = null;
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On first creation the arguments are passed; after a restore the saved-state bundle is
        // passed instead. Binding must come before initViews, because initViews uses mRefresh and
        // mRecycler.
        handIntent(savedInstanceState == null ? getArguments() : savedInstanceState);
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    // 子类重写此方法返回布局
    protected int getLayoutId() {
        return R.layout.fragment_base_recycler;
    }

    // 子类重写此方法获取传值
    public void handIntent(Bundle bundle) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clearing disposes pending requests so their callbacks do not reach the unbound views,
        // and it leaves the container usable if the view is recreated.
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * 请求网络
     *
     * @param page 请求页码
     */
    protected abstract Observable<PageBean<T>> requestPage(int page);

    /**
     * 初始化子类视图
     */
    protected abstract void setupSubclassViews();

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * 初始化视图
     */
    private void initViews() {
        // The adapter is created in setupRecycler before the first request, because the callbacks
        // in subscribeToPage call into it.
        setupSubclassViews();
        setupRefresh();
        setupRecycler();
        subscribeToPage(requestPage(this.page));
    }

    /**
     * 重新刷新
     */
    public void setRefreshParams() {
        page = 1;
        subscribeToPage(requestPage(this.page));
    }

    /**
     * 初始化下拉刷新
     */
    private void setupRefresh() {
        mRefresh.setOnRefreshListener(this::finishRefreshAndReload);
    }

    /**
     * 下拉请求刷新
     */
    private void finishRefreshAndReload(RefreshLayout refreshLayout) {
        // The refresh spinner is closed at once, not when the data arrives. The reload then starts
        // again from page 1.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        page = 1;
        subscribeToPage(requestPage(this.page));
    }

    /**
     * 初始化适配器
     */
    private void setupRecycler() {
        adapter = createAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(adapter);
        adapter.openLoadAnimation(1);
        adapter.isFirstOnly(true);
        adapter.setOnLoadMoreListener(this::scheduleLoadMore, mRecycler);
    }

    private void scheduleLoadMore() {
        // Posting defers the request to a later turn of the main thread's queue instead of
        // starting it inside the adapter's load-more callback.
        mRecycler.post(this::loadMore);
    }

    private void loadMore() {
        subscribeToPage(requestPage(this.page));
    }

    /**
     * 逻辑封装
     */
    private void subscribeToPage(Observable<PageBean<T>> observable) {
        if (observable == null) return;
        observable.subscribe(new ApiSubscriber<PageBean<T>>(activity, true) {
            @Override
            protected void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                try {
                    // After the first page has loaded, page is above 1, so a failure ends
                    // load-more if rows are shown and does nothing if the list is empty. While
                    // page is still 1, loading is marked as failed.
                    if (BaseRiggerRecyclerFragment.this.page > 1) {
                        if (!adapter.getData().isEmpty()) adapter.loadMoreEnd();
                    } else adapter.loadMoreFail();
                } catch (Exception handlingError) {
                    e.printStackTrace();
                    adapter.loadMoreFail();
                }
            }

            @Override
            protected void onSuccess(PageBean<T> pageBean) {
                appendPage(pageBean);
            }

            @Override
            protected void onTokenInvalid() {
                // Only a host that extends BaseActivity is told about the invalid token; other
                // hosts ignore it.
                if (activity instanceof BaseActivity) ((BaseActivity) activity).tokenInvalid();
            }
        });
    }

    /**
     * 刷新及加载更多
     */
    private void appendPage(PageBean<T> pageBean) {

        // The branch follows the server's current_page, not the local counter. Example: a refresh
        // sets page to 1, a response with current_page 1 replaces the list and page becomes 2. A
        // later page with items appends them and page becomes 3. An empty later page ends
        // load-more and page stays put.
        if (pageBean.getCurrent_page() == 1) {
            page++;
            adapter.setNewData(pageBean.getData());
            adapter.loadMoreComplete();
        } else {
            if (pageBean.getData().size() == 0 && pageBean.getData().size() < 10)
                adapter.loadMoreEnd();
            else {
                page++;
                adapter.addData(pageBean.getData());
                adapter.loadMoreComplete();
            }
        }
    }

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) disposables = new CompositeDisposable();
        disposables.add(disposable);
    }

    protected void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    protected void refreshFromEvent() {
        // A list whose view is not made yet loads its first page when it is.
        if (adapter != null) setRefreshParams();
    }

    /**
     * Eventbus 事件订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Runs on the main thread, as the adapter and views require. A login restarts the list
        // from page 1.
        refreshFromEvent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs the visibility change; it does not trigger any loading.
        LogUtils.e("fragment状态--》" + isVisibleToUser);
    }
}
