/*
 * Declares the operations of a client for the ask.fm site. These cover signing in, checking and
 * ending a session, and loading owner, user and question data. They also cover liking questions,
 * following and unfollowing users, building question URLs, and saving and restoring client state
 * through ClientRestoreData. Most loading and action methods declare the same three parse
 * exceptions plus IOException, so callers must handle both network failures and page-parsing
 * failures. The getters, authenticate, logout, checkCaptchaWhileLogin and isQuestionLikedByOwner
 * declare no checked exceptions.
 */
package com.lanmelor.asklikesdk.ask;

import com.lanmelor.asklikesdk.ask.core.ClientRestoreData;
import com.lanmelor.asklikesdk.ask.data.OwnerData;
import com.lanmelor.asklikesdk.ask.data.QuestionData;
import com.lanmelor.asklikesdk.ask.data.UserData;
import com.lanmelor.asklikesdk.ask.data.logindata.LoginData;
import com.lanmelor.asklikesdk.ask.data.result.AskFmAuthenticationResult;
import com.lanmelor.asklikesdk.ask.data.result.CheckAskFmAuthenticationResult;
import com.lanmelor.asklikesdk.ask.data.result.FollowUserResult;
import com.lanmelor.asklikesdk.ask.data.result.LikeQuestionResult;
import com.lanmelor.asklikesdk.ask.data.result.UnfollowUserResult;
import com.lanmelor.asklikesdk.ask.exceptions.InvalidQuestionURLException;
import com.lanmelor.asklikesdk.ask.exceptions.NoSuchQuestionException;
import com.lanmelor.asklikesdk.ask.exceptions.NoSuchUserException;
import com.lanmelor.asklikesdk.ask.exceptions.TextByPatternParseException;
import com.lanmelor.asklikesdk.ask.exceptions.TextByRegionParseException;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;
import com.lanmelor.asklikesdk.utils.parse.json.JSONParseException;

import java.io.IOException;
import java.util.List;

public interface AskFmClient {
    OwnerData loadOwnerData() throws NoSuchUserException, TextByPatternParseException, TextByRegionParseException, JSONParseException, IOException;

    /**
     * Declares no checked exceptions; the outcome comes back as an AskFmAuthenticationResult value
     * instead.
     */
    AskFmAuthenticationResult authenticate(LoginData loginData);

    /**
     * Gives a plain boolean, while checkAuthentication below gives a
     * CheckAskFmAuthenticationResult; both can fail with parse or IO errors.
     */
    boolean checkIsAuthenticated() throws TextByPatternParseException, TextByRegionParseException, JSONParseException, IOException;

    CheckAskFmAuthenticationResult checkAuthentication() throws TextByPatternParseException, TextByRegionParseException, JSONParseException, IOException;

    void logout();

    OwnerData getOwnerData();

    void setOwnerData(OwnerData ownerData);

    /**
     * Takes a cookie string and, unlike getOwnerData, declares network and parse failures, so it
     * does more than read stored state.
     */
    OwnerData refreshOwnerData(String cookies) throws NoSuchUserException, TextByPatternParseException, TextByRegionParseException, JSONParseException, IOException;

    AskFmAuthenticationResult getAuthenticationResult();

    LoginData getLoginData();

    boolean checkCaptchaWhileLogin(String verify);

    /**
     * Can fail with parse or IO errors, whereas isQuestionLikedByOwner below declares none.
     */
    LikeQuestionResult likeQuestion(QuestionLinkData questionLinkData) throws TextByPatternParseException, TextByRegionParseException, JSONParseException, IOException;

    boolean isQuestionLikedByOwner(QuestionLinkData questionLinkData);

    /**
     * The owner variant takes only a page index; loadUserQuestionPage also needs the user name and
     * can throw NoSuchUserException.
     */
    List<QuestionData> loadOwnerQuestionsPage(int page) throws NoSuchUserException, TextByPatternParseException, TextByRegionParseException, JSONParseException, IOException;

    List<QuestionData> loadUserQuestionPage(String userName, int page) throws NoSuchUserException, TextByPatternParseException, TextByRegionParseException, JSONParseException, IOException;

    FollowUserResult followUser(String targetUser) throws NoSuchUserException, TextByPatternParseException, TextByRegionParseException, JSONParseException, IOException;

    UnfollowUserResult unfollowUser(String targetUser) throws NoSuchUserException, TextByPatternParseException, TextByRegionParseException, JSONParseException, IOException;

    UserData loadUserData(String userName) throws NoSuchUserException, TextByPatternParseException, TextByRegionParseException, JSONParseException, IOException;

    /**
     * There are two overloads: one takes a QuestionLinkData, the other a user name and question
     * id. Both declare InvalidQuestionURLException for input that yields no valid URL.
     */
    String buildQuestionURL(QuestionLinkData questionLinkData) throws InvalidQuestionURLException;

    String buildQuestionURL(String targetUser, String questionId) throws InvalidQuestionURLException;

    /**
     * getRestoreData and restore exchange the same ClientRestoreData type, which converts to and
     * from JSON text.
     */
    ClientRestoreData getRestoreData();

    void restore(ClientRestoreData restoreData);

    QuestionData loadQuestionData(QuestionLinkData questionLinkData) throws NoSuchQuestionException, TextByPatternParseException, TextByRegionParseException, JSONParseException, IOException;
}
