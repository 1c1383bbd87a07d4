/*
 * Application-wide singleton of client state built on ClientDataBase. It adds derived queries and
 * bulk updates: like-order pruning, question paging, a short-link fallback to the owner's data and
 * the application of server login data. getInstance returns the one instance created by
 * ClientDataHolder on first use. applyLoginData writes into that instance through the base-class
 * setters, and each of those setters takes its own lock.
 */
package com.norveza.asklikeplus.client.state;

import android.text.TextUtils;

import com.lanmelor.asklikesdk.ask.data.OwnerData;
import com.lanmelor.asklikesdk.ask.data.QuestionData;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.data.DailyBonusState;
import com.lanmelor.asklikesdk.backend.workers.common.data.NewsCountersContainer;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserAccessLevelProperties;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.AfterLoginData;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopPricesPack;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserTopState;
import com.lanmelor.asklikesdk.utils.logutils.log.TUDLogger;
import com.norveza.asklikeplus.client.ClientDataStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Единственный экземпляр хранилища "состояния программы".
 */
public class ClientData extends ClientDataBase {
    /**
     * Package-private, so only ClientDataHolder creates the instance.
     */
    ClientData() {
    }

    public static synchronized ClientData getInstance() {
        return ClientDataHolder.instance;
    }

    /**
     * Текущее значение баланса лайков
     */
    public int getStateCounter() {
        // When getCounter returns null, this call throws NullPointerException; hasCounter reports
        // whether a counter is stored.
        return getCounter().getLikePoints();
    }

    /**
     * Removes up to amount orders that report complete from the list returned by getLikes, taking
     * them in list order and skipping incomplete ones. Example: with orders [done, pending, done,
     * done] and amount 2, the first and third are collected. An amount of zero or less collects
     * nothing.
     */
    public void removeLikes(int amount) {
        List<LikeOrder> likeOrders = getLikes();
        List<LikeOrder> onRemove = new ArrayList<>();
        for (int i = 0, j = likeOrders.size(), count = 0; i < j && count < amount; i++) {
            LikeOrder likeOrder = likeOrders.get(i);
            if (likeOrder.isComplete()) {
                onRemove.add(likeOrder);
                count++;
            }
        }
        if (!onRemove.isEmpty()) {
            likeOrders.removeAll(onRemove);
        }
    }

    public boolean hasLikes() {
        return !getLikes().isEmpty();
    }

    public long getLastUpdateMillis() {
        // Returns the value last stored by setTimeout and, as a side effect, records the current
        // time as the last sync.
        return touchAndGetTimeout();
    }

    public void clearLikes() {
        getLikes().clear();
    }

    @Override
    public String getShortLink2() {
        String shortLink = super.getShortLink2();
        // Prefers an explicitly stored short link and falls back to the owner's own link only when
        // none is stored; it returns null when both are absent.
        if (shortLink == null && getOwnerData() != null) {
            return getOwnerData().getShortLink();
        }
        return shortLink;
    }

    public int getQuestionCount() {
        return getQuestions().size();
    }

    // 25 вопросов на страницу, неполная единственная страница считается целой
    public int getPageCount() {
        List<QuestionData> list = getQuestions();
        if (list.isEmpty()) {
            return 0;
        } else {
            // A partly filled page counts as a whole one: 60 questions give 3 pages, 10 give 1.
            int count = (list.size() + 24) / 25;
            if (count == 0) {
                count = 1;
            }
            return count;
        }
    }

    /**
     * Removes the given order, matched by equals, from the list returned by getLikes.
     */
    public void setStatus(LikeOrder like) {
        getLikes().remove(like);
    }

    /**
     * Применяет данные, полученные с сервера при авторизации пользователя
     */
    public void applyLoginData(AfterLoginData loginData, OwnerData owner) {
        // Checked before anything is stored, so a missing link leaves the state unchanged.
        // loginData and its daily bonus state must be non-null, because methods are called on
        // both.
        if (TextUtils.isEmpty(owner.getShortLink()))
            throw new IllegalStateException("Ссылка на страницу отсутствует!");
        logDebug("Данные afterLoginDataPack: " + loginData.toString());
        logDebug("Данные пользователя с ask.fm: " + owner.toString());
        UserAccessLevelProperties profile = loginData.getUserAccessLevelProperties();
        UserPointsData userPointsData = loginData.getUserPointsData();
        SessionData session = loginData.getSessionData();
        DailyBonusState dailyTip = loginData.getDailyBonusState();
        NewsCountersContainer counters = loginData.getNewsCountersContainer();
        UserTopState userTopState = loginData.getUserTopState();
        TopPricesPack topPrices = loginData.getTopPricesPack();
        // Writes go to the singleton returned by getInstance.
        ClientData clientData = getInstance();
        ClientDataStore dataStore = ClientDataStore.instance;
        clientData.setOwnerData(owner);
        // Adds the owner's first-page questions to those already held instead of replacing them.
        clientData.addQuestions(owner.getFistPageQuestion());
        clientData.setProfile(profile);
        clientData.setCounter(userPointsData);
        clientData.setSession(session);
        clientData.setSettings(counters);
        // The top state goes to ClientDataStore, not to setTopInfo of this store.
        dataStore.setTopUserState(userTopState);
        clientData.setTopPrices(topPrices);
        // A timeout of 0 means the daily bonus can be taken now; otherwise the timeout holds the
        // seconds the server reports until the next bonus.
        if (dailyTip.getCanGetDailyBonus()) {
            clientData.setTimeout(0);
        } else {
            clientData.setTimeout(dailyTip.getRemainsSecondsToNext());
        }
    }

    private static void logDebug(String s) {
        TUDLogger.i("jdoe", s, "ClientData", "client_data");
    }

    /**
     * Sets the flag on the first top user whose id matches and returns true; returns false when no
     * user matches. The flag is set on the TopUser object itself, which is the same object held in
     * the list that getTopUsers returned.
     */
    public boolean setTopUserFlag(int id, boolean value) {
        List<TopUser> topUsers = getTopUsers();
        if (topUsers != null) {
            for (TopUser user : topUsers) {
                if (user.getId() == id) {
                    user.setFollowedByOwner(value);
                    return true;
                }
            }
        }
        return false;
    }
}
