/*
 * Binds one user row of the filtered list: the avatar from the OSS base URL plus the item's path,
 * the nickname, a badge when verified_at is set, a follow toggle, city, age, career, and either
 * the distance or a hidden-location label next to the last-update time. The follow toggle appears
 * only for users whose gender differs from the cached signed-in user's. Clicks on it go to
 * whatever item-child listener the fragment registers. City and career names are looked up by id
 * through AssetsUtils.
 */
package com.quavovan.liaoliaobao.module.home.list;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.config.BaseUrlConfig;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.PreviewImageLoader;
import com.quavovan.liaoliaobao.bean.home.GenderBean;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.utils.AssetsUtils;
import com.quavovan.liaoliaobao.utils.GetAgeUtils;
import com.quavovan.liaoliaobao.utils.TimeFormatExchangeUtils;
import com.quavovan.liaoliaobao.view.NiceImageView;

import java.text.ParseException;
import java.util.Map;

public class GenderListAdapter extends BaseQuickAdapter<GenderBean, BaseViewHolder> {

    public GenderListAdapter() {
        super(R.layout.item_hot_man);
    }

    @Override
    protected void convert(BaseViewHolder helper, GenderBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, GenderBean item) {
        NiceImageView niceImageView = helper.getView(R.id.iv_avatar);
        PreviewImageLoader.displayImage(mContext, BaseUrlConfig.ossBaseUrl+item.getAvatar(), niceImageView);
        helper.setText(R.id.tv_nickName, item.getNickname())
              .setVisible(R.id.iv_avatar_right, !TextUtils.isEmpty(item.getVerified_at()));
        // UserCache.getUserInfo() must return a user here. The icon shows the unfollowed state for
        // favorite 0 and the followed state for any other value.
        if (item.getGender() != UserCache.getUserInfo().getGender()) {
            helper.setVisible(R.id.tv_follow, true);
            if (item.favorite == 0){
                helper.setImageResource(R.id.tv_follow,R.mipmap.icon_follow_normal);
            }else {
                helper.setImageResource(R.id.tv_follow,R.mipmap.icon_follow_select);
            }
        } else {
            helper.setVisible(R.id.tv_follow, false);
        }
        // setGone hides the view when its flag is false, so a city_id of 0 hides the city label,
        // although the name is still looked up and set.
        helper.setGone(R.id.tv_hot_city,!(item.city_id == 0));
        Map<String, ?> address = AssetsUtils.getInstance().getAddress(-1, item.getCity_id(), -1);
        String cityName = (String) address.get("cityName");
        helper.setText(R.id.tv_hot_city, cityName);
        // Stays 0 when birth_at is empty or fails to parse, and an age of 0 hides the age label.
        int ageByBirth = 0;
        if (!TextUtils.isEmpty(item.birth_at)) {
            try {
                ageByBirth = GetAgeUtils.getAgeByBirth(item.birth_at);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        helper.setGone(R.id.tv_hot_age,!(ageByBirth == 0));
        helper.setText(R.id.tv_hot_age, ageByBirth+"岁");
        Map<String, ?> map = AssetsUtils.getInstance().getCareerName(item.getCareer_id());
        String careerName = (String) map.get("careerName");
        helper.setGone(R.id.tv_type,!TextUtils.isEmpty(careerName));
        helper.setText(R.id.tv_type, careerName);
        helper.setGone(R.id.tv_content,true);
        if (item.hide_location == 1) {
            String time = TimeFormatExchangeUtils.calculateTime(item.updated_at);
            helper.setText(R.id.tv_content, "保密"+"\t\t"+time);
            helper.setText(R.id.tv_content1, "");
        } else {
            helper.setText(R.id.tv_content1,TimeFormatExchangeUtils.calculateTime(item.updated_at));
            // Distance is in metres. From 1 km up it is shown with one truncated decimal: 2350
            // gives 2 and 350/100 = 3, so "2.3km"; 2050 gives "2km"; 850 gives "850m".
            int distance1 = item.distance / 1000;
            if (distance1 > 0) {
                int i = item.distance % 1000 / 100;
                if (i == 0) {
                    helper.setText(R.id.tv_content, item.distance / 1000 + "km");
                } else {
                    helper.setText(R.id.tv_content, item.distance / 1000 + "." + i + "km");
                }
            } else {
                helper.setText(R.id.tv_content, item.distance + "m");
            }
        }
        helper.addOnClickListener(R.id.tv_follow);
    }
}
