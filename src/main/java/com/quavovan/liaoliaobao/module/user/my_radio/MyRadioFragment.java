/*
 * Screen titled 我的广播 that shows one broadcast with its images and comments. initView sets up the
 * comment list and asks MyRadioPresenter for the broadcast. Results arrive through the MyRadioView
 * callbacks showRadio, showCommentList, delRadioSuccess, delCommentSuccess and notDate. Deleting
 * the broadcast goes through delRadio, and deleting a comment goes through delComment with the
 * tapped row's position. Construction is routed through the FragmentInjection aspect using a join
 * point built once in the static initializer.
 */
package com.quavovan.liaoliaobao.module.user.my_radio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jaydenxiao.common.config.BaseUrlConfig;
import com.jaydenxiao.common.prefs.SpUtils;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.previewlibrary.GPreviewBuilder;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.PreviewImageLoader;
import com.quavovan.liaoliaobao.bean.radio.CommentBean;
import com.quavovan.liaoliaobao.bean.radio.RadioListBean;
import com.quavovan.liaoliaobao.constant.AppConstants;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;
import com.quavovan.liaoliaobao.utils.AssetsUtils;
import com.quavovan.liaoliaobao.view.NiceImageView;

import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.LogUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * 我的广播界面
 */
public class MyRadioFragment extends BaseRiggerFragment<MyRadioView, MyRadioPresenter> implements BaseQuickAdapter.OnItemChildClickListener, MyRadioView {

    //构造方法执行的切点
    private static JoinPoint.StaticPart constructorStaticPart;

    /**
     * Fields bound by ButterKnife are package-private so MyRadioFragment_ViewBinding can assign
     * them; they are set back to null on unbind, so they are valid only between bind and unbind.
     */
    @BindView(R.id.iv_radio_avatar)
    NiceImageView ivRadioAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_hot_avatar)
    ImageView ivHotAvatar;
    @BindView(R.id.ll_name_layout)
    LinearLayout llNameLayout;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_dating_hopes)
    TextView tvDatingHopes;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ngl_images)
    NineGridImageView nglImages;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.comment_recyclerView)
    RecyclerView commentRecyclerView;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;


    @BindView(R.id.base_layout)
    LinearLayout baseLayout;
    /**
     * Created in initView; showCommentList and delCommentSuccess write through it, so those
     * callbacks rely on initView having run.
     */
    private CommentAdapter commentAdapter;

    static {
        // Builds constructorStaticPart once at class load, before any constructor can use it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyRadioFragment.java", MyRadioFragment.class);
        // Static part describing construction of this class; each constructor call pairs it with
        // the new instance to form that call's JoinPoint.
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.my_radio.MyRadioFragment", "", "", ""),
                48);
    }

    /**
     * The constructor builds a JoinPoint for this instance and passes
     * FragmentInjection.constructProcess a MyRadioFragmentClosure holding {this, joinPoint}; the
     * closure's run calls constructorBody.
     */
    public MyRadioFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            //交给 Rigger 切面处理构造过程
            aspect.constructProcess(new MyRadioFragmentClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked ones included, leave the constructor unchanged
            // without a throws clause; the outer throw only ends the block for flow analysis.
            throw rethrow(thrown);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_radio;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        initToolbar("我的广播", true, false, null);

        // Stores 0 under AppConstants.REGISTER_MEETING every time this view is initialised.
        SpUtils.saveInt(AppConstants.REGISTER_MEETING, 0);

        // The adapter is set up before getMyRadio is sent, because showCommentList writes into
        // commentAdapter.
        commentAdapter = new CommentAdapter();
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        commentRecyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(this);
        presenter.getMyRadio();
    }

    @Override
    public void tokenInvalidRefresh() {

    }

    /**
     * ll_del and the popup's tv_del both end in the same presenter.delRadio call; ll_sign opens
     * the register list screen instead.
     */
    @OnClick({R.id.ll_all, R.id.ll_del, R.id.ll_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                LogUtils.e("点击了");
                // Tapping ll_all opens del_report_popwindow anchored to ll_all with bottom
                // gravity; only its tv_del has a handler.
                QuickPopupBuilder.with(activity).contentView(R.layout.del_report_popwindow)
                        .config(new QuickPopupConfig()
                                .gravity(Gravity.BOTTOM)
                                .withClick(R.id.tv_del, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        presenter.delRadio();
                                    }
                                }, true))
                        .show(ll_all);
                break;
            case R.id.ll_del:
                presenter.delRadio();
                break;
            case R.id.ll_sign:
                FragmentNavigator.showMyRadioRegisterListFragment(activity);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showRadio(RadioListBean radioBean) {
        tvName.setText(radioBean.getNickname());//昵称
        // created_at and dating_time_str are shown exactly as the bean holds them, after fixed
        // labels.
        tvDate.setText("发布于  " + radioBean.getCreated_at());//发布时间
        tvTime.setText("时间:" + radioBean.getDating_time_str());//会面时间
        tvContent.setText(radioBean.getText());//广播文字内容


        // Appending "" turns the like count into a String; if like_count is an int, passing it
        // straight to setText would be read as a string resource id.
        tvLike.setText(radioBean.getLike_count() + "");

        // The avatar path is prefixed with BaseUrlConfig.ossBaseUrl, unlike the grid images below,
        // which use their url as given.
        PreviewImageLoader.displayImage(context, BaseUrlConfig.ossBaseUrl + radioBean.getAvatar(), ivRadioAvatar);//头像
        // Gender 1 shows the man icon; any other value, including 0, shows the woman icon.
        ivGender.setImageResource(radioBean.getGender() == 1 ? R.drawable.icon_man : R.drawable.icon_woman);//性别

        // dating_types is read as comma-separated ids; each non-empty piece is trimmed, parsed and
        // looked up through AssetsUtils. For "1, 3" with names A and B, the buffer becomes "A,B,"
        // and tvShow reads "约会节目:A,B". A non-numeric piece throws NumberFormatException out of
        // showRadio.
        if (!TextUtils.isEmpty(radioBean.getDating_types())) {
            StringBuffer showBuffer = new StringBuffer();
            String[] datingTypes = radioBean.getDating_types().trim().split(",");
            // Needed because split drops trailing empty strings: for "," it returns an empty
            // array, so nothing is appended.
            if (datingTypes.length > 0) {
                for (String interest : datingTypes) {
                    // Skips empty pieces such as the middle one in "1,,3".
                    if (!TextUtils.isEmpty(interest)) {
                        Map<String, Object> stringMap = AssetsUtils.getInstance().getProgramBeansName(Integer.parseInt(interest.trim()));
                        showBuffer.append((String) stringMap.get("name"));
                        showBuffer.append(",");
                    }
                }
                // If nothing was appended, tvShow keeps whatever text it already had.
                if (!TextUtils.isEmpty(showBuffer.toString())) {
                    // Cuts at the last comma, which is always the one appended after the final
                    // name.
                    String substring = showBuffer.toString().substring(0, showBuffer.lastIndexOf(","));
                    tvShow.setText("约会节目:"+substring + "");
                }
            }
        }
        // Same steps as dating_types above, but names come from getExpectName and the result goes
        // to tvDatingHopes after the 约会期望 label.
        if (!TextUtils.isEmpty(radioBean.getDating_hopes())) {
            StringBuffer expectBuffer = new StringBuffer();
            String[] datingHopes = radioBean.getDating_hopes().trim().split(",");
            if (datingHopes.length > 0) {
                for (String interest : datingHopes) {
                    if (!TextUtils.isEmpty(interest)) {
                        Map<String, Object> stringMap = AssetsUtils.getInstance().getExpectName(Integer.parseInt(interest.trim()));
                        expectBuffer.append((String) stringMap.get("name"));
                        expectBuffer.append(",");
                    }
                }
                if (!TextUtils.isEmpty(expectBuffer.toString())) {
                    String substring = expectBuffer.toString().substring(0, expectBuffer.lastIndexOf(","));
                    tvDatingHopes.setText("约会期望:"+substring + "");
                }
            }
        }

        //加载显示图片
        nglImages.setAdapter(new NineGridImageViewAdapter<RadioListBean.BroadcaseResources>() {
            // Each grid cell loads its resource's url exactly as stored.
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, RadioListBean.BroadcaseResources o) {
                PreviewImageLoader.displayImage(context, o.getUrl(), imageView);
            }
        });
        // The adapter is set before the data so the grid has a way to display the images it is
        // given.
        nglImages.setImagesData(radioBean.getBroadcastResources());
        //图片点击事件
        nglImages.setItemImageClickListener(new ItemImageClickListener<RadioListBean.BroadcaseResources>() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index, List<RadioListBean.BroadcaseResources> list) {
                Log.d("onItemImageClick", list.get(index).getUrl());
                // Bounds are recorded before the preview starts, so the list handed to setData
                // carries each image's on-screen rectangle.
                saveImageBounds(list, nglImages);
                GPreviewBuilder.from((Activity) context)
                        .setData(list)
                        .setFullscreen(false)
                        .setCurrentIndex(index)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }

        });
    }

    /**
     * 记录九宫格中各图片在屏幕上的显示区域
     */
    private void saveImageBounds(List<RadioListBean.BroadcaseResources> list, NineGridImageView ngvAlbum) {
        // Child i of the grid is paired with list item i; a null child leaves an empty Rect stored
        // for that item.
        for (int i = 0; i < ngvAlbum.getChildCount(); i++) {
            View imageView = ngvAlbum.getChildAt(i);
            Rect bounds = new Rect();
            if (imageView != null) {
                // Fills bounds with the part of the image visible on screen, in global
                // coordinates.
                imageView.getGlobalVisibleRect(bounds);
            }
            list.get(i).setmBounds(bounds);
        }
    }

    @Override
    public void showCommentList(List<CommentBean> list) {
        // Replaces the adapter's whole data set rather than appending to it.
        commentAdapter.setNewData(list);

    }

    @Override
    public void delRadioSuccess() {
        // Hides the whole broadcast layout once it is deleted; notDate hides it in the same way.
        baseLayout.setVisibility(View.GONE);
    }

    @Override
    public void delCommentSuccess(int itemPostion) {
        // itemPostion is the position that onItemChildClick passed to delComment, so the removed
        // row is the tapped one as long as the list has not changed in between.
        commentAdapter.remove(itemPostion);
    }

    @Override
    public void notDate() {
        baseLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // position indexes the adapter's data list directly, so the comment is read from the list
        // the adapter is showing.
        final CommentBean comment = (CommentBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.item_comment_del:
                // The position travels with the request so delCommentSuccess can remove the same
                // row afterwards.
                presenter.delComment(comment.getId(), position);
                break;
        }

    }

    //构造方法体，由切面闭包调用
    static final void constructorBody(MyRadioFragment fragment, JoinPoint joinPoint) {
    }

    /**
     * Casting to the type parameter T is unchecked, so the Throwable is thrown as-is. The
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
