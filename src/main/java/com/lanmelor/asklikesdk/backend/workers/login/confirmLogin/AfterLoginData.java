/*
 * Holds what the backend returns after a confirmed login: the session, access level, points, daily
 * bonus, top state, news counters and top prices. ConfirmLoginResponseParser builds it through
 * fromMap from the OK reply, and callers read each part through its getter. Because it implements
 * Serializable, every non-null field must itself be serializable for Java serialization to
 * succeed.
 */
package com.lanmelor.asklikesdk.backend.workers.login.confirmLogin;

import net.minidev.json.JSONObject;

import com.lanmelor.asklikesdk.backend.workers.common.bonus.data.DailyBonusState;
import com.lanmelor.asklikesdk.backend.workers.common.data.NewsCountersContainer;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserAccessLevelProperties;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopPricesPack;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserTopState;

import java.io.Serializable;

public class AfterLoginData implements Serializable {
    /**
     * Same SessionData type that session-bound requests such as LikesTask take in their
     * constructors.
     */
    private SessionData sessionData;

    private UserAccessLevelProperties userAccessLevelProperties;

    private UserPointsData userPointsData;

    private DailyBonusState dailyBonusState;

    private UserTopState userTopState;

    private NewsCountersContainer newsCountersContainer;

    private TopPricesPack topPricesPack;

    /**
     * The no-argument constructor leaves all seven fields null, so every getter then returns null.
     */
    public AfterLoginData() {
    }

    /**
     * Stores the given parts as they are and checks none of them for null.
     */
    public AfterLoginData(SessionData sessionData, UserAccessLevelProperties userAccessLevelProperties,
                         UserPointsData userPointsData, DailyBonusState dailyBonusState, UserTopState userTopState,
                         NewsCountersContainer newsCountersContainer, TopPricesPack topPricesPack) {
        this.sessionData = sessionData;
        this.userAccessLevelProperties = userAccessLevelProperties;
        this.userPointsData = userPointsData;
        this.dailyBonusState = dailyBonusState;
        this.userTopState = userTopState;
        this.newsCountersContainer = newsCountersContainer;
        this.topPricesPack = topPricesPack;
    }

    public SessionData getSessionData() {
        return sessionData;
    }

    public UserAccessLevelProperties getUserAccessLevelProperties() {
        return userAccessLevelProperties;
    }

    public UserPointsData getUserPointsData() {
        return userPointsData;
    }

    public DailyBonusState getDailyBonusState() {
        return dailyBonusState;
    }

    public UserTopState getUserTopState() {
        return userTopState;
    }

    public NewsCountersContainer getNewsCountersContainer() {
        return newsCountersContainer;
    }

    public TopPricesPack getTopPricesPack() {
        return topPricesPack;
    }

    @Override
    public String toString() {
        // The label reads AfterLoginDataPack rather than the class name, so a search through logs
        // must use that text.
        return "AfterLoginDataPack{" +
            "sessionData=" + sessionData +
            ", userAccessLevelProperties=" + userAccessLevelProperties +
            ", userPointsData=" + userPointsData +
            ", dailyBonusState=" + dailyBonusState +
            ", userTopState=" + userTopState +
            ", newsCountersContainer=" + newsCountersContainer +
            ", topPricesPack=" + topPricesPack +
            '}';
    }

    /**
     * Reads each part from a sub-object under a fixed key and hands its decoding to that type's
     * own fromMap. A key whose value is not a JSONObject makes the cast throw ClassCastException,
     * and a missing key passes null on to that type's fromMap.
     */
    public static AfterLoginData fromMap(JSONObject loginData) {
        SessionData sessionData = SessionData.fromMap((JSONObject) loginData.get("sessionData"));
        UserAccessLevelProperties userAccessLevelProperties = UserAccessLevelProperties.fromMap((JSONObject) loginData.get("userAccessLevelProperties"));
        UserPointsData userPointsData = UserPointsData.fromMap((JSONObject) loginData.get("userPointsData"));
        DailyBonusState dailyBonusState = DailyBonusState.fromMap((JSONObject) loginData.get("dailyBonusState"));
        UserTopState userTopState = UserTopState.fromMap((JSONObject) loginData.get("userTopState"));
        NewsCountersContainer newsCountersContainer = NewsCountersContainer.fromMap((JSONObject) loginData.get("newsCountersContainer"));
        TopPricesPack topPricesPack = TopPricesPack.fromMap((JSONObject) loginData.get("topPricesPack"));
        // The argument order must match the constructor: session, access level, points, bonus, top
        // state, news counters, then prices.
        return new AfterLoginData(sessionData,userAccessLevelProperties,userPointsData,dailyBonusState,userTopState,newsCountersContainer,topPricesPack);
    }
}
