/*
 * Paged list of system messages of one type, loaded through NotificationApi.getMessageList and
 * shown by MessageListAdapter. setupSubclassViews creates the presenter, then the adapter, and
 * wires the row's child clicks. The status button either accepts a friend application through the
 * presenter or opens a chat, the avatar opens the sender's profile, and the image opens a preview.
 * The presenter calls back passApplySuccess, which updates the row in place. Like the container's,
 * the constructor runs through Rigger's FragmentInjection aspect.
 */
package com.quavovan.liaoliaobao.module.message.system.list;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.config.BaseUrlConfig;
import com.jaydenxiao.common.manager.ServiceManager;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.previewlibrary.GPreviewBuilder;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.NotificationApi;
import com.quavovan.liaoliaobao.base.BaseRiggerRecyclerFragment;
import com.quavovan.liaoliaobao.bean.ImageBean;
import com.quavovan.liaoliaobao.bean.PageBean;
import com.quavovan.liaoliaobao.bean.enumbean.MessageTitleEnum;
import com.quavovan.liaoliaobao.bean.lite.ChatUser;
import com.quavovan.liaoliaobao.bean.message.MessageListBean;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;
import com.trello.rxlifecycle2.LifecycleTransformer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import io.reactivex.Observable;

/**
 * 描述：消息内容列表
 *
 */
public class MessageListFragment extends BaseRiggerRecyclerFragment<MessageListBean> implements MessageListView {
    private MessageListAdapter adapter;
    private String type;
    public String title;
    private MessageListPresenter presenter;

    @Override
    public void handIntent(Bundle bundle) {
        super.handIntent(bundle);
        // getString's default also replaces a null that newInstance stored, so type falls back to
        // "1" and title to the MESSAGE code.
        type = bundle.getString("type", "1");
        title = bundle.getString("title", MessageTitleEnum.MESSAGE.getCode());
    }

    /**
     * Stores both values in the arguments bundle; handIntent reads them back under the same keys.
     */
    public static MessageListFragment newInstance(String type, String title) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupSubclassViews() {
        initPresenter();
        // The adapter takes title now, so handIntent must already have filled it; createAdapter
        // returns this same field, which stays null until this method runs.
        adapter = new MessageListAdapter(title);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes adapter.getData(), the same list that passApplySuccess later
                // updates.
                MessageListBean st = (MessageListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_message_status://同意添加，联系TA
                        if (title.equals(MessageTitleEnum.APPLY.getCode())) {
                            // An already agreed row (is_agree 1) sends nothing; otherwise the
                            // sender id, notification id and row position go to the presenter.
                            if(st.getData().getIs_agree() != 1)
                                presenter.passApply(st.getData().getFrom_user_id()+"",st.getN_id(),position);//同意好友申请
                        }else if(title.equals(MessageTitleEnum.RADIO.getCode())) {
                            // The name is the text before the first full-width comma of the
                            // content, e.g. "abc，def" gives "abc"; empty content leaves it empty.
                            String name = "";

                            if(!TextUtils.isEmpty(st.getData().getContent())) {
                                String[] arr =  st.getData().getContent().split("，");
                                if(arr.length > 0) {
                                    name = arr[0];
                                }
                            }

                            ChatUser chatUser = new ChatUser(st.getData().getFrom_user_id(),name,BaseUrlConfig.ossBaseUrl+st.getData().getFrom_user_avatar());
                            FragmentNavigator.showChatActivity(activity,st.getData().getFrom_user_id()+"");//联系TA

                        }
                        break;
                    case R.id.iv_message_avatar://查看头像
                        FragmentNavigator.showUserInfoDetailFragment(activity, st.getData().getFrom_user_id());
                        break;
                    case R.id.iv_message_image://查看图片
                        // The adapter shows this image only when meta is non-null, so this click
                        // only comes from rows that have meta.
                        ImageBean imageBean = new ImageBean(BaseUrlConfig.ossBaseUrl + st.getData().getMeta().getImage());
                        // An empty Rect gives the preview zero-size source bounds.
                        imageBean.setBounds(new Rect());
                        GPreviewBuilder.from(activity)
                                .setSingleData(imageBean)
                                .setFullscreen(false)
                                .setCurrentIndex(0)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                        break;

                }
            }
        });

    }

    @Override
    protected BaseQuickAdapter<MessageListBean, BaseViewHolder> createAdapter() {
        return adapter;
    }

    @Override
    protected Observable<PageBean<MessageListBean>> requestPage(int page) {
        // page is supplied by the base recycler fragment, and the list type is the only filter
        // sent with it.
        return ServiceManager.create(NotificationApi.class).getMessageList(type, page).compose(RxHelper.handleFlatMap());
    }


    /**
     * Creates the presenter once, attaches this view and gives it the activity as context; later
     * calls return the same instance.
     */
    public synchronized BasePresenter initPresenter() {
        if (presenter == null) {
            presenter = new MessageListPresenter();
            presenter.attachView(this);
            presenter.context = activity;
        }
        return presenter;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Lets the presenter bind its requests to this fragment's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void tokenInvalid() {
        // An invalid token reloads the list.
        refreshFromEvent();
    }

    @Override
    public void passApplySuccess(Integer position) {
        // Flag 1 makes the adapter, which keeps the status button only for flag 3, hide the button
        // and image on rebind; notifyDataSetChanged rebinds every row.
        if(adapter != null) {
            MessageListBean messageListBean = (MessageListBean) adapter.getData().get(position);
            messageListBean.getData().setFlag(1);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Constructor join point shared by all instances, created in the static block before the first
     * construction.
     */
    private static JoinPoint.StaticPart constructorJoinPoint = null;

    static {
        initStaticParts();
    }
    private static void initStaticParts() {
        Factory factory = new
                Factory("MessageListFragment.java", MessageListFragment.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.message.system.list.MessageListFragment", "", "", ""), 44);
    }

    // 构造过程交给 Rigger 的切面处理
    public MessageListFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] args = new Object[]{this, joinPoint};
            // Construction is delegated to the aspect with a closure holding this instance and the
            // join point; any Throwable is rethrown unchanged.
            aspect.constructProcess(new MessageListFragmentClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Empty body, run by MessageListFragmentClosure when the aspect proceeds.
     */
    static final void onConstructed(MessageListFragment fragment, JoinPoint joinPoint) {
    }

    /**
     * Same unchecked rethrow as in the container: T is inferred at the call site, so checked
     * throwables pass undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
