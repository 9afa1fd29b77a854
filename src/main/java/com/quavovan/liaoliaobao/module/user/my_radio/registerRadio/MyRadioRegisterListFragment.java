/*
 * Screen listing who signed up for the user's broadcast, with a per-row button that approves a
 * sign-up or, once it is approved, opens a chat. initView builds the RecyclerView and
 * RadioRegisterAdapter and asks RadioRegisterPresenter for the list. The presenter answers through
 * list and passSuccess, and clicks on the avatar, image or button are routed through
 * onItemChildClick. The constructor runs through the fragment rigger's AspectJ FragmentInjection
 * aspect, using a join point prepared once in the static initializer.
 */
package com.quavovan.liaoliaobao.module.user.my_radio.registerRadio;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jaydenxiao.common.config.BaseUrlConfig;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.previewlibrary.GPreviewBuilder;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.lite.ChatUser;
import com.quavovan.liaoliaobao.bean.user.RadioRegisterListBean;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyRadioRegisterListFragment extends BaseRiggerFragment<RadioRegisterView, RadioRegisterPresenter>
        implements BaseQuickAdapter.OnItemChildClickListener, RadioRegisterView{

    /**
     * Static part of the constructor-execution join point, built once by preClinit before any
     * instance exists.
     */
    private static JoinPoint.StaticPart constructorJoinPoint;

    @BindView(R.id.radioListRecyclerView)
    RecyclerView recyclerView;

    private RadioRegisterAdapter adapter;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MyRadioRegisterListFragment.java", MyRadioRegisterListFragment.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1",
                        "com.quavovan.liaoliaobao.module.user.my_radio.registerRadio.MyRadioRegisterListFragment", "", "", ""),
                34);
    }

    // Construction is routed through the fragment rigger aspect
    public MyRadioRegisterListFragment() {
        // The fragment and its join point are packed into the closure's state array, and
        // constructProcess receives the linked closure.
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this);
            FragmentInjection injection = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            injection.constructProcess(new MyRadioRegisterListFragmentConstructorClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns, so this throw only satisfies the compiler; checked exceptions
            // pass out unchanged without being wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_radio_register_list;
    }

    @Override
    protected void initView() {
        initToolbar("约会报名名单",true,false,null);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RadioRegisterAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        // The list is requested only after the adapter exists, because list writes into adapter.
        presenter.getRadioRegisterList();
    }

    @Override
    public void tokenInvalidRefresh() {
        // After a token refresh the whole list is fetched again.
        presenter.getRadioRegisterList();
    }

    @Override
    public void list(List<RadioRegisterListBean> radioList) {
        // On a null or empty list the adapter keeps whatever rows it had, and only a toast is
        // shown.
        if (radioList!=null&&radioList.size()>0){
            adapter.setNewData(radioList);
        }else {
            ToastUtils.showLong("还没有人报名您的约会呢");
        }
    }

    @Override
    public void passSuccess(int position) {
        // position is the index captured at the tap and is used directly on the adapter's current
        // data. Setting is_chosen to 1 makes convertRadioItem redraw the button in its contact
        // state when notifyItemChanged rebinds that row.
        RadioRegisterListBean data = adapter.getData().get(position);
        data.setIs_chosen(1);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RadioRegisterListBean data = (RadioRegisterListBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_radio_avatar://头像
                FragmentNavigator.showUserInfoDetailFragment(activity,data.getUser_id());
                break;

            case R.id.item_radio_register_list_image://图片
                // The bean itself is the preview's single item, so it gets bounds first; an empty
                // Rect is used instead of the thumbnail's screen position.
                data.setmBounds(new Rect());
                GPreviewBuilder.from(activity)
                        .setSingleData(data)
                        .setCurrentIndex(0)
                        .setFullscreen(false)
                        .setType(GPreviewBuilder.IndicatorType.Dot).start();
                break;

            case R.id.item_datio_notice_agree://同意
                // A non-zero is_chosen means the sign-up was already approved, so the button opens
                // a chat with that user id as a string. Zero sends the approval instead, and its
                // success flips the flag through passSuccess.
                if (data.getIs_chosen() !=0){
                    ChatUser user = new ChatUser(data.getUser_id(),data.getNickname(), BaseUrlConfig.ossBaseUrl + data.getAvatar());
                    FragmentNavigator.showChatActivity(activity, data.getUser_id() + "");
                }else {
                    presenter.passRadioRegisterList(data.getUser_id(),position);
                }

                break;
        }
    }

    // Original constructor body, run inside the aspect's around advice
    static final void constructorBody(MyRadioRegisterListFragment fragment, JoinPoint joinPoint) {}

    /**
     * The cast to the type parameter is unchecked, so any Throwable is thrown as is without the
     * caller declaring it. The RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
