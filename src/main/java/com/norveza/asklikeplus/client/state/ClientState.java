package com.norveza.asklikeplus.client.state;

import com.lanmelor.asklikesdk.ask.data.OwnerData;
import com.lanmelor.asklikesdk.ask.data.QuestionData;
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsPack;
import com.lanmelor.asklikesdk.backend.workers.common.data.ClientAppPropertiesContainer;
import com.lanmelor.asklikesdk.backend.workers.common.data.DailyTip;
import com.lanmelor.asklikesdk.backend.workers.common.data.NewsCountersContainer;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserAccessLevelProperties;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopPricesPack;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserTopState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * All fields of ClientDataBase in one object. The lists and the property container are never
 * null: ClientDataBase fills them in place.
 */
class ClientState implements Serializable {
    DailyTip dailyTip;
    OwnerData owner;
    /** Ads offers. */
    AdsPack task;
    /** Client app properties; setConfig merges into this container. */
    ClientAppPropertiesContainer counters = new ClientAppPropertiesContainer();
    /** Access level properties of the user. */
    UserAccessLevelProperties dailyStats;
    /** Whether the last stored profile changed the access level. */
    boolean loaded;
    /** Points of the user. */
    UserPointsData wallet;
    SessionData session;
    final List<LikeOrder> likes = new ArrayList<>();
    final List<QuestionData> questions = new ArrayList<>();
    /** Daily bonus token count. */
    int counter;
    /** Seconds until the next daily bonus, 0 when it can be claimed. */
    long lastUpdate;
    /** Selected short link of the questions page. */
    String lastUrl;
    /** News counters. */
    NewsCountersContainer settings;
    /** Battery level in percent, -1 when unknown. */
    int phase;
    /** Whether the device is charging. */
    boolean active;
    /** Time of the last touchAndGetTimeout call. */
    long lastSync;
    final List<TopUser> topUsers = new ArrayList<>();
    TopPricesPack topPrices;
    UserTopState topPage;

    /**
     * Back to the state of a new object. The lists are emptied in place; the property container is
     * kept, since ConfigReader reads through it and every load merges into it.
     */
    void clear() {
        dailyTip = null;
        owner = null;
        task = null;
        dailyStats = null;
        loaded = false;
        wallet = null;
        session = null;
        likes.clear();
        questions.clear();
        counter = 0;
        lastUpdate = 0;
        lastUrl = null;
        settings = null;
        phase = 0;
        active = false;
        lastSync = 0;
        topUsers.clear();
        topPrices = null;
        topPage = null;
    }
}
