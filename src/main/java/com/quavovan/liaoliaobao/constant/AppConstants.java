/*
 * Gathers shared key strings and builds three fixed option lists: dating hopes, broadcast publish
 * types and media types. Each list method builds a new list on every call, so a caller can modify
 * its copy without affecting other callers. getShowList parses embedded JSON with Gson, while the
 * other two construct their beans directly in code.
 */
package com.quavovan.liaoliaobao.constant;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.MediaTypeBean;
import com.quavovan.liaoliaobao.bean.appointment.DatingHopesBean;
import com.quavovan.liaoliaobao.bean.radio.RadioPublishBean;
import com.quavovan.liaoliaobao.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class AppConstants {

    /**
     * Shared key strings. Changing one of these values changes the key that every reader and
     * writer using the constant refers to.
     */
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String IS_SPLASH = "isSplash";
    public static final String PRIVACY_STATUS = "privacy_status";
    public static final String HIDE_LOCATION = "hide_location";
    public static final String HIDE_SOCIAL_ACCOUNT = "hide_social_account";


    public static final String VIEW_ALBUM_PRICE = "view_album_price";

    /**
     * Builds eight DatingHopesBean entries (ids 1–8) by parsing the JSON text below. The TypeToken
     * for List<DatingHopesBean> keeps the element type that erasure would otherwise lose, so Gson
     * creates beans rather than maps. A new list is returned on each call.
     */
    public static List<DatingHopesBean> getShowList() {
        List<DatingHopesBean> enterDatingBeans;
        Gson json = GsonUtil.newInstance();


        // trim() removes the leading space and trailing newline before parsing. Each object's id
        // and name keys must match DatingHopesBean's field names for Gson to fill them, because
        // Gson skips unmatched keys silently.
        enterDatingBeans= json.fromJson((" [\n" +
                "        {\n" +
                "            \"id\": 1,\n" +
                "                \"name\": \"健康运动\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 2,\n" +
                "                \"name\": \"夜蒲聚会\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 3,\n" +
                "                \"name\": \"我是吃货\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 4,\n" +
                "                \"name\": \"看电影\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 5,\n" +
                "                \"name\": \"玩游戏\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 6,\n" +
                "                \"name\": \"结伴旅行\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 7,\n" +
                "                \"name\": \"连麦聊天\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 8,\n" +
                "                \"name\": \"其他\"\n" +
                "        }\n" +
                "    ]\n").trim(),new TypeToken<List<DatingHopesBean>>() {
        }.getType());


        return enterDatingBeans;
    }

    /**
     * 电台发布类型
     */
    public static List<RadioPublishBean> getPublishBroadCaseList() {
        // Eight broadcast publish types, each with an id, a label and a mipmap icon resource. Ids
        // follow list order, so index i holds id i+1; for example, index 0 is id 1, "玩游戏".
        List<RadioPublishBean> list = new ArrayList<>();
        RadioPublishBean one = new RadioPublishBean(1, "玩游戏",R.mipmap.icon_broadcase1);
        RadioPublishBean two = new RadioPublishBean(2, "旅行",R.mipmap.icon_broadcase2);
        RadioPublishBean three = new RadioPublishBean(3, "看电影",R.mipmap.icon_broadcase3);
        RadioPublishBean four = new RadioPublishBean(4, "运动",R.mipmap.icon_broadcase4);
        RadioPublishBean five = new RadioPublishBean(5, "聚餐",R.mipmap.icon_broadcase5);
        RadioPublishBean six = new RadioPublishBean(6, "下午茶",R.mipmap.icon_broadcase6);
        RadioPublishBean seven = new RadioPublishBean(7, "去唱歌",R.mipmap.icon_broadcase7);
        RadioPublishBean eight = new RadioPublishBean(8, "其他",R.mipmap.icon_broadcase8);
        list.add(one);
        list.add(two);
        list.add(three);
        list.add(four);
        list.add(five);
        list.add(six);
        list.add(seven);
        list.add(eight);
        return list;
    }


    /**
     * Returns the media types offered for a flag. Flag 2 gives two entries, id 1 then id 3. Any
     * other value, such as 0 or 1, gives only the id 3 entry "普通照片".
     */
    public static List<MediaTypeBean> getMediaTypes(int flag) {
        List<MediaTypeBean> list = new ArrayList<>();
        MediaTypeBean one = new MediaTypeBean(1, "红包照片");
        MediaTypeBean two = new MediaTypeBean(2, "阅后即焚");
        MediaTypeBean three = new MediaTypeBean(3, "普通照片");
        // Id 1 is added before id 3, so it comes first in the list for flag 2.
        if (flag == 2) {
            list.add(one);
        }
        list.add(three);
        return list;
    }


    /**
     *通知数据本地存储
     */
    public static String NOTICE_SYSTEM = "Notice_System";
    /**
     * Unlike the constants above, these keys are not final. Assigning to one changes the key seen
     * by every later reader.
     */
    public static String NOTICE_APPLY_LOOK = "Notice_APPLY_LOOK";
    public static String NOTICE_RADIO = "Notice_RADIO";
    public static String NOTICE_DONGTAI = "Notice_DONGTAI";
    public static String NOTICE_RETURN = "Notice_RETURN";
    public static String REGISTER_MEETING = "REGISTER_MEETING";
}
