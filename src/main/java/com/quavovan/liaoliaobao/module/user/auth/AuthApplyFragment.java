/*
 * Collects a proof image and two Alipay text fields, checks them, and hands them to
 * AuthApplyPresenter.verify for upload. Tapping the image opens a picture selector;
 * onActivityResult turns the chosen media into a file path in imagePath, which the submit check
 * then reads. When the presenter reports success, the fragment opens the success screen, marks the
 * cached user as verified and closes itself through Rigger. Field setup runs through
 * FragmentInjection and AuthApplyInitClosure rather than through field initializers.
 */
package com.quavovan.liaoliaobao.module.user.auth;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.PreviewImageLoader;
import com.quavovan.liaoliaobao.bean.user.UserBean;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.utils.timePicker.SelectImageUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class AuthApplyFragment extends BaseRiggerFragment<AuthApplyView, AuthApplyPresenter> implements AuthApplyView {
    /**
     * Static description of this class's constructor, filled once by the static block before any
     * instance exists; each constructor call wraps it into a join point with Factory.makeJP.
     */
    private static JoinPoint.StaticPart constructorJoinPoint = null;
    @BindView(R.id.iv_auth_add)
    ImageView ivImage;
    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;
    @BindView(R.id.et_alipay_name)
    EditText etAlipayName;
    @BindView(R.id.tv_auth_next)
    TextView tvAuthCommit;
    /**
     * Starts as an empty string from initFields, so submit is refused until onActivityResult
     * stores a picked path.
     */
    String imagePath;

    /**
     * Passed back into the selector so it can show the current pick, and replaced whole by each
     * new result.
     */
    private List<LocalMedia> selectedMedia;

    static {
        initStaticJoinPoint();
    }

    private static void initStaticJoinPoint() {
        Factory factory = new Factory("AuthApplyFragment.java", AuthApplyFragment.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.auth.AuthApplyFragment", "", "", ""),
                45);
    }

    // The rigger aspect runs the constructor body (initFields) around this join point.
    public AuthApplyFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this);
            FragmentInjection injection = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            // The closure carries this fragment and its join point, so the aspect can run
            // initFields as the constructor body.
            injection.constructProcess(new AuthApplyInitClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrowUnchecked lets a checked Throwable from constructProcess leave the
            // constructor without a throws clause.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Called only from AuthApplyInitClosure.run, with both arguments unpacked from its state
     * array; joinPoint is not read here.
     */
    static final void initFields(AuthApplyFragment fragment, JoinPoint joinPoint) {
        fragment.selectedMedia = new ArrayList<>();
        fragment.imagePath = "";
    }

    @Override
    protected void initView() {
        initToolbar("认证", true, false, null);
    }

    @OnClick({R.id.iv_auth_add, R.id.tv_auth_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_auth_add:
                // Caps the pick at one image; the choice comes back to onActivityResult under
                // PictureConfig.CHOOSE_REQUEST.
                SelectImageUtils.showALlImage(this, selectedMedia, 1, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_auth_next:
                // Checks run in order image, account, name; the first empty one shows a toast and
                // returns before the presenter is called.
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.showLong("请上传图片");
                    return;
                }
                if (TextUtils.isEmpty(etAlipayAccount.getText().toString())) {
                    ToastUtils.showLong("请输入支付宝帐号");
                    return;
                }
                if (TextUtils.isEmpty(etAlipayName.getText().toString())) {
                    ToastUtils.showLong("请输入支付宝姓名");
                    return;
                }
                // Texts are passed untrimmed, so input made only of spaces passes
                // TextUtils.isEmpty and is sent as is.
                presenter.verify(imagePath, etAlipayAccount.getText().toString(), etAlipayName.getText().toString());
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves imagePath and the selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                // Reads the first entry without a size check; if that entry is null, imagePath
                // keeps its old value and the preview shows that old image again.
                if (selectedMedia.get(0) != null) {
                    imagePath = getpathImage(selectedMedia.get(0));
                }
                PreviewImageLoader.displayImage(activity, imagePath, ivImage);
            }
        }
    }

    /**
     * Returns the path of the newest edit of the file: a crop without compression gives the crop
     * path, any compression gives the compress path, and anything else gives the original.
     * Example: isCut true and isCompressed true fail the first test and pass the second, giving
     * getCompressPath.
     */
    public String getpathImage(LocalMedia selectedMedia){
        String path = null;
        if (selectedMedia.isCut() && !selectedMedia.isCompressed()) {
            // 裁剪过
            path = selectedMedia.getCutPath();
        } else if (selectedMedia.isCompressed() || (selectedMedia.isCut() && selectedMedia.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = selectedMedia.getCompressPath();
        } else {
            // 原图
            path = selectedMedia.getPath();
        }
        return path;
    }
    @Override
    public void tokenInvalidRefresh() {

    }

    @Override
    public void success() {
        Rigger.getRigger(this.activity).startFragment(new AuthApplySuccessFragment());
        UserBean userBean = UserCache.getUserInfo();
        userBean.setVerified_at("已认证");
        UserCache.saveUserInfo(userBean);
        Rigger.getRigger(this).close();//使用rigger库管理Fragment
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_apply;
    }

    /**
     * Because the cast to T is erased, a checked Throwable is rethrown unchanged at runtime while
     * the compiler treats the call as unchecked; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
