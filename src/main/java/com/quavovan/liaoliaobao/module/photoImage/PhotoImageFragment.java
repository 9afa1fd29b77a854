/*
 * Shows a swipeable pager of album photos, built from a parcelable list, a start index and a
 * delete flag that newInstance packs and handIntent unpacks before initView runs. The inner
 * adapter builds each page on demand: it blurs priced photos that are still locked, and it wires a
 * long press either to a one-time view report or to a paid unlock through the presenter. Presenter
 * callbacks and the pay callback change the shared photos list and then call notifyDataSetChanged.
 * Because getItemPosition returns POSITION_NONE, every page is rebuilt from the updated beans.
 * currentPosition tracks the selected page for deletion, and payPosition holds the page whose
 * payment is pending.
 */
package com.quavovan.liaoliaobao.module.photoImage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jaydenxiao.common.config.BaseUrlConfig;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.luck.picture.lib.photoview.PhotoView;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.BlurTransformation;
import com.quavovan.liaoliaobao.app.GlideManager;
import com.quavovan.liaoliaobao.bean.PayBean;
import com.quavovan.liaoliaobao.bean.user.PhotoImageBean;
import com.quavovan.liaoliaobao.utils.pay.PayUtil;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PhotoImageFragment extends BaseRiggerFragment<PhotoImageView, PhotoImagePresenter> implements PhotoImageView, PayUtil.PayCallback {
    /**
     * Built once in the static initializer and reused by every constructor call to create the join
     * point handed to FragmentInjection.
     */
    private static JoinPoint.StaticPart constructorJoinPoint;

    @BindView(R.id.photo_viewPager)
    ViewPager photoViewPager;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private RequestOptions requestOptions;
    /**
     * Updated from onPageSelected; the delete button removes the photo at this index.
     */
    private int currentPosition;
    /**
     * Saved by redPay because the pay callbacks carry no index; onSuccess clears the price of the
     * photo at this index.
     */
    private int payPosition;

    static {
        initJoinPoints();
    }

    // Static join point for the constructor execution that the fragment rigger aspect advises
    private static void initJoinPoints() {
        // Must run before any instance is built, since the constructor reads constructorJoinPoint;
        // the static block guarantees that order.
        Factory factory = new Factory("PhotoImageFragment.java", PhotoImageFragment.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.photoImage.PhotoImageFragment", "", "", ""),
                47);
    }

    public PhotoImageFragment() {
        try {
            // The constructor body is not run inline: it is wrapped in a closure together with
            // this fragment and its join point, and handed to FragmentInjection.constructProcess.
            JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.constructProcess(new PhotoImageConstructorClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the advised construction, checked or not, escapes unchanged via
            // rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    // Constructor body, run by the aspect through PhotoImageConstructorClosure
    static final void constructorBody(PhotoImageFragment fragment, JoinPoint joinPoint) {
        // Gives photos an empty list before handIntent replaces it with the bundled one.
        fragment.photos = new ArrayList<>();
    }

    /**
     * @param canDelete 是否有删除权限
     */
    public static PhotoImageFragment newInstance(ArrayList<PhotoImageBean> photos, int position, boolean canDelete) {
        // Arguments are stored under the keys "photoImage", "position" and "isDel", which
        // handIntent reads back by the same names.
        PhotoImageFragment fragment = new PhotoImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("photoImage", photos);
        bundle.putInt("position", position);
        bundle.putBoolean("isDel", canDelete);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_image;
    }

    private ArrayList<PhotoImageBean> photos;
    private int position;
    private boolean canDelete;

    @Override
    public void handIntent(Bundle bundle) {
        super.handIntent(bundle);
        // photos, position and canDelete must be set here before initView, which reads all three.
        photos = bundle.getParcelableArrayList("photoImage");
        position = bundle.getInt("position");
        canDelete = bundle.getBoolean("isDel");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        // The toolbar shows a 1-based counter, e.g. position 2 of 5 photos gives "3/5".
        initToolbar(position + 1 + "/" + photos.size(), true, false, null);
        // An empty label marks the delete action as unavailable; onViewClicked checks this text
        // rather than canDelete.
        tvRight.setText(canDelete ? "删除" : "");
        requestOptions = new RequestOptions();
        // Shared by every page that must still hide a priced, locked photo; unlocked photos are
        // loaded without it.
        requestOptions.centerInside().apply(RequestOptions.bitmapTransform(new BlurTransformation(activity, 25, 10)));
        adapter = new PhotoPagerAdapter();
        photoViewPager.setAdapter(adapter);
        // Keeps every page alive instead of recreating neighbouring pages on each swipe.
        photoViewPager.setOffscreenPageLimit(photos.size());
        photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same 1-based counter as the toolbar setup, then records the index for
                // the delete button.
                PhotoImageFragment.this.titleView.setText(position + 1 + "/" + photos.size());
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        photoViewPager.setCurrentItem(position);

    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Returns early when deleting is not allowed (empty label) or nothing is left, so
        // photos.get never runs on an empty list.
        if (TextUtils.isEmpty(tvRight.getText().toString()) || photos.isEmpty()) return;
        // Sends both the photo id and its index; the index comes back in delSuccess so the right
        // entry is removed.
        presenter.delMedia(photos.get(currentPosition).getId(), currentPosition);
    }

    private PhotoPagerAdapter adapter;

    public class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Read again on each notifyDataSetChanged, so removals shrink the pager.
            return photos.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_user_photo_preview, container, false);
            PhotoView imageView = view.findViewById(R.id.iv_photoView);
            LinearLayout linearLayout = view.findViewById(R.id.ll_image_bg);
            TextView tvName = view.findViewById(R.id.tv_photo_name);
            TextView tvContent = view.findViewById(R.id.tv_photo_content);
            TextView tvSee = view.findViewById(R.id.tv_see);
            // The "see" hint is hidden for a viewer who can delete, since that viewer never needs
            // to unlock.
            tvSee.setVisibility(canDelete ? View.INVISIBLE : View.VISIBLE);
            // A non-zero price marks a paid photo; onSuccess sets it to 0 after payment, which
            // moves the page to the free branch when it is rebuilt.
            if (photos.get(position).getPrice() != 0) {
                tvName.setText("红包图片");
                tvContent.setText("需要付费" + photos.get(position).getPrice() + "元");
                // A non-empty user_media_id means the viewer already has access, and a viewer who
                // can delete always gets the clear image; only other viewers of a locked paid
                // photo get the blurred requestOptions.
                if (!TextUtils.isEmpty(photos.get(position).getUser_media_id()) || canDelete) {
                    GlideManager.with(context).load(BaseUrlConfig.ossBaseUrl + photos.get(position).getResource_url()).into(imageView);
                } else {
                    GlideManager.with(context).load(BaseUrlConfig.ossBaseUrl + photos.get(position).getResource_url()).apply(requestOptions).into(imageView);
                }
            } else {
                // An unviewed burn-after-reading photo keeps the overlay that takes the long press
                linearLayout.setVisibility(photos.get(position).getIs_once() == 1 && TextUtils.isEmpty(photos.get(position).getUser_media_id()) ? View.VISIBLE : View.GONE);
                GlideManager.with(context).load(BaseUrlConfig.ossBaseUrl + photos.get(position).getResource_url()).into(imageView);
            }
            linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed for a viewer who can
                    // delete.
                    if (canDelete) return false;
                    // Checked before the price, so a photo that is both one-time and priced goes
                    // through mediaViewe first.
                    if (photos.get(position).getIs_once() == 1 && TextUtils.isEmpty(photos.get(position).getUser_media_id())) {
                        presenter.mediaViewe(photos.get(position).getUser_id(), String.valueOf(photos.get(position).getMedia_id()), position);
                    } else if (photos.get(position).getPrice() != 0) {
                        presenter.redalbumPay(photos.get(position).getMedia_id(), position);
                    }
                    // The press is consumed for other viewers even when neither branch applies.
                    return true;
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Forces ViewPager to drop and reinstantiate every page on notifyDataSetChanged, which
            // is how blur, overlay and removals get refreshed.
            return POSITION_NONE;
        }


    }


    @Override
    public void mediaVieweSuccess(int position) {
        // Any non-empty value marks the photo as seen; the rebuilt page then hides the overlay,
        // and its long press no longer reports a view.
        photos.get(position).setUser_media_id("1");
        adapter.notifyDataSetChanged();

    }

    @Override
    public void redPay(PayBean payBean, int position) {
        payPosition = position;
        String payJson = new Gson().toJson(payBean);
        // Serialises the server's PayBean to JSON for PayUtil; this fragment receives the outcome
        // through onSuccess, onError and onCancel.
        PayUtil.getInstance().Pay(activity, 2, payBean.getAppid(), payJson, this);

    }

    @Override
    public void delSuccess(int position) {
        ToastUtils.showLong("删除成功");
        // Removes the entry at the index passed to delSuccess; the title then counts from that
        // same index, e.g. removing index 1 of 4 shows "2/3".
        photos.remove(position);
        titleView.setText(position + 1 + "/" + photos.size());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onSuccess() {
        // Only the local price is cleared, so the photo stays unlocked in this pager until the
        // list is loaded again.
        photos.get(payPosition).setPrice(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void tokenInvalidRefresh() {

    }

    // Rethrows any throwable from the advised constructor without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable be thrown as if it were unchecked, and the return
        // type lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
