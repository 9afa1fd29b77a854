/*
 * Binds one blacklisted user into an item_black_list row: nickname, an avatar loaded from the OSS
 * base URL plus the avatar path, a flag icon, a distance and last-seen line, and a city, age and
 * job line. convert hands each row to bindItem. The flag rule depends on the signed-in user's
 * gender from UserCache. Taps on the remove button go to whatever item-child listener is set on
 * the adapter.
 */
package com.quavovan.liaoliaobao.module.user.blacklist;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.config.BaseUrlConfig;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.PreviewImageLoader;
import com.quavovan.liaoliaobao.bean.user.BlackListBean;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.utils.AssetsUtils;
import com.quavovan.liaoliaobao.utils.GetAgeUtils;
import com.quavovan.liaoliaobao.utils.IsVipUtil;
import com.quavovan.liaoliaobao.utils.TimeFormatExchangeUtils;

import java.text.ParseException;

public class BlackListAdapter extends BaseQuickAdapter<BlackListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, BlackListBean item) {
        bindItem(helper, item);
    }
    public BlackListAdapter() {
        super(R.layout.item_black_list);
    }


    protected void bindItem(BaseViewHolder helper, BlackListBean chatInfo) {
        helper.setText(R.id.item_black_list_name, chatInfo.getNickname());

        //设置头像
        PreviewImageLoader.displayImage(mContext, BaseUrlConfig.ossBaseUrl + chatInfo.getAvatar(), (ImageView) helper.getView(R.id.item_black_list_avatar));

        // With gender 1 the flag depends only on whether verified_at is empty; with gender 2 it
        // depends on IsVipUtil.isVip for that same field; for any other gender no flag image is
        // set here.
        if (UserCache.getUserInfo().getGender() == 1) {
            if (TextUtils.isEmpty(chatInfo.getVerified_at())) {
                helper.setImageResource(R.id.item_black_list_avater_flag, R.mipmap.icon_follow_select);
            } else {
                helper.setImageResource(R.id.item_black_list_avater_flag, R.mipmap.icon_follow_normal);
            }
        } else if (UserCache.getUserInfo().getGender() == 2) {
            if (IsVipUtil.isVip(chatInfo.getVerified_at())) {
                helper.setImageResource(R.id.item_black_list_avater_flag, R.mipmap.icon_follow_select);
            } else {
                helper.setImageResource(R.id.item_black_list_avater_flag, R.mipmap.icon_follow_normal);
            }
        }
        String lastSeenTime = TimeFormatExchangeUtils.calculateTime(chatInfo.getUpdated_at());
        if (lastSeenTime.equals("在线")) {
            helper.setTextColor(R.id.item_black_list_distance_time, Color.parseColor("#5940B8"));
        } else {
            helper.setTextColor(R.id.item_black_list_distance_time, Color.parseColor("#333333"));
        }
        helper.setText(R.id.item_black_list_distance_time, "保密" + " · " + lastSeenTime);

        //在线字体颜色
        String lastSeen = TimeFormatExchangeUtils.calculateTime(chatInfo.getUpdated_at());
        int distance = chatInfo.getDistance();
        // The last-seen text must equal the exact string 在线 to get the first color; any other
        // value gets the second.
        if (lastSeen.equals("在线")) {
            helper.setTextColor(R.id.item_black_list_distance_time, Color.parseColor("#5940B8"));
        } else {
            helper.setTextColor(R.id.item_black_list_distance_time, Color.parseColor("#333333"));
        }
        // Integer division truncates rather than rounds: 2350 gives 2 and 3, shown as 2.3km; 2050
        // gives 2 and 0, shown as 2km; 850 has no whole kilometre and shows 850m.
        int kilometreMeter = distance / 1000;
        if (kilometreMeter > 0) {
            //保留小数点后一位
            int tenths = (distance % 1000) / 100;
            if (tenths == 0) {
                helper.setText(R.id.item_black_list_distance_time, kilometreMeter + "km · " + lastSeen);
            } else {
                helper.setText(R.id.item_black_list_distance_time, kilometreMeter + "." + tenths + "km" + " · " + lastSeen);
            }
        } else {
            helper.setText(R.id.item_black_list_distance_time, distance + "m" + " · " + lastSeen);

        }

        String job;
        // The career lookup returns a map whose careerName entry is cast to String; a null or
        // empty name becomes an empty string, so null is never printed.
        job = (String) AssetsUtils.getInstance().getCareerName(chatInfo.getCareer_id()).get("careerName");
        if (TextUtils.isEmpty(job)) {
            job = "";
        }
        // The age shows as 100 when the birth date is empty or GetAgeUtils throws ParseException,
        // which is only logged.
        int age = 100;
        if (!TextUtils.isEmpty(chatInfo.getBirth_at())) {
            try {
                age = GetAgeUtils.getAgeByBirth(chatInfo.getBirth_at());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // A city id of 0 leaves the city out; otherwise the city is looked up with -1 for the
        // other two address arguments, and fields are separated by two tabs.
        if (chatInfo.getCity_id() != 0) {
            String city = (String) AssetsUtils.getInstance().getAddress(-1, chatInfo.getCity_id(), -1).get("cityName");
            helper.setText(R.id.item_black_list_city_age_occupation, city + "\t\t" + age + "岁" + "\t\t" + job);
        } else {
            helper.setText(R.id.item_black_list_city_age_occupation, age + "岁" + "\t\t" + job);
        }
        // Registers the remove button so its taps reach the OnItemChildClickListener set on this
        // adapter.
        helper.addOnClickListener(R.id.item_black_list_remove_black);
    }
}
