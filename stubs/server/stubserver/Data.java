/* Part of the stand-in for the app's backend (see StubServer): its records. */
package stubserver;

import com.google.gson.Gson;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The server's records, kept in memory, and small helpers shared by the handlers. */
final class Data {
    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** A JSON object from key/value pairs, in order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** A failure the envelope carries: its code and message. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class User {
        int id, gender, careerId, provinceId, cityId, inCertification, privacyStatus, hideLocation, hideSocialAccount;
        int viewAlbumPrice, cash, withdrawal, freeUnlocks, broadcastCredits;
        String mobile, password, nickname, avatar, birthAt, wechat, qq, height, weight, intro, datingTypes = "", datingHopes = "", regions = "";
        String createdAt = now(), updatedAt = now(), verifiedAt, alipayAccount, alipayRealname, verifyImage, inviteCode, easemobPassword;
        String day = "", lastPublishDay = "";
        LocalDateTime vipEnd;
        double lat, lng;
        final Set<Integer> visitors = new HashSet<>(), viewedToday = new HashSet<>();
        final Set<Integer> contacts = new HashSet<>(), albums = new HashSet<>(), approvedBy = new HashSet<>();
        final Set<Integer> unlockedMedia = new HashSet<>(), viewedMedia = new HashSet<>();
        final Map<Integer, String> follows = new LinkedHashMap<>(), blocked = new LinkedHashMap<>();

        boolean vip() {
            return vipEnd != null && vipEnd.isAfter(LocalDateTime.now());
        }

        String vipEndedAt() {
            return vipEnd == null ? null : vipEnd.format(TIME);
        }

        /** Resets the daily counters on the first call of a day. */
        void daily() {
            if (!day.equals(today())) {
                day = today();
                viewedToday.clear();
                freeUnlocks = 0;
            }
        }
    }

    static final class Media {
        int id, userId, type, price, isOnce, size;
        String path, mime;
    }

    static final class Broadcast {
        int id, userId, provinceId, cityId, showSameSex, openComment;
        String datingTypes, datingHopes, timeStr, text, createdAt = now();
        boolean deleted;
        final List<String> resources = new ArrayList<>();
        final Set<Integer> likes = new HashSet<>();
    }

    static final class Comment {
        int id, broadcastId, userId;
        String text, createdAt = now();
    }

    static final class Apply {
        int id, broadcastId, userId, chosen;
        String img, createdAt = now();
    }

    static final class Notice {
        String id, content, image, createdAt = now();
        int userId, flag, fromUserId, agree;
    }

    static final class Order {
        String prepayid, kind;
        int userId, target, amount;
        boolean paid;
    }

    static final class Code {
        String value, createdAt = now();
        int ownerId, usedBy;
    }

    static final class Stored {
        final String type;
        final byte[] bytes;

        Stored(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }
}
