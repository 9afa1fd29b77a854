/* Part of the stand-in for the app's backend (see StubServer): its routes and handlers. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

import stubserver.Data.ApiError;
import stubserver.Data.Apply;
import stubserver.Data.Broadcast;
import stubserver.Data.Code;
import stubserver.Data.Comment;
import stubserver.Data.Media;
import stubserver.Data.Notice;
import stubserver.Data.Order;
import stubserver.Data.Stored;
import stubserver.Data.User;

import static stubserver.Data.m;
import static stubserver.Data.now;
import static stubserver.Data.today;

/** Every endpoint of the app's five API interfaces, working on the records in memory. */
final class Api {
    interface Handler {
        Object run(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/", -1);
            this.open = open;
            this.handler = handler;
        }
    }

    static final int FAIL = 400, NOT_FOUND = 404;
    /** The profile screen's codes (UserInfoDetailFragment.error); 10074 falls to its "hidden user" branch. */
    static final int BLOCKED = 10066, PAY_TO_VIEW = 10067, APPLY_TO_VIEW = 10071, FREE_UNLOCKS_USED = 10072,
            DAILY_VIEWS_USED = 10073, STEALTH = 10074, ASK_IN_CHAT = 10075;
    static final int FREE_UNLOCKS = 3, FREE_VIEWS = 10, PER_PAGE = 15;
    /** Notification flags, as the app's lists and cmd messages group them. */
    static final int N_RED_PACKET = 1, N_ALBUM = 2, N_VIEW_APPLY = 3, N_VIEW_PASSED = 4, N_DATING_APPLY = 5,
            N_DATING_PASSED = 6, N_CONTACT = 7, N_COMMENT = 8, N_VIP = 10, N_VERIFIED = 11, N_WITHDRAWAL = 12;

    private final JsonObject seed;
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int seq;
    /**
     * All records live only in these maps, so everything is lost when the process stops, unlike a
     * backend that keeps its data in a database.
     */
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<Integer, Media> medias = new LinkedHashMap<>();
    final Map<Integer, Broadcast> broadcasts = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Apply> applies = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Code> codes = new LinkedHashMap<>();
    final Map<String, Stored> files = new HashMap<>();

    Api(JsonObject seed) {
        this.seed = seed;
        // account
        open("POST", "sms/register", r -> sendSms(r, false));
        open("POST", "sms/updatePassword", r -> sendSms(r, true));
        open("POST", "register/register", this::register);
        open("POST", "login/login", this::login);
        open("POST", "users/updatePassword", this::updatePassword);
        on("GET", "login/outLogin", r -> {
            tokens.remove(r.token);
            return "";
        });
        on("GET", "users/userInfo", r -> userBean(r.user));
        on("POST", "users/updateUserInfo", this::updateUserInfo);
        on("POST", "users/updateLngAndLat", r -> {
            r.user.lng = r.dbl("lng", r.user.lng);
            r.user.lat = r.dbl("lat", r.user.lat);
            return "";
        });
        on("POST", "users/setPrivacy", this::setPrivacy);
        // media
        on("POST", "users/uploadAvatar", r -> m("avatar_url", r.user.avatar = store(needFile(r), "avatar")));
        on("POST", "users/uploadResource", this::uploadResource);
        on("GET", "users/userMedias/{id}", this::userMedias);
        on("POST", "users/delMedia/{id}", this::delMedia);
        on("GET", "users/mediaViewe/{user_id}/{media_id}", this::mediaViewe);
        // other users
        on("GET", "users/usersList", this::usersList);
        on("GET", "users/friendInfo/{friend_id}", this::friendInfo);
        on("GET", "users/numberOfViews", r -> m("contact_amount", r.user.freeUnlocks, "view_amount", r.user.viewedToday.size()));
        on("GET", "users/friendContact/{user_id}", this::friendContact);
        on("POST", "users/applyViewUserInfo/{user_id}", this::applyView);
        on("GET", "users/passApplyMyInfo/{from_user_id}/{n_id}", this::passApply);
        on("GET", "Favorites/follow", this::follow);
        on("GET", "Favorites/list", this::favorites);
        on("GET", "UserFriends/forbidden", this::forbid);
        on("GET", "UserFriends/forbiddenList", this::forbiddenList);
        // invite codes, wallet, verification
        on("GET", "users/generateCode", this::generateCode);
        on("GET", "users/getInviteCode", this::getInviteCode);
        on("POST", "users/activateUser", this::activate);
        on("GET", "users/inviteCodeList", r -> page(r, mine(r.user), c -> m("value", c.value, "created_at", c.createdAt, "is_used", c.usedBy != 0 ? 1 : 0)));
        on("GET", "users/account", r -> m("cash", r.user.cash, "withdrawal", r.user.withdrawal, "frozen", 0));
        on("POST", "CashApplies/apply", this::withdraw);
        on("POST", "users/verify", this::verify);
        // settings
        on("GET", "SystemConfigs/vipExplain", r -> seed.get("vipExplain"));
        on("GET", "SystemConfigs/vipMenuPrice", r -> seed.get("vipMenuPrice"));
        on("GET", "SystemConfigs/kf", r -> seed.get("kf"));
        // orders
        on("POST", "Orders/vipPay", this::vipPay);
        on("POST", "Orders/contactPay/{user_id}", r -> order(r, "contact", other(r, "user_id").id, price("contact")));
        on("POST", "Orders/albumPay/{user_id}", r -> {
            User target = other(r, "user_id");
            return order(r, "album", target.id, target.viewAlbumPrice > 0 ? target.viewAlbumPrice : price("album"));
        });
        on("POST", "Orders/redalbumPay/{media_id}", r -> {
            Media md = media(r.num("media_id", 0));
            if (md.price <= 0) throw fail("这不是红包照片");
            return order(r, "redalbum", md.id, md.price);
        });
        on("POST", "Orders/broadcastPay", r -> order(r, "broadcast", 0, price("broadcast")));
        // broadcasts and comments
        on("POST", "Broadcasts/release", this::release);
        on("GET", "Broadcasts/broadcastsList", this::broadcastsList);
        on("GET", "Broadcasts/broadcastInfo", r -> broadcastBean(r, latest(r.user, true)));
        on("GET", "Broadcasts/broadcastInfo/{id}", r -> broadcastBean(r, broadcast(r.num("id", 0))));
        on("GET", "Broadcasts/like/{id}", this::like);
        on("POST", "Broadcasts/datingApply/{id}", this::datingApply);
        on("GET", "Broadcasts/applies", this::appliesList);
        on("POST", "Broadcasts/pass/{id}", this::passDating);
        on("POST", "Broadcasts/delBroadcast", r -> {
            latest(r.user, true).deleted = true;
            return "";
        });
        on("GET", "Comments/broadcastCommentList/{id}", r -> page(r, commentsOf(broadcast(r.num("id", 0))), this::comment));
        on("POST", "Comments/addBroadcast/{id}/{reply_id}", this::addComment);
        on("POST", "Comments/delBroadcast/{id}", this::delComment);
        // notifications
        on("GET", "Notifications/notificationsList", r -> page(r, noticesOf(r.user, r.str("type")), this::notice));
    }

    private void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    private void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    /** Finds the route, checks the token unless the route is open, and runs it. */
    Object handle(Req r) throws Exception {
        String[] parts = r.path.substring(1).split("/", -1);
        for (Route rt : routes) {
            if (!rt.method.equals(r.method) || rt.parts.length != parts.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (rt.parts[i].startsWith("{")) vars.put(rt.parts[i].substring(1, rt.parts[i].length() - 1), parts[i]);
                else match = rt.parts[i].equals(parts[i]);
            }
            if (!match) continue;
            r.pathParams.putAll(vars);
            if (!rt.open) {
                Integer id = r.token == null ? null : tokens.get(r.token);
                if (id == null) throw new ApiError(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
                r.user = users.get(id);
                r.user.updatedAt = now();
                r.user.daily();
            }
            return rt.handler.run(r);
        }
        throw new ApiError(NOT_FOUND, "接口不存在: " + r.method + " " + r.path);
    }

    // ---- account ----

    private Object sendSms(Req r, boolean reset) {
        String mobile = need(r, "mobile");
        boolean known = byMobile(mobile) != null;
        if (!reset && known) throw fail("该手机号已注册");
        if (reset && !known) throw fail("该手机号未注册");
        String code = String.valueOf(100000 + random.nextInt(900000));
        sms.put(mobile, code);
        // The code is only printed to the console in this stub; no text message is sent to the
        // number.
        System.out.println("[stub-sms] " + mobile + " 验证码 " + code);
        return "";
    }

    private void useCode(String mobile, String code) {
        if (code == null || !code.equals(sms.get(mobile))) throw fail("验证码错误");
        sms.remove(mobile);
    }

    private Object register(Req r) {
        String mobile = need(r, "mobile"), password = need(r, "password");
        if (byMobile(mobile) != null) throw fail("该手机号已注册");
        useCode(mobile, r.str("code"));
        User u = new User();
        u.id = ++seq;
        u.mobile = mobile;
        u.password = password;
        u.lng = r.dbl("lng", 0);
        u.lat = r.dbl("lat", 0);
        u.easemobPassword = hex(8);
        users.put(u.id, u);
        return loginBean(u);
    }

    private Object login(Req r) {
        User u = byMobile(need(r, "mobile"));
        if (u == null || !u.password.equals(r.str("password"))) throw fail("手机号或密码错误");
        u.lng = r.dbl("lng", u.lng);
        u.lat = r.dbl("lat", u.lat);
        return loginBean(u);
    }

    private Object updatePassword(Req r) {
        User u = byMobile(need(r, "mobile"));
        if (u == null) throw fail("该手机号未注册");
        useCode(u.mobile, r.str("code"));
        u.password = need(r, "password");
        return "";
    }

    private Object loginBean(User u) {
        String token = hex(20);
        tokens.put(token, u.id);
        return m("id", u.id, "gender", u.gender, "invite_code", u.inviteCode, "vip_ended_at", u.vipEndedAt(),
                "token_type", "Bearer", "access_token", token, "easemob_id", String.valueOf(u.id), "easemob_password", u.easemobPassword);
    }

    private Object updateUserInfo(Req r) {
        User u = r.user;
        Map<String, String> p = r.params;
        u.gender = r.num("gender", u.gender);
        u.nickname = p.getOrDefault("nickname", u.nickname);
        String birth = p.get("birth_at");
        if (birth != null) u.birthAt = birth.length() == 10 ? birth + " 00:00:00" : birth;
        u.careerId = r.num("career_id", u.careerId);
        u.provinceId = r.num("province_id", u.provinceId);
        u.cityId = r.num("city_id", u.cityId);
        u.wechat = p.getOrDefault("wechat", u.wechat);
        u.qq = p.getOrDefault("qq", u.qq);
        u.datingTypes = p.getOrDefault("dating_types", u.datingTypes);
        u.datingHopes = p.getOrDefault("dating_hopes", u.datingHopes);
        u.regions = p.getOrDefault("user_regions", u.regions);
        u.height = p.getOrDefault("height", u.height);
        u.weight = p.getOrDefault("weight", u.weight);
        u.intro = p.getOrDefault("intro", u.intro);
        return "";
    }

    private Object setPrivacy(Req r) {
        User u = r.user;
        u.privacyStatus = r.num("privacy_status", u.privacyStatus);
        u.hideLocation = r.num("hideLocation", u.hideLocation);
        u.hideSocialAccount = r.num("hide_social_account", u.hideSocialAccount);
        u.viewAlbumPrice = r.num("view_album_price", u.viewAlbumPrice);
        return "";
    }

    // ---- media ----

    private Object uploadResource(Req r) {
        Media md = new Media();
        md.id = ++seq;
        md.userId = r.user.id;
        md.type = r.num("resource_type", 3);
        Req.Upload f = needFile(r);
        md.path = store(f, "album");
        md.mime = f.type;
        md.size = f.bytes.length;
        md.price = md.type == 1 ? price("redPacket") : 0;
        md.isOnce = md.type == 2 ? 1 : 0;
        medias.put(md.id, md);
        return m("avatar_url", md.path);
    }

    /** Own id: the list of own media. Another user's id: a member opens a locked album with a free unlock. */
    private Object userMedias(Req r) {
        User me = r.user, target = other(r, "id");
        List<Media> list = mediaOf(target);
        if (target == me) {
            List<Object> out = new ArrayList<>();
            for (Media md : list) out.add(m("id", md.id, "resource_url", md.path, "type", md.type, "price", md.price, "is_once", md.isOnce, "file_size", md.size, "mime_type", md.mime));
            return out;
        }
        if (target.privacyStatus == 1 && !me.albums.contains(target.id)) {
            freeUnlock(me);
            me.albums.add(target.id);
        }
        if (list.isEmpty()) return m();
        Media md = list.get(0);
        return m("id", md.id, "resource_url", md.path, "type", md.type, "price", md.price, "is_once", md.isOnce, "file_size", md.size, "mime_type", md.mime);
    }

    private Object delMedia(Req r) {
        Media md = media(r.num("id", 0));
        if (md.userId != r.user.id) throw fail("只能删除自己的照片");
        medias.remove(md.id);
        return "";
    }

    private Object mediaViewe(Req r) {
        Media md = media(r.num("media_id", 0));
        if (md.userId != r.num("user_id", 0)) throw new ApiError(NOT_FOUND, "照片不存在");
        if (md.isOnce == 1 && r.user.viewedMedia.contains(md.id)) throw fail("照片已焚毁");
        r.user.viewedMedia.add(md.id);
        return "";
    }

    // ---- other users ----

    private Object usersList(Req r) {
        User me = r.user;
        double lat = r.dbl("lat", me.lat), lng = r.dbl("lng", me.lng);
        String nick = r.str("nickname");
        int gender = r.num("gender", -1), career = r.num("career_id", -1), city = r.num("city_id", -1);
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (u == me || u.gender == 0 || u.privacyStatus == 3 || u.blocked.containsKey(me.id) || me.blocked.containsKey(u.id)) continue;
            if (gender > 0 && u.gender != gender || career > 0 && u.careerId != career || city > 0 && u.cityId != city) continue;
            if (r.num("verified", 0) == 1 && u.verifiedAt == null || r.num("is_vip", 0) == 1 && !u.vip()) continue;
            if (nick != null && !nick.isEmpty() && (u.nickname == null || !u.nickname.contains(nick))) continue;
            list.add(u);
        }
        if (r.num("news", 0) == 1) Collections.reverse(list);
        else list.sort(Comparator.comparingInt((User u) -> -u.visitors.size()));
        return page(r, list, u -> row(me, u, lat, lng));
    }

    private Map<String, Object> row(User me, User u, double lat, double lng) {
        return m("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "gender", u.gender, "verified_at", u.verifiedAt,
                "favorite", me.follows.containsKey(u.id) ? 1 : 0, "favoriteable_id", u.id, "city_id", u.cityId, "career_id", u.careerId,
                "birth_at", u.birthAt, "hide_location", u.hideLocation, "updated_at", u.updatedAt, "is_vip", u.vip() ? 1 : 0,
                "distance", u.hideLocation == 1 ? 0 : distance(lat, lng, u.lat, u.lng));
    }

    private Object friendInfo(Req r) {
        User me = r.user, target = other(r, "friend_id");
        if (target != me) {
            if (target.blocked.containsKey(me.id)) throw new ApiError(BLOCKED, "您已被对方拉黑");
            if (target.privacyStatus == 3) throw new ApiError(STEALTH, "该用户已设置隐身");
            if (me.gender == 1 && !me.vip() && !me.viewedToday.contains(target.id) && me.viewedToday.size() >= FREE_VIEWS)
                throw new ApiError(DAILY_VIEWS_USED, "非会员一天只能免费查看" + FREE_VIEWS + "位用户的详情");
            if (target.privacyStatus == 2 && !me.approvedBy.contains(target.id)) throw new ApiError(APPLY_TO_VIEW, "对方设置了查看需申请");
            me.viewedToday.add(target.id);
            target.visitors.add(me.id);
        }
        boolean albumOpen = target == me || target.privacyStatus != 1 || me.albums.contains(target.id);
        List<Object> photos = new ArrayList<>();
        if (albumOpen) for (Media md : mediaOf(target)) {
            boolean seen = me.viewedMedia.contains(md.id);
            if (md.isOnce == 1 && seen && target != me) continue; // burnt after reading
            photos.add(m("media_id", md.id, "resource_url", md.path, "price", md.price, "is_once", md.isOnce, "file_size", md.size,
                    "type", md.type, "mime_type", md.mime, "user_media_id", me.unlockedMedia.contains(md.id) || seen ? String.valueOf(md.id) : ""));
        }
        Broadcast b = latest(target, false);
        Map<String, Object> json = profile(target);
        json.put("user_medias", photos);
        json.put("me_like", me.follows.containsKey(target.id) ? 1 : 0);
        json.put("is_view_album", albumOpen ? 1 : 0);
        json.put("view_album_price", target.viewAlbumPrice > 0 ? target.viewAlbumPrice : price("album"));
        json.put("is_view_contact", target == me || me.contacts.contains(target.id) ? 1 : 0);
        json.put("hasBroadcast", b == null ? 0 : b.id);
        return json;
    }

    /** A member's free unlock of the day; otherwise the pay codes. */
    private void freeUnlock(User u) {
        if (!u.vip()) throw new ApiError(PAY_TO_VIEW, "付费后才可以查看");
        if (u.freeUnlocks >= FREE_UNLOCKS) throw new ApiError(FREE_UNLOCKS_USED, "今天免费解锁机会已经用完，付费后才可以查看");
        u.freeUnlocks++;
    }

    private Object friendContact(Req r) {
        User me = r.user, target = other(r, "user_id");
        if (target.blocked.containsKey(me.id)) throw new ApiError(BLOCKED, "您已被对方拉黑");
        if (target != me && !me.contacts.contains(target.id)) {
            if (target.hideSocialAccount == 1) throw new ApiError(ASK_IN_CHAT, "请通过私聊与我获取");
            freeUnlock(me);
            me.contacts.add(target.id);
        }
        boolean hide = target.hideSocialAccount == 1 && target != me;
        return m("wechat", hide ? null : target.wechat, "qq", hide ? null : target.qq, "hide_social_account", target.hideSocialAccount);
    }

    private Object applyView(Req r) {
        User target = other(r, "user_id");
        notify(target, N_VIEW_APPLY, r.user, r.user.nickname + "申请查看你的资料", store(needFile(r), "apply"));
        return "";
    }

    private Object passApply(Req r) {
        User from = other(r, "from_user_id");
        for (Notice n : notices)
            if (n.id.equals(r.str("n_id")) && n.userId == r.user.id && n.flag == N_VIEW_APPLY && n.fromUserId == from.id) {
                n.agree = 1;
                from.approvedBy.add(r.user.id);
                notify(from, N_VIEW_PASSED, r.user, r.user.nickname + "通过了你的查看申请", null);
                return "";
            }
        throw new ApiError(NOT_FOUND, "申请不存在");
    }

    private Object follow(Req r) {
        User target = other(r, "favoriteable_id");
        if (r.num("status", 0) == 1) r.user.follows.put(target.id, now());
        else r.user.follows.remove(target.id);
        return "";
    }

    private Object favorites(Req r) {
        User me = r.user;
        List<User> list = new ArrayList<>();
        for (Integer id : me.follows.keySet()) list.add(0, users.get(id));
        return page(r, list, u -> row(me, u, r.dbl("lat", me.lat), r.dbl("lng", me.lng)));
    }

    private Object forbid(Req r) {
        User target = other(r, "friend_id");
        if (r.num("status", 0) == 1) r.user.blocked.put(target.id, now());
        else r.user.blocked.remove(target.id);
        return "";
    }

    private Object forbiddenList(Req r) {
        User me = r.user;
        List<User> list = new ArrayList<>();
        for (Integer id : me.blocked.keySet()) list.add(0, users.get(id));
        return page(r, list, u -> m("friend_id", String.valueOf(u.id), "nickname", u.nickname, "avatar", u.avatar, "verified_at", u.verifiedAt,
                "updated_at", me.blocked.get(u.id), "career_id", u.careerId, "birth_at", u.birthAt, "city_id", u.cityId,
                "distance", u.hideLocation == 1 ? 0 : distance(r.dbl("lat", me.lat), r.dbl("lng", me.lng), u.lat, u.lng)));
    }

    // ---- invite codes, wallet, verification ----

    private Object generateCode(Req r) {
        Code c = new Code();
        do c.value = hex(3).toUpperCase(); while (codes.containsKey(c.value));
        c.ownerId = r.user.id;
        codes.put(c.value, c);
        return c.value;
    }

    private List<Code> mine(User u) {
        List<Code> list = new ArrayList<>();
        for (Code c : codes.values()) if (c.ownerId == u.id) list.add(0, c);
        return list;
    }

    private Object getInviteCode(Req r) {
        for (Code c : mine(r.user)) if (c.usedBy == 0) return m("invite_code", c.value);
        return m();
    }

    private Object activate(Req r) {
        Code c = codes.get(need(r, "invite_code").toUpperCase());
        if (c == null || c.usedBy != 0) throw fail("邀请码无效");
        c.usedBy = r.user.id;
        r.user.inviteCode = c.value;
        return "";
    }

    private Object withdraw(Req r) {
        User u = r.user;
        int cash = r.num("cash", 0);
        if (u.verifiedAt == null) throw fail("只有认证用户才能申请提现");
        if (u.withdrawal > 0) throw fail("你有一笔金额正在提现中");
        if (cash <= 0 || cash > u.cash - u.withdrawal) throw fail("可提现金额不足");
        u.withdrawal += cash;
        notify(u, N_WITHDRAWAL, null, "您申请提现" + cash / 100 + "元，正在处理中", null);
        return "";
    }

    private Object verify(Req r) {
        User u = r.user;
        if (u.verifiedAt != null) throw fail("您已通过认证");
        if (u.inCertification == 1) throw fail("认证审核中");
        u.verifyImage = store(needFile(r), "verify");
        u.alipayAccount = need(r, "alipay_account");
        u.alipayRealname = need(r, "alipay_realname");
        u.inCertification = 1;
        return "";
    }

    /** The reviewer's decision on a verification application. */
    boolean approveVerification(User u) {
        if (u.inCertification != 1) return false;
        u.inCertification = 0;
        u.verifiedAt = now();
        notify(u, N_VERIFIED, null, "您的身份认证已通过", null);
        return true;
    }

    // ---- orders ----

    private Object vipPay(Req r) throws Exception {
        int type = r.num("vip_type", 0);
        for (JsonElement e : seed.getAsJsonArray("vipMenuPrice")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("key").getAsString().replaceAll("\\D", "").equals(String.valueOf(type)))
                return order(r, "vip", type, Integer.parseInt(o.get("value").getAsString()));
        }
        throw fail("参数异常");
    }

    /** A new unpaid order and the pay parameters the app hands to WeChat Pay. */
    private Object order(Req r, String kind, int target, int amount) throws Exception {
        Order o = new Order();
        // The prepay id is a random local value in this stub rather than one issued by a WeChat
        // Pay unified order.
        o.prepayid = "wx" + hex(14);
        o.kind = kind;
        o.userId = r.user.id;
        o.target = target;
        o.amount = amount;
        orders.put(o.prepayid, o);
        JsonObject pay = seed.getAsJsonObject("pay");
        Map<String, Object> params = new TreeMap<>();
        params.put("appid", pay.get("appid").getAsString());
        params.put("partnerid", pay.get("partnerid").getAsString());
        params.put("prepayid", o.prepayid);
        params.put("package", "Sign=WXPay");
        params.put("noncestr", hex(16));
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        s.append("key=").append(pay.get("key").getAsString());
        byte[] md5 = MessageDigest.getInstance("MD5").digest(s.toString().getBytes(StandardCharsets.UTF_8));
        params.put("sign", String.format("%032X", new BigInteger(1, md5)));
        return params;
    }

    /** The payment provider's notice: the order is paid and takes effect. */
    boolean paid(String prepayid) {
        Order o = orders.get(prepayid);
        if (o == null || o.paid) return false;
        o.paid = true;
        User u = users.get(o.userId);
        if (o.kind.equals("vip")) {
            LocalDateTime from = u.vip() ? u.vipEnd : LocalDateTime.now();
            u.vipEnd = from.plusMonths(o.target);
            notify(u, N_VIP, null, "您已成功开通" + o.target + "个月会员", null);
        } else if (o.kind.equals("broadcast")) {
            u.broadcastCredits++;
        } else if (o.kind.equals("redalbum")) {
            Media md = medias.get(o.target);
            u.unlockedMedia.add(o.target);
            if (md != null) earn(users.get(md.userId), u, o.amount, N_RED_PACKET, "购买了你的红包照片");
        } else {
            boolean contact = o.kind.equals("contact");
            (contact ? u.contacts : u.albums).add(o.target);
            earn(users.get(o.target), u, o.amount, contact ? N_CONTACT : N_ALBUM, contact ? "付费查看了你的联系方式" : "付费解锁了你的相册");
        }
        return true;
    }

    private void earn(User owner, User payer, int amount, int flag, String what) {
        owner.cash += amount;
        notify(owner, flag, payer, payer.nickname + what + "，收入" + amount / 100.0 + "元", null);
    }

    // ---- broadcasts and comments ----

    private Object release(Req r) {
        User u = r.user;
        if (today().equals(u.lastPublishDay)) {
            if (u.broadcastCredits <= 0) throw new ApiError(StubServer.PAY_REQUIRED, "今天已发布过约会，付费后才可以再次发布");
            u.broadcastCredits--;
        } else u.lastPublishDay = today();
        Broadcast b = new Broadcast();
        b.id = ++seq;
        b.userId = u.id;
        b.datingTypes = r.str("dating_types");
        b.datingHopes = r.str("dating_hopes");
        b.provinceId = r.num("province_id", 0);
        b.cityId = r.num("city_id", 0);
        b.timeStr = r.str("dating_time_str");
        b.text = r.str("text");
        b.showSameSex = r.num("show_same_sex", 0);
        b.openComment = r.num("open_comment", 1);
        List<Req.Upload> photos = r.files.get("file[]");
        if (photos != null) for (Req.Upload f : photos) b.resources.add(store(f, "broadcast"));
        broadcasts.put(b.id, b);
        return "";
    }

    private Object broadcastsList(Req r) {
        User me = r.user;
        int gender = r.num("gender", 0), city = r.num("city_id", 0), province = r.num("province_id", 0);
        List<Broadcast> list = new ArrayList<>();
        for (Broadcast b : broadcasts.values()) {
            User author = users.get(b.userId);
            if (b.deleted || author.blocked.containsKey(me.id) || me.blocked.containsKey(author.id)) continue;
            if (author != me && b.showSameSex == 0 && author.gender == me.gender) continue;
            if (gender > 0 && author.gender != gender || city > 0 && b.cityId != city || province > 0 && b.provinceId != province) continue;
            list.add(0, b);
        }
        return page(r, list, b -> broadcastBean(r, b));
    }

    private Map<String, Object> broadcastBean(Req r, Broadcast b) {
        User author = users.get(b.userId);
        Apply mine = applyOf(b, r.user.id);
        List<Object> comments = new ArrayList<>(), resources = new ArrayList<>();
        for (Comment c : commentsOf(b)) comments.add(comment(c));
        for (String path : b.resources) resources.add(m("url", "http://" + r.host + "/" + StubServer.MEDIA_PATH + path));
        return m("id", b.id, "user_id", author.id, "nickname", author.nickname, "avatar", author.avatar, "gender", author.gender, "created_at", b.createdAt,
                "dating_time_str", b.timeStr, "text", b.text, "like_count", b.likes.size(), "dating_types", b.datingTypes,
                "dating_hopes", b.datingHopes, "province_id", b.provinceId, "city_id", b.cityId, "show_same_sex", b.showSameSex,
                "open_comment", b.openComment, "is_apply", mine == null ? "" : String.valueOf(mine.id),
                "is_like", b.likes.contains(r.user.id) ? "1" : "", "comments", comments, "broadcastResources", resources);
    }

    private Object like(Req r) {
        Broadcast b = broadcast(r.num("id", 0));
        if (!b.likes.add(r.user.id)) throw fail("您已经点过赞了");
        return "";
    }

    /** Men need membership, women a passed verification, to sign up or comment. */
    private void requireActive(User u, String man, String woman) {
        if (u.gender == 1 && !u.vip()) throw fail(man);
        if (u.gender == 2 && u.verifiedAt == null) throw fail(woman);
    }

    private Object datingApply(Req r) {
        Broadcast b = broadcast(r.num("id", 0));
        User me = r.user;
        if (b.userId == me.id) throw fail("不能报名自己的约会");
        requireActive(me, "报名约会需要开通会员", "报名约会需要先通过身份认证");
        if (applyOf(b, me.id) != null) throw fail("您已报名");
        Apply a = new Apply();
        a.id = ++seq;
        a.broadcastId = b.id;
        a.userId = me.id;
        a.img = store(needFile(r), "dating");
        applies.put(a.id, a);
        notify(users.get(b.userId), N_DATING_APPLY, me, me.nickname + "报名了你的约会", a.img);
        return "";
    }

    private Object appliesList(Req r) {
        List<Apply> list = new ArrayList<>();
        for (Apply a : applies.values()) {
            Broadcast b = broadcasts.get(a.broadcastId);
            if (b.userId == r.user.id && !b.deleted) list.add(0, a);
        }
        return page(r, list, a -> {
            User u = users.get(a.userId);
            return m("id", a.id, "user_id", u.id, "nickname", u.nickname, "avatar", u.avatar, "img", a.img,
                    "created_at", a.createdAt, "is_chosen", a.chosen, "broadcast_id", a.broadcastId);
        });
    }

    private Object passDating(Req r) {
        int applicant = r.num("id", 0);
        Apply found = null;
        for (Apply a : applies.values())
            if (a.userId == applicant && broadcasts.get(a.broadcastId).userId == r.user.id) found = a;
        if (found == null) throw new ApiError(NOT_FOUND, "报名不存在");
        found.chosen = 1;
        notify(users.get(applicant), N_DATING_PASSED, r.user, r.user.nickname + "，同意了你的约会报名", null);
        return "";
    }

    private Object addComment(Req r) {
        Broadcast b = broadcast(r.num("id", 0));
        User me = r.user, owner = users.get(b.userId);
        if (b.openComment != 1) throw fail("禁止评论");
        if (me != owner) requireActive(me, "只有会员才可以评论", "只有通过认证的用户才可以评论");
        Comment c = new Comment();
        c.id = ++seq;
        c.broadcastId = b.id;
        c.userId = me.id;
        c.text = need(r, "text");
        comments.put(c.id, c);
        if (me != owner) notify(owner, N_COMMENT, me, me.nickname + "评论了你的约会：" + c.text, null);
        return "";
    }

    private Object delComment(Req r) {
        Comment c = comments.get(r.num("id", 0));
        if (c == null) throw new ApiError(NOT_FOUND, "评论不存在");
        if (c.userId != r.user.id && broadcasts.get(c.broadcastId).userId != r.user.id) throw fail("无权删除该评论");
        comments.remove(c.id);
        return "";
    }

    private List<Comment> commentsOf(Broadcast b) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) if (c.broadcastId == b.id) list.add(c);
        return list;
    }

    private Object comment(Comment c) {
        User u = users.get(c.userId);
        return m("id", c.id, "user_id", u.id, "nickname", u.nickname, "avatar", u.avatar, "text", c.text, "created_at", c.createdAt);
    }

    private Broadcast latest(User u, boolean required) {
        Broadcast last = null;
        for (Broadcast b : broadcasts.values()) if (b.userId == u.id && !b.deleted) last = b;
        if (last == null && required) throw new ApiError(NOT_FOUND, "您还没有发布约会");
        return last;
    }

    private Apply applyOf(Broadcast b, int userId) {
        for (Apply a : applies.values()) if (a.broadcastId == b.id && a.userId == userId) return a;
        return null;
    }

    // ---- notifications ----

    private void notify(User to, int flag, User from, String content, String image) {
        Notice n = new Notice();
        n.id = String.valueOf(++seq);
        n.userId = to.id;
        n.flag = flag;
        n.fromUserId = from == null ? 0 : from.id;
        n.content = content;
        n.image = image;
        notices.add(n);
    }

    private List<Notice> noticesOf(User u, String types) {
        Set<Integer> flags = new HashSet<>();
        for (String t : (types == null ? "" : types).split(",")) if (t.trim().matches("\\d+")) flags.add(Integer.parseInt(t.trim()));
        List<Notice> list = new ArrayList<>();
        for (Notice n : notices) if (n.userId == u.id && flags.contains(n.flag)) list.add(0, n);
        return list;
    }

    private Object notice(Notice n) {
        User from = users.get(n.fromUserId);
        return m("n_id", n.id, "type", n.flag, "created_at", n.createdAt, "data", m("flag", n.flag, "body", n.content, "content", n.content,
                "from_user_id", n.fromUserId, "from_user_avatar", from == null ? null : from.avatar, "from_user_nickname", from == null ? null : from.nickname,
                "is_agree", n.agree, "meta", n.image == null ? null : m("image", n.image)));
    }

    // ---- views and helpers ----

    private Map<String, Object> profile(User u) {
        List<Object> regions = new ArrayList<>(), types = new ArrayList<>(), hopes = new ArrayList<>();
        for (String region : u.regions.split(",")) {
            String[] ids = region.split("-");
            if (ids.length == 2 && ids[0].trim().matches("\\d+") && ids[1].trim().matches("\\d+"))
                regions.add(m("province_id", Integer.parseInt(ids[0].trim()), "city_id", Integer.parseInt(ids[1].trim())));
        }
        for (String id : u.datingTypes.split(",")) if (id.trim().matches("\\d+")) types.add(m("dating_type_id", Integer.parseInt(id.trim())));
        for (String id : u.datingHopes.split(",")) if (id.trim().matches("\\d+")) hopes.add(m("dating_hope_id", Integer.parseInt(id.trim())));
        return m("id", u.id, "gender", u.gender, "nickname", u.nickname, "avatar", u.avatar, "birth_at", u.birthAt, "career_id", u.careerId,
                "province_id", u.provinceId, "city_id", u.cityId, "regions", regions, "user_dating_types", types, "user_dating_hopes", hopes,
                "height", u.height, "weight", u.weight, "intro", u.intro, "vip_ended_at", u.vipEndedAt(), "verified_at", u.verifiedAt,
                "privacy_status", u.privacyStatus, "created_at", u.createdAt, "updated_at", u.updatedAt);
    }

    private Object userBean(User u) {
        Map<String, Object> json = profile(u);
        json.putAll(m("mobile", u.mobile, "wechat", u.wechat, "qq", u.qq, "invite_code", u.inviteCode, "in_certification", u.inCertification,
                "alipay_account", u.alipayAccount, "hide_location", u.hideLocation, "hide_social_account", u.hideSocialAccount,
                "view_album_price", u.viewAlbumPrice, "cash", u.cash, "history_visitors", u.visitors.size()));
        return json;
    }

    /** A Laravel-style page of the list, by the page and per_page parameters. */
    private <T> Map<String, Object> page(Req r, List<T> all, Function<T, Object> view) {
        int page = Math.max(1, r.num("page", 1)), per = Math.max(1, r.num("per_page", PER_PAGE));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) data.add(view.apply(all.get(i)));
        return m("current_page", page, "per_page", per, "total", all.size(), "last_page", Math.max(1, (all.size() + per - 1) / per), "data", data);
    }

    private List<Media> mediaOf(User u) {
        List<Media> list = new ArrayList<>();
        for (Media md : medias.values()) if (md.userId == u.id) list.add(md);
        return list;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private User other(Req r, String name) {
        User u = users.get(r.num(name, 0));
        if (u == null) throw new ApiError(NOT_FOUND, "用户不存在");
        return u;
    }

    private Media media(int id) {
        Media md = medias.get(id);
        if (md == null) throw new ApiError(NOT_FOUND, "照片不存在");
        return md;
    }

    private Broadcast broadcast(int id) {
        Broadcast b = broadcasts.get(id);
        if (b == null || b.deleted) throw new ApiError(NOT_FOUND, "约会不存在");
        return b;
    }

    private int price(String name) {
        return seed.getAsJsonObject("prices").get(name).getAsInt();
    }

    private String store(Req.Upload f, String dir) {
        String name = f.filename == null ? "" : f.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String path = dir + "/" + (++seq) + ext;
        files.put(path, new Stored(f.type == null ? "application/octet-stream" : f.type, f.bytes));
        return path;
    }

    private static Req.Upload needFile(Req r) {
        Req.Upload f = r.file("file");
        if (f == null) throw fail("请上传文件");
        return f;
    }

    private static String need(Req r, String name) {
        String v = r.str(name);
        if (v == null || v.isEmpty()) throw fail("缺少参数 " + name);
        return v;
    }

    private static ApiError fail(String message) {
        return new ApiError(FAIL, message);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, b));
    }

    private static int distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }
}
