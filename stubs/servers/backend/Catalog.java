/*
 * Builds fixed in-memory catalog data as JSON: two access levels, two top prices, one like-points
 * and one boost product, two ad offers and tips in two languages, with links built from the site
 * base URL. The group method fills client properties only for four known titles; any other title
 * gives empty properties.
 */
package backend;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stands for the backend's fixed data (part of the backend replacement, not of the app): access
 * levels, top prices, store products, ads offers, daily tips and the client app properties.
 */
class Catalog {
    static final String PARSE_CONSTANTS = "stubs/servers/site/parse-constants.properties";

    final JSONObject basicLevel = BackendState.obj("accessLevel", 0, "delayBetweenEarnings", 20, "showAds", true,
            "name", "Basic", "shouldRefundCredit", false, "bonusPointsAmount", 0, "rank", 0);
    final JSONObject boostLevel = BackendState.obj("accessLevel", 1, "delayBetweenEarnings", 5, "showAds", false,
            "name", "Boost", "shouldRefundCredit", true, "bonusPointsAmount", 2, "rank", 1);
    final JSONArray topPrices = BackendState.array(
            price(1, "day", 86400, 100, 150, 20, true),
            price(2, "hour", 3600, 10, 15, 0, false));
    final JSONObject products;
    final JSONArray ads;
    final Map<String, List<String>> tips = BackendState.map(
            "en", Arrays.asList("Answer a question a day to keep your profile alive.",
                    "Likes come faster when your order asks for a few at a time."),
            "ru", Arrays.asList("Отвечайте на вопрос каждый день.",
                    "Лайки приходят быстрее, если заказывать их понемногу."));
    private final String siteBaseUrl;

    Catalog(String siteBaseUrl) {
        this.siteBaseUrl = siteBaseUrl;
        JSONObject points = BackendState.obj("id", 1, "productId", "like_points_100", "title", "100 like points",
                "takeOff", 0, "isHotValue", false, "hotValueForCountries", "", "notHotValueForCountries", "",
                "pointsToGet", 100, "description", lang("100 points to spend on likes"), "isVisible", true);
        JSONObject boost = BackendState.obj("id", 1, "title", lang("Boost for a week"), "productId", "boost_week",
                "accessLevelProperties", boostLevel, "duration", 604800, "isVisible", true, "isHotOffer", false,
                "takeOff", 0, "description", lang("Faster earnings and no ads"));
        products = BackendState.obj(
                "likePointsProducts", BackendState.obj("likePointsProducts", BackendState.array(points)),
                "boostProducts", BackendState.obj("boostProducts", BackendState.array(boost)));
        ads = BackendState.array(ad(1, "offer_video", 1, 3), ad(2, "offer_banner", 0, 0));
    }

    /** A product text as the app reads it: a JSON object of texts by language code. */
    private static String lang(String english) {
        return BackendState.obj("en", english).toJSONString();
    }

    private static JSONObject price(int id, String name, int seconds, int price, int forOther, int takeOff, boolean hot) {
        return BackendState.obj("id", id, "packageName", name, "seconds", seconds, "price", price,
                "priceForOtherUser", forOther, "takeOff", takeOff, "isHotValue", hot, "isVisible", true);
    }

    /** adsType is the AdsType ordinal: 0 ADS, 1 REWARDED_ADS. */
    private JSONObject ad(int id, String identifier, int adsType, int reward) {
        return BackendState.obj("id", id, "identifier", identifier,
                "titles", BackendState.obj("en", "Offer " + id), "descriptions", BackendState.obj("en", "Try offer " + id),
                "adsType", adsType, "visible", true, "visibleAfterReview", false, "rewardForReview", reward,
                "link", siteBaseUrl + "offers/" + id, "imageURL", siteBaseUrl + "offers/" + id + ".png");
    }

    /**
     * Returns the first top price whose seconds match exactly, so only 86400 and 3600 give a
     * result; any other value gives null.
     */
    JSONObject topPrice(int seconds) {
        for (Object price : topPrices) {
            if (((Number) ((JSONObject) price).get("seconds")).intValue() == seconds) return (JSONObject) price;
        }
        return null;
    }

    /** The client app properties of one group, as name to value. */
    Properties group(String title) {
        Properties group = new Properties();
        if ("core".equals(title)) {
            group.setProperty("help_url", siteBaseUrl + "help");
            group.setProperty("is_should_check_follow_task_in_local_db", "true");
            group.setProperty("is_should_auto_follow_on_top_user", "false");
        } else if ("ads".equals(title)) {
            group.setProperty("ads_data_json", BackendState.obj("admob", 3, "flurry", 5, "ad_colony", 4).toJSONString());
            group.setProperty("showAdsFrequency", "3");
            group.setProperty("amount_of_ad_colony_reward_lp", "2");
            group.setProperty("pollfish_money_coefficient", "100");
        } else if ("authentication_with_web_view".equals(title)) {
            group.setProperty("web_view_authentication_links", BackendState.obj(
                    "mobStartURL", siteBaseUrl + "login", "mobFinishURL", siteBaseUrl + "account/wall",
                    "webStartURL", siteBaseUrl + "login", "webFinishURL", siteBaseUrl + "account/wall").toJSONString());
            group.setProperty("entry_cookies_for_web_view_authentication", "{}");
            group.setProperty("auth_blocked_urls", BackendState.array(siteBaseUrl + "signup").toJSONString());
        } else if ("site_parse_constants".equals(title)) {
            loadParseConstants(group);
        }
        return group;
    }

    /** The site server's parse constants, from the class path or the project folder, if present. */
    private static void loadParseConstants(Properties into) {
        // The class path is tried first and the project-relative file only when that is absent;
        // with neither, the group stays empty.
        InputStream in = Catalog.class.getResourceAsStream("/site/parse-constants.properties");
        try {
            if (in == null && new File(PARSE_CONSTANTS).isFile()) in = new FileInputStream(PARSE_CONSTANTS);
            if (in != null) {
                try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    into.load(reader);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read parse constants: " + e, e);
        }
    }
}
