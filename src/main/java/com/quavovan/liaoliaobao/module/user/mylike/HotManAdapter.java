/*
 * Binds each liked user's GenderBean into one item_hot_man row: an avatar loaded from the OSS base
 * URL joined with the bean's avatar path, the nickname, a verified badge, city, age and career,
 * then either a hidden-location notice or a distance, each with the last-update time. convert only
 * forwards to bindItem, which does all the work. The follow button is shown only for users whose
 * gender differs from the logged-in user's, and its clicks are registered so the hosting list's
 * child-click listener receives them.
 */
package com.quavovan.liaoliaobao.module.user.mylike;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.PreviewImageLoader;
import com.quavovan.liaoliaobao.bean.home.GenderBean;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.utils.AssetsUtils;
import com.quavovan.liaoliaobao.utils.GetAgeUtils;
import com.quavovan.liaoliaobao.utils.TimeFormatExchangeUtils;
import com.quavovan.liaoliaobao.view.NiceImageView;

import java.text.ParseException;

public class HotManAdapter extends BaseQuickAdapter<GenderBean, BaseViewHolder> {

    public HotManAdapter() {
        super(R.layout.item_hot_man);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GenderBean item) {
        bindItem(baseViewHolder, item);
    }

    protected void bindItem(BaseViewHolder baseViewHolder, GenderBean item) {
        NiceImageView imageView = baseViewHolder.getView(R.id.iv_avatar);
        PreviewImageLoader.displayImage(mContext, com.jaydenxiao.common.config.BaseUrlConfig.ossBaseUrl + item.getAvatar(), imageView);
        baseViewHolder.setText(R.id.tv_nickName, item.getNickname())
                .setVisible(R.id.iv_avatar_right, !TextUtils.isEmpty(item.getVerified_at()));

        // The follow icon uses setVisible, so for same-gender rows it becomes invisible but keeps
        // its space in the layout.
        if (item.getGender() != UserCache.getUserInfo().getGender()) {
            baseViewHolder.setVisible(R.id.tv_follow, true);
            baseViewHolder.setImageResource(R.id.tv_follow, R.mipmap.icon_follow_select);
        } else {
            baseViewHolder.setVisible(R.id.tv_follow, false);
        }

        // The city label shows only for a nonzero city_id, though its text is still looked up and
        // set either way.
        baseViewHolder.setGone(R.id.tv_hot_city, item.city_id != 0);
        baseViewHolder.setText(R.id.tv_hot_city, (String) AssetsUtils.getInstance().getAddress(-1, item.getCity_id(), -1).get("cityName"));

        int age = 0;
        if (!TextUtils.isEmpty(item.birth_at)) {
            try {
                age = GetAgeUtils.getAgeByBirth(item.birth_at);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Age stays 0 when birth_at is empty or fails to parse, which hides the label; the text
        // "0" is still set on it.
        baseViewHolder.setGone(R.id.tv_hot_age, age != 0);
        baseViewHolder.setText(R.id.tv_hot_age, age + "");

        String string = (String) AssetsUtils.getInstance().getCareerName(item.getCareer_id()).get("careerName");

        baseViewHolder.setGone(R.id.tv_type, !TextUtils.isEmpty(string));
        baseViewHolder.setText(R.id.tv_type, string);

        baseViewHolder.setGone(R.id.tv_content, true);
        if (item.hide_location == 1) {//是否隐藏位置展示
            baseViewHolder.setText(R.id.tv_content, "保密\t\t" + TimeFormatExchangeUtils.calculateTime(item.updated_at));
        } else {
            baseViewHolder.setText(R.id.tv_content1, TimeFormatExchangeUtils.calculateTime(item.updated_at));
            int distance = item.distance;
            // Distance is in metres and is cut, not rounded, to one decimal kilometre: 2350 gives
            // 2 and a tenth of 3, shown as "2.3km"; 2050 gives a zero tenth, shown as "2km"; 850
            // stays "850m".
            if (distance / 1000 > 0) {
                int leftKi = distance % 1000 / 100;
                if (leftKi == 0) {
                    baseViewHolder.setText(R.id.tv_content, item.distance / 1000 + "km");
                } else {
                    baseViewHolder.setText(R.id.tv_content, item.distance / 1000 + "." + leftKi + "km");
                }
            } else {
                baseViewHolder.setText(R.id.tv_content, item.distance + "m");
            }
        }
        baseViewHolder.addOnClickListener(R.id.tv_follow);
    }
}
