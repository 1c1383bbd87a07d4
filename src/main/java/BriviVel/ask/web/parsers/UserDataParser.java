/*
 * Turns a user profile page into UserData. The name comes from a required CSS selection and the
 * short link from a required regex. Avatar and background URLs come from optional regexes, three
 * counters from selectors, and the first-page questions from UserFirstPageQuestionsParser. All
 * selectors and patterns are copied from the parse constants at construction, and parse must read
 * the short link before the questions, which need it.
 */
package BriviVel.ask.web.parsers;

import BriviVel.ask.constants.ConstantsContainer;
import BriviVel.ask.exceptions.NoMatchException;
import BriviVel.ask.exceptions.RequiredSelectorException;
import BriviVel.ask.exceptions.PatternException;
import BriviVel.ask.parsing.tools.base.AbstractParser;
import BriviVel.ask.parsing.tools.HtmlSelector;
import BriviVel.ask.parsing.tools.RegexExtractor;
import BriviVel.ask.data.CountersData;
import BriviVel.ask.data.QuestionData;
import BriviVel.ask.data.UserData;

import java.util.List;

public class UserDataParser extends AbstractParser<UserData> {
    private String USER_SHORT_LINK_PATTERN,
                    USER_DATA_ANSWERS_JSOUP,
                    USER_DATA_LIKES_JSOUP,
                    USER_DATA_GIFTS_JSOUP,
                    USER_DATA_NAME_JSOUP,
                    USER_DATA_AVATAR_URL_PATTERN,
                    USER_DATA_BACKGROUND_IMAGE_URL_PATTERN;

    public UserDataParser(ConstantsContainer constantsContainer) {
        super(constantsContainer);
        USER_SHORT_LINK_PATTERN = constantsContainer.getParseConstants().USER_SHORT_LINK_PATTERN;
        USER_DATA_ANSWERS_JSOUP = constantsContainer.getParseConstants().USER_DATA_ANSWERS_JSOUP;
        USER_DATA_LIKES_JSOUP = constantsContainer.getParseConstants().USER_DATA_LIKES_JSOUP;
        USER_DATA_GIFTS_JSOUP = constantsContainer.getParseConstants().USER_DATA_GIFTS_JSOUP;
        USER_DATA_NAME_JSOUP = constantsContainer.getParseConstants().USER_DATA_NAME_JSOUP;
        USER_DATA_AVATAR_URL_PATTERN = constantsContainer.getParseConstants().USER_DATA_AVATAR_URL_PATTERN;
        USER_DATA_BACKGROUND_IMAGE_URL_PATTERN = constantsContainer.getParseConstants().USER_DATA_BACKGROUND_IMAGE_URL_PATTERN;
    }

    @Override
    public UserData parse(String html) throws RequiredSelectorException, PatternException {

        String name = parseName(html);
        String avatarURL = parseAvatarURL(html);
        String shortLink = parseShortLink(html);
        String backgroundImageURL = parseBackgroundImageURL(html);
        CountersData data = parseCountersData(html);
        // shortLink becomes the questions parser's additional source, which that parser pairs with
        // each question id in a QuestionLinkData.
        List<QuestionData> list = parseQuestions(html, shortLink);

        return new UserData(name, shortLink, avatarURL, data, backgroundImageURL, list);
    }

    public String parseShortLink(String html) throws PatternException {
        return new RegexExtractor().extract(USER_SHORT_LINK_PATTERN, html);
    }

    private String parseName(String html) throws RequiredSelectorException {
        return new HtmlSelector().selectText(USER_DATA_NAME_JSOUP, html);
    }

    /**
     * Returns null instead of failing when the avatar pattern finds no match; the background URL
     * method below follows the same rule.
     */
    private String parseAvatarURL(String html) {
        String url = null;
        try {
            url = new RegexExtractor().extract(USER_DATA_AVATAR_URL_PATTERN, html);
        } catch (NoMatchException ignored) {}
        return url;
    }

    private String parseBackgroundImageURL(String html) {
        String url = null;
        try {
            url = new RegexExtractor().extract(USER_DATA_BACKGROUND_IMAGE_URL_PATTERN, html);
        } catch (NoMatchException ignored) {}
        return url;
    }

    /**
     * The cast restores the list type after setAdditionalSource; the parser behind it declares
     * List<QuestionData> as its parse result.
     */
    private List<QuestionData> parseQuestions(String html, Object additionalSource) throws RequiredSelectorException, PatternException {
        return (List<QuestionData>) new UserFirstPageQuestionsParser(parseConstantsContainer)
                .setAdditionalSource(additionalSource).parse(html);
    }

    /**
     * Selection failures propagate as declared, and any counter text that Integer.parseInt rejects
     * throws NumberFormatException, so all three counters must be present and numeric.
     */
    private CountersData parseCountersData(String html) throws RequiredSelectorException {
        int answers = Integer.parseInt(new HtmlSelector().selectText(USER_DATA_ANSWERS_JSOUP, html));
        int likes = Integer.parseInt(new HtmlSelector().selectText(USER_DATA_LIKES_JSOUP, html));
        int gifts = Integer.parseInt(new HtmlSelector().selectText(USER_DATA_GIFTS_JSOUP, html));
        // The constructor takes likes first although answers are read first: for selected texts
        // "12", "340" and "5" the result is CountersData(340, 12, 5).
        return new CountersData(likes, answers, gifts);
    }
}
