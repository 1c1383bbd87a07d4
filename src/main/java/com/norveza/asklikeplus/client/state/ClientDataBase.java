/*
 * Serializable state container that keeps every field in one ClientState object. Most accessors
 * guard their field group with a dedicated private monitor. List fields are filled through
 * replaceList or addAll and read through copyList. The visit count and the loaded and
 * profile-changed flags are read and written without any lock, and the token count synchronizes on
 * this. resetState is the one operation that holds every monitor at once: it acquires them in a
 * fixed order and then clears the state.
 */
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
import java.util.Collections;
import java.util.List;

/**
 * Хранилище "состояния программы" в определенный момент времени.<br/>
 * Доступ к данным осуществляется через различные объекты-замки, что допускает
 * параллельный доступ к разным частям хранилища.
 */
public abstract class ClientDataBase implements Serializable {
    /**
     * Final, so resetState clears this object in place through state.clear instead of replacing
     * it.
     */
    final private ClientState state = new ClientState();

    /**
     * Each lock guards only the fields used by its paired accessors; spareLock has no accessor and
     * is taken only by resetState.
     */
    final private Object ownerLock = new Object[0];
    final private Object configLock = new Object[0];
    final private Object profileLock = new Object[0];
    final private Object counterLock = new Object[0];
    final private Object sessionLock = new Object[0];
    final private Object settingsLock = new Object[0];
    final private Object topInfoLock = new Object[0];
    final private Object topPricesLock = new Object[0];
    final private Object likesLock = new Object[0];
    final private Object questionsLock = new Object[0];
    final private Object topUsersLock = new Object[0];
    final private Object shortLinkLock = new Object[0];
    final private Object dailyTipLock = new Object[0];
    final private Object spareLock = new Object[0];
    final private Object timeoutLock = new Object[0];
    final private Object statusLock = new Object[0];


    public DailyTip getDailyTip() {
        synchronized (dailyTipLock) {
            return state.dailyTip;
        }
    }

    public void setDailyTip(DailyTip dailyTip) {
        synchronized (dailyTipLock) {
            state.dailyTip = dailyTip;
        }
    }

    public OwnerData getOwnerData() {
        synchronized (ownerLock) {
            return state.owner;
        }
    }

    public void setOwnerData(OwnerData ownerData) {
        synchronized (ownerLock) {
            this.state.owner = ownerData;
        }
    }

    public void setStatus(AdsPack adsPack) {
        synchronized (statusLock) {
            this.state.task = adsPack;
        }
    }

    public AdsPack getStatus() {
        synchronized (statusLock) {
            return state.task;
        }
    }

    public ClientAppPropertiesContainer getConfig() {
        synchronized (configLock) {
            return state.counters;
        }
    }

    /**
     * Merges the given entries into the container already held, so keys absent from counters keep
     * their earlier values.
     */
    public void setConfig(ClientAppPropertiesContainer counters) {
        synchronized (configLock) {
            this.state.counters.putAll(counters);
        }
    }

    public UserAccessLevelProperties getProfile() {
        synchronized (profileLock) {
            return state.dailyStats;
        }
    }

    /**
     * Sets the profile-changed flag. It is true for the first profile stored and otherwise true
     * only when the access level differs: a stored level 2 and a new level 3 give true, while 3
     * and 3 give false. A null argument throws NullPointerException when a profile is already
     * stored.
     */
    public void setProfile(UserAccessLevelProperties profile) {
        synchronized (profileLock) {
            if (this.state.dailyStats != null) {
                int newLimit = profile.getAccessLevelProperties().getLevel();
                int oldLimit = this.state.dailyStats.getAccessLevelProperties().getLevel();
                this.state.loaded = newLimit != oldLimit;
            } else {
                this.state.loaded = true;
            }
            this.state.dailyStats = profile;
        }
    }

    /**
     * Returns 100 when no profile is stored.
     */
    public int getProfileLimit() {
        synchronized (profileLock) {
            return this.state.dailyStats != null ?
                    this.state.dailyStats.getAccessLevelProperties().getLevel() :
                    100;
        }
    }

    public UserPointsData getCounter() {
        synchronized (counterLock) {
            return state.wallet;
        }
    }


    public void setCounter(UserPointsData balance) {
        synchronized (counterLock) {
            this.state.wallet = balance;
        }
    }

    public SessionData getSession() {
        synchronized (sessionLock) {
            return state.session;
        }
    }

    public void setSession(SessionData session) {
        synchronized (sessionLock) {
            this.state.session = session;
        }
    }

    public List<LikeOrder> getLikes() {
        synchronized (likesLock) {
            return copyList(state.likes);
        }
    }

    public void setLikes(List<LikeOrder> likes) {
        synchronized (likesLock) {
            // Clears and refills the held list, so the list object itself is never swapped.
            replaceList(state.likes, likes);
        }
    }

    public List<QuestionData> getQuestions() {
        synchronized (questionsLock) {
            return copyList(state.questions);
        }
    }

    /**
     * Appends the new questions, keeping any duplicates.
     */
    public void addQuestions(List<QuestionData> data) {
        synchronized (questionsLock) {
            state.questions.addAll(data);
        }
    }

    public void setQuestions(List<QuestionData> askQuestions) {
        synchronized (questionsLock) {
            replaceList(state.questions, askQuestions);
        }
    }

    /**
     * Synchronizes on this rather than on a field lock, so it is serialized with resetState, which
     * also takes this.
     */
    synchronized public int getTokenCount() {
        return state.counter;
    }

    synchronized public void setTokenCount(int token) {
        state.counter = token;
    }

    /**
     * Holds the value that touchAndGetTimeout reads back; applyLoginData stores the daily-bonus
     * wait in seconds here.
     */
    public void setTimeout(long timeout) {
        synchronized (timeoutLock) {
            state.lastUpdate = timeout;
        }
    }

    public String getShortLink2() {
        synchronized (shortLinkLock) {
            return state.lastUrl;
        }
    }

    public void setShortLink(String shortLink) {
        synchronized (shortLinkLock) {
            state.lastUrl = shortLink;
        }
    }

    public void setSettings(NewsCountersContainer settings) {
        synchronized (settingsLock) {
            state.settings = settings;
        }
    }

    public NewsCountersContainer getSettings() {
        synchronized (settingsLock) {
            return state.settings;
        }
    }

    /**
     * Takes all eighteen monitors, including this and the state object, in the listed order, so
     * the clear never overlaps an accessor that holds one of them. Any new lock must be added to
     * this list.
     */
    public void resetState() {
        clearLocked(new Object[]{topPricesLock, ownerLock, configLock, profileLock, counterLock,
                sessionLock, settingsLock, topInfoLock, likesLock, questionsLock, topUsersLock,
                shortLinkLock, dailyTipLock, spareLock, timeoutLock, statusLock, this, state}, 0);
    }

    /**
     * Nests one synchronized block per array element. At index locks.length, with every monitor
     * held, it clears the state, and the monitors release in reverse order as the calls return.
     * Example: index 0 locks topPricesLock, index 17 locks state, and index 18 clears.
     */
    private void clearLocked(Object[] locks, int i) {
        if (i == locks.length) {
            state.clear();
            return;
        }
        synchronized (locks[i]) {
            clearLocked(locks, i + 1);
        }
    }

    public int getVisitCount() {
        return state.phase;
    }

    public void setVisitCount(int phase) {
        this.state.phase = phase;
    }

    public boolean isProfileChanged() {
        return state.loaded;
    }

    public boolean isLoaded() {
        return state.active;
    }

    public void setLoaded(boolean loaded) {
        state.active = loaded;
    }

    /**
     * Records the current time in lastSync and returns the stored timeout under timeoutLock, so
     * both steps are atomic with respect to setTimeout.
     */
    public long touchAndGetTimeout() {
        synchronized (timeoutLock) {
            state.lastSync = System.currentTimeMillis();
            return state.lastUpdate;
        }
    }


    public void setTopUsers(List<TopUser> topUsers) {
        synchronized (topUsersLock) {
            replaceList(state.topUsers, topUsers);
        }
    }

    public List<TopUser> getTopUsers() {
        synchronized (topUsersLock) {
            return copyList(state.topUsers);
        }

    }

    public TopPricesPack getTopPrices() {
        synchronized (topPricesLock) {
            return state.topPrices;
        }
    }

    /**
     * Sorts the price list in place, ascending by seconds, before storing it. A null pack is
     * stored without sorting, and hasTopPrices then reports false.
     */
    public void setTopPrices(TopPricesPack prices) {
        synchronized (topPricesLock) {
            if (prices != null) {
                Collections.sort(prices.getPrices(), new PriceComparator(this));
            }
            state.topPrices = prices;
        }
    }

    public void setTopInfo(UserTopState topPage) {
        synchronized (topInfoLock) {
            state.topPage = topPage;
        }
    }

    public UserTopState getTopInfo() {
        synchronized (topInfoLock) {
            return state.topPage;
        }
    }

    public boolean hasOwner() {
        synchronized (ownerLock) {
            return state.owner != null;
        }
    }

    public boolean hasProfile() {
        synchronized (profileLock) {
            return state.dailyStats != null;
        }
    }

    public boolean hasConfig() {
        synchronized (configLock) {
            return state.counters != null;
        }
    }

    public boolean hasTopPrices() {
        synchronized (topPricesLock) {
            return state.topPrices != null;
        }
    }

    public boolean hasCounter() {
        synchronized (counterLock) {
            return state.wallet != null;
        }
    }

    public boolean hasSettings() {
        synchronized (settingsLock) {
            return state.settings != null;
        }
    }

    /**
     * Called under the caller's lock; the returned list spans the held list from 0 to its current
     * size.
     */
    static private <T> List<T> copyList(List<T> likes) {
        return likes.subList(0, likes.size());
    }

    /**
     * from must be non-null, because to is cleared before from is read.
     */
    static private <T> void replaceList(List<T> to, List<T> from) {
        to.clear();
        to.addAll(from);
    }
}
