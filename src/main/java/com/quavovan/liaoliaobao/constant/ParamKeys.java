/*
 * Central list of string keys used to name parameters. Sharing one constant keeps the side that
 * puts a value and the side that reads it spelling the key the same way.
 */
package com.quavovan.liaoliaobao.constant;

public class ParamKeys {

    public static final String GENDER_KEY="gender";

    public static final String URL_KEY = "url";


    public static final String TITLE_KEY = "title";
    public static final String USER_ID_KEY = "userId";

    public static final String FRIEND_ID_KEY = "friendId";
    public static final String STATUS_KEY = "status";
    public static final String TYPE_KEY = "type";
    public static final String RADIO_PUBLISH_BEAN_KEY = "radioPublishBean";


    public static final String BROADCASE_ID_KEY = "broadCaseId";

    /**
     * 开通vip的结束日期
     */
    public static final String VIP_ENDED_AT_KEY = "vip_ended_at";


    /**
     * The home_ prefix keeps these values distinct from the plain keys above, so home_gender and
     * gender never name the same entry.
     */
    public static final String HOME_GENDER_KEY="home_gender";//性别
    public static final String HOME_VERIFIED_KEY="home_verified";
    public static final String HOME_VERIFIED_KEY1="home_verified";
    public static final String HOME_VERIFIED_KEY2="home_verified";
    public static final String HOME_CAREER_ID_KEY="home_career_id";
    public static final String HOME_CITY_ID_KEY="home_city_id";
    public static final String HOME_IS_VIP_KEY="home_is_vip";
    public static final String HOME_LNG_KEY= "home_lng";
    public static final String HOME_LAT_KEY= "home_lat";
}
