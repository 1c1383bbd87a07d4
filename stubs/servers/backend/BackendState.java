/*
 * Keeps one in-memory world that the routed calls read and change: login codes, users by short
 * link and by id, session ids, like orders, promo codes and news counts, plus a clock offset that
 * passTime moves ahead so bonus, task and top timing can be tried without waiting. A client asks
 * for a code with generateLoginCode and sends it back to confirmLogin, which creates or updates
 * the user and hands out a session id. The calls about points, orders, tasks and the top pass
 * their sessionData to user(), which throws a 401 Failure unless both the session id and the
 * userId match. Points are taken away only by spend, which uses bonus points before like points.
 * None of these methods lock anything themselves: BackendServer runs each call, and passTime and
 * postNews, inside a block synchronized on this object, so the collections can stay plain HashMaps
 * and LinkedHashMaps.
 */
package backend;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stands for the backend's state and rules (part of the backend replacement, not of the app):
 * users and sessions, points, like orders, earning tasks, the top, daily bonus, promo codes, ads
 * reviews and logs, all in memory. Each call method takes the request JSON and returns the answer:
 * "result" is the ordinal of the client's result constant, named in a comment, and the payload
 * sits under "data" ("pointsData" for the points call).
 */
class BackendState {
    static final int START_LIKE_POINTS = 20;
    static final int MIN_LIKES_PER_ORDER = 5;
    static final int DAILY_BONUS = 5;
    static final long DAY_SECONDS = 86400;
    /** Seconds a taken earning task stays open; later it is overdue. */
    static final long TASK_LIFETIME_SECONDS = 300;
    /** Seconds an auto-follow task must be held before it can be confirmed. */
    static final long FOLLOW_DELAY_SECONDS = 10;
    static final int PAGE_SIZE = 20;
    /** A top place's terms where the buyer names none (the app sends none): points for a follower, penalty for leaving. */
    static final int POINTS_FOR_FOLLOW = 2;
    static final int PENALTY_FOR_UNFOLLOW = 3;

    /** An answer the client's result codes cannot express: sent as this HTTP status. */
    static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static class User {
        final int id;
        final String shortLink;
        String name;
        String avatarURL = "";
        JSONObject counters = obj("likes", 0, "answers", 0, "gifts", 0);
        int likePoints = START_LIKE_POINTS;
        int bonusLikePoints;
        int questionPoints;
        long lastBonusMillis = -1;
        Integer taskOrderId;
        long taskTakenMillis;
        final Set<Integer> likedOrders = new HashSet<>();
        final Set<String> usedPromoCodes = new HashSet<>();
        final Set<Integer> reviewedAds = new HashSet<>();
        long topUntilMillis;
        JSONObject topSettings;
        boolean wasInTop;
        int totalFollowers;
        int sessionFollowers;
        int totalBoughtSeconds;
        final JSONArray topPurchases = new JSONArray();
        /** Followed user id to the cost of stopping (twice the place's penalty). */
        final Map<Integer, Integer> following = new LinkedHashMap<>();
        /** Auto-follow target id to the time the task was taken. */
        final Map<Integer, Long> followTasks = new HashMap<>();

        User(int id, String shortLink) {
            this.id = id;
            this.shortLink = shortLink;
        }
    }

    static class Order {
        final int id;
        final int creatorId;
        final JSONObject questionLinkData;
        int needLikes;
        int gotLikes;
        int waitingLikes;
        int complains;
        long modifiedMillis;

        Order(int id, int creatorId, JSONObject questionLinkData) {
            this.id = id;
            this.creatorId = creatorId;
            this.questionLinkData = questionLinkData;
        }

        boolean complete() {
            return gotLikes >= needLikes;
        }
    }

    static class Promo {
        final boolean active;
        final int limit;
        final int likePoints;
        int used;

        Promo(boolean active, int limit, int likePoints, int used) {
            this.active = active;
            this.limit = limit;
            this.likePoints = likePoints;
            this.used = used;
        }
    }

    private final Catalog catalog;
    private final int minAppVersion;
    private final Random random = new Random();
    private long clockOffsetMillis;
    private int lastUserId;
    private int lastOrderId;
    private final Map<String, String> loginCodes = new HashMap<>();
    private final Map<String, User> usersByLink = new LinkedHashMap<>();
    private final Map<Integer, User> usersById = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    /** News posted so far on each of the publisher's channels. */
    private final Map<String, Integer> news = new HashMap<>();
    private final Map<String, Promo> promoCodes = map(
            "WELCOME10", new Promo(true, 100, 10, 0),
            "USEDUP", new Promo(true, 1, 10, 1),
            "OLDCODE", new Promo(false, 100, 10, 0));
    final List<JSONObject> logs = new ArrayList<>();

    BackendState(Catalog catalog, int minAppVersion) {
        this.catalog = catalog;
        this.minAppVersion = minAppVersion;
    }

    void passTime(long seconds) {
        clockOffsetMillis += seconds * 1000;
    }

    private long now() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    // region login and config

    JSONObject generateLoginCode(JSONObject request) {
        String code = String.format("%06d", random.nextInt(1000000));
        loginCodes.put(shortLink(text(request, "userURL")), code);
        return reply(0 /* OK */, code);
    }

    JSONObject confirmLogin(JSONObject request) {
        JSONObject stats = (JSONObject) request.get("userStats");
        int version = appVersion((String) stats.get("appVersion"));
        if (version < minAppVersion) return reply(2 /* OLD_APP_VERSION */, appVersions(version));
        String deviceId = (String) stats.get("deviceId");
        if (deviceId == null || deviceId.isEmpty()) return reply(1 /* INVALID_DEVICE_ID */);
        String link = shortLink(text(request, "userURL"));
        String code = loginCodes.get(link);
        if (code == null || !code.equals(request.get("userSecureKey"))) {
            throw new Failure(403, "Wrong confirmation code for " + link);
        }
        loginCodes.remove(link);
        User user = usersByLink.get(link);
        if (user == null) {
            user = new User(++lastUserId, link);
            usersByLink.put(link, user);
            usersById.put(user.id, user);
        }
        user.name = (String) stats.get("name");
        if (stats.get("avatarURL") != null) user.avatarURL = (String) stats.get("avatarURL");
        if (stats.get("countersData") != null) user.counters = (JSONObject) stats.get("countersData");
        user.sessionFollowers = 0;
        String session = UUID.randomUUID().toString();
        sessions.put(session, user);
        return reply(0 /* OK */, obj(
                "sessionData", obj("sessionIdentifier", session, "userId", user.id, "isFake", false),
                "userAccessLevelProperties", access(),
                "userPointsData", points(user),
                "dailyBonusState", bonusState(user),
                "userTopState", topState(user),
                "newsCountersContainer", newsCounters(),
                "topPricesPack", obj("prices", catalog.topPrices)));
    }

    JSONObject checkAppVersion(JSONObject request) {
        int version = appVersion((String) ((JSONObject) request.get("appVersion")).get("name"));
        return version < minAppVersion ? reply(0 /* OLD_APP_VERSION */, appVersions(version)) : reply(1 /* APPROPRIATE */);
    }

    JSONObject appProperties(JSONObject request) {
        JSONArray properties = new JSONArray();
        for (Object group : (JSONArray) ((JSONObject) request.get("groupScope")).get("groups")) {
            Properties values = catalog.group((String) ((JSONObject) group).get("title"));
            for (String name : values.stringPropertyNames()) {
                properties.add(obj("id", properties.size() + 1, "name", name, "value", values.getProperty(name)));
            }
        }
        return reply(0 /* OK */, obj("appProperties", properties));
    }

    JSONObject newsCountersCall(JSONObject request) {
        return reply(0 /* OK */, newsCounters());
    }

    JSONObject dailyTip(JSONObject request) {
        String language = (String) ((JSONObject) request.get("userLanguage")).get("languageCode");
        List<String> tips = catalog.tips.containsKey(language) ? catalog.tips.get(language) : catalog.tips.get("en");
        int index = (int) (now() / 1000 / DAY_SECONDS % tips.size());
        return reply(0 /* OK */, obj("id", index + 1, "text", tips.get(index)));
    }

    JSONObject addLog(JSONObject request) {
        JSONObject log = (JSONObject) request.get("userLog");
        String text = (String) log.get("text");
        if (text == null || text.isEmpty()) return reply(1 /* NOT_OK */);
        logs.add(log);
        return reply(0 /* OK */);
    }

    // endregion
    // region points, bonus, promo, purchases, ads

    JSONObject pointsCall(JSONObject request) {
        JSONObject answer = reply(0 /* OK */);
        answer.put("pointsData", points(user(request)));
        return answer;
    }

    JSONObject accessCall(JSONObject request) {
        user(request);
        return reply(0 /* OK */, access());
    }

    JSONObject bonusCheck(JSONObject request) {
        return reply(0 /* DAILY_BONUS_STATE */, bonusState(user(request)));
    }

    JSONObject bonusClaim(JSONObject request) {
        User user = user(request);
        if (!canGetBonus(user)) return reply(1 /* ALREADY_GOT_TODAY */, bonusState(user));
        user.lastBonusMillis = now();
        user.likePoints += DAILY_BONUS;
        return reply(0 /* GOT */, obj("userPointsData", points(user), "tokenCount", DAILY_BONUS, "timeout", DAY_SECONDS));
    }

    JSONObject usePromoCode(JSONObject request) {
        User user = user(request);
        String code = (String) ((JSONObject) request.get("promoCode")).get("code");
        Promo promo = promoCodes.get(code);
        if (promo == null) return reply(1 /* NO_SUCH_PROMO_CODE */);
        if (!promo.active) return reply(3 /* IS_NOT_ACTIVE */);
        if (user.usedPromoCodes.contains(code)) return reply(2 /* ALREADY_USED */);
        if (promo.used >= promo.limit) return reply(4 /* NO_FREE_SLOTS */);
        promo.used++;
        user.usedPromoCodes.add(code);
        user.likePoints += promo.likePoints;
        return reply(0 /* OK */, obj("userPointsData", points(user),
                "gotBenefits", obj("likePoints", promo.likePoints, "questionPoints", 0)));
    }

    JSONObject products(JSONObject request) {
        user(request);
        return reply(0 /* OK */, catalog.products);
    }

    /** No store can be asked here, so no purchase is ever verified or confirmed. */
    JSONObject confirmPurchase(JSONObject request) {
        user(request);
        return reply(2 /* GOOGLE_ERROR */);
    }

    JSONObject loadAds(JSONObject request) {
        User user = user(request);
        JSONArray items = new JSONArray();
        for (Object ad : catalog.ads) {
            JSONObject item = new JSONObject((JSONObject) ad);
            item.put("reviewedByOwner", user.reviewedAds.contains(num(item, "id")));
            items.add(item);
        }
        return reply(0 /* OK */, obj("items", items));
    }

    JSONObject reviewAd(JSONObject request) {
        User user = user(request);
        int id = num((JSONObject) request.get("adsReview"), "id");
        JSONObject ad = null;
        for (Object candidate : catalog.ads) {
            if (num((JSONObject) candidate, "id") == id) ad = (JSONObject) candidate;
        }
        if (ad == null) throw new Failure(404, "No ads offer " + id);
        if (num(ad, "adsType") != 1 /* REWARDED_ADS */) return reply(2 /* INVALID_ADS_TYPE */);
        if (!user.reviewedAds.add(id)) return reply(1 /* ALREADY_CONFIRMED */);
        int reward = num(ad, "rewardForReview");
        user.likePoints += reward;
        return reply(0 /* OK */, obj("userPointsData", points(user), "gotPoints", reward));
    }

    // endregion
    // region like orders and earning tasks

    JSONObject createOrder(JSONObject request) {
        User user = user(request);
        JSONObject bid = (JSONObject) ((JSONObject) request.get("createLikeOrderParam")).get("likeBid");
        JSONObject link = (JSONObject) bid.get("questionLinkData");
        String userName = (String) link.get("userName");
        String questionId = (String) link.get("questionId");
        if (userName == null || userName.isEmpty() || questionId == null || !questionId.matches("\\d+")) {
            return reply(2 /* INVALID_QUESTION_LINK */, obj("userName", userName, "questionId", questionId));
        }
        int needLikes = num(bid, "needLikes");
        if (needLikes < MIN_LIKES_PER_ORDER) return reply(4 /* LESS_THEN_MIN_LIKES_COUNT_TO_ORDER */);
        if (!spend(user, needLikes)) return reply(3 /* NOT_ENOUGH_POINT */, points(user));
        for (Order order : orders.values()) {
            if (order.creatorId == user.id && !order.complete() && order.questionLinkData.equals(link)) {
                order.needLikes += needLikes;
                order.modifiedMillis = now();
                return reply(1 /* UPDATED */, points(user));
            }
        }
        Order order = new Order(++lastOrderId, user.id, obj("userName", userName, "questionId", questionId));
        order.needLikes = needLikes;
        order.modifiedMillis = now();
        orders.put(order.id, order);
        return reply(0 /* CREATED */, points(user));
    }

    /** likeOrderCriteria is the LikesFilter ordinal: 0 ACTIVE, 1 COMPLETE, 2 ALL. */
    JSONObject listOrders(JSONObject request) {
        User user = user(request);
        int criteria = num(request, "likeOrderCriteria");
        JSONArray list = new JSONArray();
        // ALL lists the complete orders first, then the active ones: the app counts and deletes
        // the complete ones from the front of the list.
        for (boolean complete : criteria == 2 ? new boolean[]{true, false} : new boolean[]{criteria == 1}) {
            for (Order order : orders.values()) {
                if (order.creatorId == user.id && order.complete() == complete) list.add(orderMap(order));
            }
        }
        return list.isEmpty() ? reply(1 /* NO_ORDERS */) : reply(0 /* OK */, list);
    }

    /** Removes an active order and gives back the points of the likes it has not got. */
    JSONObject cancelOrder(JSONObject request) {
        User user = user(request);
        Order order = ownOrder(user, num(request, "orderId"));
        if (order.complete()) throw new Failure(409, "Order " + order.id + " is complete");
        orders.remove(order.id);
        user.likePoints += order.needLikes - order.gotLikes;
        return reply(0 /* OK */, points(user));
    }

    JSONObject deleteCompleteOrder(JSONObject request) {
        User user = user(request);
        Order order = ownOrder(user, num(request, "orderId"));
        if (!order.complete()) throw new Failure(409, "Order " + order.id + " is not complete");
        orders.remove(order.id);
        return reply(0 /* OK */);
    }

    /** Deletes up to amountToDelete of the user's complete orders, oldest first. */
    JSONObject deleteCompleteOrders(JSONObject request) {
        User user = user(request);
        int left = num(request, "amountToDelete");
        for (Iterator<Order> it = orders.values().iterator(); it.hasNext() && left > 0; ) {
            Order order = it.next();
            if (order.creatorId == user.id && order.complete()) {
                it.remove();
                left--;
            }
        }
        return reply(0 /* OK */);
    }

    JSONObject complain(JSONObject request) {
        user(request);
        Order order = orders.get(num(request, "orderId"));
        if (order == null) return reply(1 /* NO_SUCH_ORDER */);
        order.complains++;
        return reply(0 /* OK */);
    }

    /** Hands out one like on another user's order, reserved until confirmed or overdue. */
    JSONObject takeTask(JSONObject request) {
        User user = user(request);
        if (user.taskOrderId != null) {
            if (now() - user.taskTakenMillis <= TASK_LIFETIME_SECONDS * 1000) return reply(1 /* NO_FREE_SLOTS */);
            closeTask(user);
        }
        for (Order order : orders.values()) {
            if (order.creatorId != user.id && order.needLikes - order.gotLikes - order.waitingLikes > 0
                    && !user.likedOrders.contains(order.id)) {
                order.waitingLikes++;
                user.likedOrders.add(order.id);
                user.taskOrderId = order.id;
                user.taskTakenMillis = now();
                return reply(0 /* OK */, obj("likeTask", obj("orderId", order.id, "questionLinkData", order.questionLinkData),
                        "followTask", followTaskFor(user)));
            }
        }
        return reply(2 /* NO_TASKS_IN_SYSTEM */);
    }

    /**
     * Closes the taken task. Too early: the seconds still to wait; past its lifetime (or never
     * taken): overdue. Otherwise a like in state OK (LikeTaskState ordinal 0) counts for the order
     * and earns a point; a failed like frees its place in the order, and earns the point only as
     * a refund the user's access level allows.
     */
    JSONObject confirmTask(JSONObject request) {
        User user = user(request);
        JSONObject task = (JSONObject) request.get("unconfirmedTask");
        if (user.taskOrderId == null) return reply(1 /* OVERDUE */);
        long elapsed = (now() - user.taskTakenMillis) / 1000;
        int delay = num(catalog.basicLevel, "delayBetweenEarnings");
        if (elapsed < delay) return reply(2 /* TO_EARLY */, (int) (delay - elapsed));
        Order order = closeTask(user);
        if (elapsed > TASK_LIFETIME_SECONDS || order == null) return reply(1 /* OVERDUE */);
        if (num(task, "likeTaskState") == 0) {
            order.gotLikes++;
            order.modifiedMillis = now();
            user.likePoints++;
        } else if (Boolean.TRUE.equals(task.get("refundPoint")) && Boolean.TRUE.equals(catalog.basicLevel.get("shouldRefundCredit"))) {
            user.likePoints++;
        }
        return reply(0 /* GOT_POINT */, obj("userAccessLevelProperties", access(), "userPoints", points(user)));
    }

    private Order closeTask(User user) {
        Order order = orders.get(user.taskOrderId);
        if (order != null) order.waitingLikes--;
        user.taskOrderId = null;
        return order;
    }

    // endregion
    // region top

    JSONObject topPrices(JSONObject request) {
        user(request);
        return reply(0 /* OK */, obj("prices", catalog.topPrices));
    }

    JSONObject topState(JSONObject request) {
        return reply(0 /* OK */, topState(user(request)));
    }

    JSONObject topUsers(JSONObject request) {
        User user = user(request);
        JSONArray list = new JSONArray();
        for (User top : inTop()) {
            list.add(obj("id", top.id, "countersData", top.counters, "userShortLink", top.shortLink,
                    "avatarURL", top.avatarURL, "remainsToBeInTopSeconds", (top.topUntilMillis - now()) / 1000,
                    "topUserSettings", top.topSettings, "isFollowedByOwner", user.following.containsKey(top.id),
                    "followStats", followStats(top)));
        }
        return reply(0 /* OK */, list);
    }

    /** The price is looked up by the bought seconds; the place goes to the user or the other user. */
    JSONObject buyPlaceInTop(JSONObject request) {
        User user = user(request);
        JSONObject param = (JSONObject) request.get("buyPlaceInTopParam");
        int seconds = num(param, "amountOfSeconds");
        JSONObject price = catalog.topPrice(seconds);
        if (price == null) throw new Failure(400, "No top price for " + seconds + " seconds");
        JSONObject settings = (JSONObject) param.get("topUserSettings");
        String name = (String) settings.get("name");
        if (name == null || name.trim().isEmpty() || name.length() > 30) return reply(2 /* INVALID_NAME */);
        boolean forOther = Boolean.TRUE.equals(param.get("forOtherUser"));
        User target = forOther ? usersByLink.get(shortLink((String) param.get("userURL"))) : user;
        if (target == null) return reply(3 /* NO_SUCH_OTHER_USER */);
        int cost = num(price, forOther ? "priceForOtherUser" : "price");
        if (!spend(user, cost)) return reply(1 /* NOT_ENOUGH_POINTS */, points(user));
        target.topUntilMillis = Math.max(now(), target.topUntilMillis) + seconds * 1000L;
        target.topSettings = settings;
        if (num(settings, "pointsForFollow") == 0) settings.put("pointsForFollow", POINTS_FOR_FOLLOW);
        if (num(settings, "penaltiesForUnfollow") == 0) settings.put("penaltiesForUnfollow", PENALTY_FOR_UNFOLLOW);
        target.wasInTop = true;
        user.totalBoughtSeconds += seconds;
        user.topPurchases.add(obj("id", user.topPurchases.size() + 1, "seconds", seconds, "cost", cost, "purchaseDate", now()));
        return reply(0 /* OK */, obj("isForOtherUser", forOther, "userTopState", topState(target), "userPointsData", points(user)));
    }

    JSONObject followTopUser(JSONObject request) {
        User user = user(request);
        User target = usersById.get(num(request, "targetUserId"));
        if (target == null || target == user || target.topUntilMillis <= now()) return reply(2 /* USER_NOT_IN_TOP */);
        if (user.following.containsKey(target.id)) return reply(1 /* ALREADY_FOLLOWING_ON_BACKEND */);
        follow(user, target);
        return reply(0 /* GOT_POINT */, points(user));
    }

    JSONObject takeFollowTasks(JSONObject request) {
        User user = user(request);
        JSONArray tasks = new JSONArray();
        for (User top : inTop()) {
            if (top != user && !user.following.containsKey(top.id)) {
                if (!user.followTasks.containsKey(top.id)) user.followTasks.put(top.id, now());
                tasks.add(obj("shouldFollow", true, "userId", top.id, "userShortLink", top.shortLink));
            }
        }
        return tasks.isEmpty() ? reply(1 /* TOP_IS_EMPTY */) : reply(0 /* OK */, tasks);
    }

    JSONObject confirmFollowTask(JSONObject request) {
        User user = user(request);
        int id = num((JSONObject) request.get("targetUser"), "targetUserId");
        Long taken = user.followTasks.get(id);
        User target = usersById.get(id);
        if (taken == null || target == null || target.topUntilMillis <= now() || user.following.containsKey(id)) {
            return reply(2 /* GOT_NOTHING */);
        }
        long elapsed = (now() - taken) / 1000;
        if (elapsed < FOLLOW_DELAY_SECONDS) return reply(1 /* TO_EARLY_TO_CONFIRM_TASK */, (int) (FOLLOW_DELAY_SECONDS - elapsed));
        user.followTasks.remove(id);
        int got = follow(user, target);
        return reply(0 /* GOT_POINT */, obj("pointsData", points(user), "gotLikePoints", got));
    }

    /** Stopping to follow costs what was recorded when followed: twice the penalty then set. */
    JSONObject stopFollow(JSONObject request) {
        User user = user(request);
        int id = num((JSONObject) request.get("target"), "targetUserId");
        Integer penalty = user.following.get(id);
        if (penalty == null) return reply(2 /* NOT_FOLLOWING */);
        if (!spend(user, penalty)) return reply(1 /* NOT_ENOUGH_POINTS */, points(user));
        user.following.remove(id);
        return reply(0 /* OK */, points(user));
    }

    JSONObject followingPage(JSONObject request) {
        User user = user(request);
        int offset = num((JSONObject) request.get("offset"), "offset");
        JSONArray page = new JSONArray();
        int index = 0;
        for (Map.Entry<Integer, Integer> followed : user.following.entrySet()) {
            if (index++ >= offset && page.size() < PAGE_SIZE) {
                User target = usersById.get(followed.getKey());
                page.add(obj("id", target.id, "userShortLink", target.shortLink, "avatarURL", target.avatarURL,
                        "penaltiesForStopFollowing", followed.getValue()));
            }
        }
        return reply(0 /* OK */, page);
    }

    private int follow(User user, User target) {
        int points = num(target.topSettings, "pointsForFollow");
        user.following.put(target.id, 2 * num(target.topSettings, "penaltiesForUnfollow"));
        user.likePoints += points;
        target.totalFollowers++;
        target.sessionFollowers++;
        return points;
    }

    private List<User> inTop() {
        List<User> top = new ArrayList<>();
        for (User user : usersById.values()) {
            if (user.topUntilMillis > now()) top.add(user);
        }
        return top;
    }

    // endregion
    // region pieces of answers

    private User user(JSONObject request) {
        JSONObject session = (JSONObject) request.get("sessionData");
        User user = session == null ? null : sessions.get(session.get("sessionIdentifier"));
        if (user == null || !Integer.valueOf(user.id).equals(session.get("userId"))) {
            throw new Failure(401, "No such session");
        }
        return user;
    }

    private Order ownOrder(User user, int orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.creatorId != user.id) throw new Failure(404, "No order " + orderId + " of this user");
        return order;
    }

    /** Bonus points go first. */
    private static boolean spend(User user, int cost) {
        if (user.likePoints + user.bonusLikePoints < cost) return false;
        int fromBonus = Math.min(cost, user.bonusLikePoints);
        user.bonusLikePoints -= fromBonus;
        user.likePoints -= cost - fromBonus;
        return true;
    }

    private static JSONObject points(User user) {
        return obj("likePoints", user.likePoints, "bonusLikePoints", user.bonusLikePoints, "questionPoints", user.questionPoints);
    }

    private JSONObject access() {
        return obj("accessLevelProperties", catalog.basicLevel,
                "accessLevelState", obj("accessLevel", 0, "remainsSecondsToExpire", 0, "isPersistent", true));
    }

    private boolean canGetBonus(User user) {
        return user.lastBonusMillis < 0 || now() - user.lastBonusMillis >= DAY_SECONDS * 1000;
    }

    private JSONObject bonusState(User user) {
        long remains = canGetBonus(user) ? 0 : (user.lastBonusMillis + DAY_SECONDS * 1000 - now()) / 1000;
        return obj("canGetDailyBonus", canGetBonus(user), "remainsSecondsToNext", remains);
    }

    private JSONObject topState(User user) {
        boolean inTop = user.topUntilMillis > now();
        return obj("timeStats", obj("isUserInTop", inTop, "remainsToBeInTopSeconds", inTop ? (user.topUntilMillis - now()) / 1000 : 0),
                "followStats", followStats(user),
                "purchaseStats", obj("totalBoughtSeconds", user.totalBoughtSeconds, "lastPurchases", user.topPurchases),
                "isUserWasInTop", user.wasInTop);
    }

    private static JSONObject followStats(User user) {
        return obj("totalGotFollowers", user.totalFollowers, "gotFollowersForCurrentSession", user.sessionFollowers);
    }

    /** The news channels the app's drawer footer shows, by the names it reads; postNews adds to them. */
    private JSONObject newsCounters() {
        return obj("newsCountersContainer", array(counter(1, "facebook"), counter(2, "play_market"),
                counter(3, "vk"), counter(4, "instagram"), counter(5, "tumblr")));
    }

    void postNews(String channel) {
        news.merge(channel, 1, Integer::sum);
    }

    private JSONObject counter(int id, String name) {
        return obj("id", id, "counterName", name, "counterValue", news.getOrDefault(name, 0), "isVisible", true, "resourceURL", "example");
    }

    private static JSONObject orderMap(Order order) {
        return obj("id", order.id, "creatorId", order.creatorId,
                "likeBid", obj("needLikes", order.needLikes, "questionLinkData", order.questionLinkData),
                "gotLikes", order.gotLikes, "waitingLikes", order.waitingLikes, "complete", order.complete(),
                "lastModificationTime", order.modifiedMillis, "complainsCount", order.complains);
    }

    private JSONObject followTaskFor(User user) {
        for (User top : inTop()) {
            if (top != user && !user.following.containsKey(top.id)) {
                return obj("shouldFollow", true, "userId", top.id, "userShortLink", top.shortLink);
            }
        }
        return obj("shouldFollow", false, "userId", 0, "userShortLink", "");
    }

    private JSONObject appVersions(int version) {
        return obj("clientAppVersion", version, "serverAppVersion", minAppVersion);
    }

    /** The build number at the end of a version name such as "a_a:8.0.2-223"; 0 if there is none. */
    static int appVersion(String name) {
        String digits = name == null ? "" : name.substring(name.lastIndexOf('-') + 1);
        return digits.matches("\\d{1,9}") ? Integer.parseInt(digits) : 0;
    }

    /** The last path segment of a profile URL, which names the user whatever the host. */
    static String shortLink(String url) {
        String trimmed = url.replaceAll("/+$", "");
        return trimmed.substring(trimmed.lastIndexOf('/') + 1).toLowerCase();
    }

    private static String text(JSONObject request, String key) {
        Object value = request.get(key);
        if (!(value instanceof String) || ((String) value).isEmpty()) throw new Failure(400, "Missing " + key);
        return (String) value;
    }

    private static int num(JSONObject json, String key) {
        return ((Number) json.get(key)).intValue();
    }

    private static JSONObject reply(int code) {
        return obj("result", code);
    }

    private static JSONObject reply(int code, Object data) {
        return obj("result", code, "data", data);
    }

    static JSONObject obj(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return json;
    }

    static JSONArray array(Object... values) {
        JSONArray json = new JSONArray();
        for (Object value : values) json.add(value);
        return json;
    }

    @SuppressWarnings("unchecked")
    static <V> Map<String, V> map(Object... keysAndValues) {
        Map<String, V> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], (V) keysAndValues[i + 1]);
        return map;
    }

    // endregion
}
