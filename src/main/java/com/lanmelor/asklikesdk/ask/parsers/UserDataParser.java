/*
 * Reads a user's profile page into a UserData: name, avatar and background image URLs, short link,
 * three counters and the questions on the first page. Each value comes either from a regex pattern
 * through TextByPatternParser or from a Jsoup selector through TextByJsoupParser. The pattern and
 * selector strings are copied from the shared constants in the constructor. The name, short link,
 * counters and questions are required, and their parse exceptions propagate; the two image URLs
 * become null when not found.
 */
package com.lanmelor.asklikesdk.ask.parsers;

import com.lanmelor.asklikesdk.utils.parse.core.ParseException;
import com.lanmelor.asklikesdk.ask.exceptions.TextByPatternParseException;
import com.lanmelor.asklikesdk.ask.exceptions.TextByJsoupParseException;
import com.lanmelor.asklikesdk.ask.utils.parsers.TextByJsoupParser;
import com.lanmelor.asklikesdk.ask.utils.parsers.TextByPatternParser;
import com.lanmelor.asklikesdk.ask.data.CountersData;
import com.lanmelor.asklikesdk.ask.data.QuestionData;
import com.lanmelor.asklikesdk.ask.data.UserData;

import java.util.List;

public class UserDataParser extends AbstractParser<UserData>
{
    private String USER_SHORT_LINK_PATTERN;

    private String USER_DATA_ANSWERS_JSOUP;
    private String USER_DATA_LIKES_JSOUP;
    private String USER_DATA_GIFTS_JSOUP;
    private String USER_DATA_NAME_JSOUP;

    private String USER_DATA_AVATAR_URL_PATTERN;
    private String USER_DATA_BACKGROUND_IMAGE_URL_PATTERN;

    public UserDataParser(final ConstantsContainer parseConstantsContainer)
    {
        super(parseConstantsContainer);

        USER_SHORT_LINK_PATTERN = parseConstantsContainer.getConstants().USER_SHORT_LINK_PATTERN;

        USER_DATA_ANSWERS_JSOUP = parseConstantsContainer.getConstants().USER_DATA_ANSWERS_JSOUP;
        USER_DATA_LIKES_JSOUP = parseConstantsContainer.getConstants().USER_DATA_LIKES_JSOUP;
        USER_DATA_GIFTS_JSOUP = parseConstantsContainer.getConstants().USER_DATA_GIFTS_JSOUP;
        USER_DATA_NAME_JSOUP = parseConstantsContainer.getConstants().USER_DATA_NAME_JSOUP;

        USER_DATA_AVATAR_URL_PATTERN = parseConstantsContainer.getConstants().USER_DATA_AVATAR_URL_PATTERN;
        USER_DATA_BACKGROUND_IMAGE_URL_PATTERN = parseConstantsContainer.getConstants().USER_DATA_BACKGROUND_IMAGE_URL_PATTERN;
    }

    @Override
    public UserData parse(final String source) throws TextByJsoupParseException, TextByPatternParseException
    {
        final String name = parseName(source);
        final String photoURL = parseAvatarURL(source);
        // The short link must be parsed before the questions, because parseQuestions hands it to
        // UserFirstPageQuestionsParser as the additional source used to build each question's
        // link.
        final String shortLink = parseShortLink(source);
        final String backgroundImageURL = parseBackgroundImageURL(source);
        final CountersData countersData = parseCountersData(source);
        final List<QuestionData> firstPageQuestions = parseQuestions(source, shortLink);

        return new UserData(name, shortLink, photoURL, countersData, backgroundImageURL, firstPageQuestions);
    }

    public String parseShortLink(final String source) throws TextByPatternParseException
    {
        return TextByPatternParser.parse(USER_SHORT_LINK_PATTERN, source);
    }

    private String parseName(final String source) throws TextByJsoupParseException
    {
        return TextByJsoupParser.parse(USER_DATA_NAME_JSOUP, source);
    }

    private String parseAvatarURL(final String source)
    {
        // Stays null when the pattern fails, so a page without an avatar still yields a UserData.
        String url = null;
        try
        {
            url = TextByPatternParser.parse(USER_DATA_AVATAR_URL_PATTERN, source);
        }
        catch (final ParseException ignored)
        {
        }
        return url;
    }

    private String parseBackgroundImageURL(final String source)
    {
        // Same null fallback when no background image is found.
        String url = null;
        try
        {
            url = TextByPatternParser.parse(USER_DATA_BACKGROUND_IMAGE_URL_PATTERN, source);
        }
        catch (final ParseException ignored)
        {
        }
        return url;
    }

    @SuppressWarnings("unchecked")
    private List<QuestionData> parseQuestions(final String source, final Object additionalSource)
            throws TextByJsoupParseException, TextByPatternParseException
    {
        // Builds a fresh parser on each call. The additional source set here is what
        // UserFirstPageQuestionsParser casts back to String as the user's short link.
        return (List<QuestionData>) new UserFirstPageQuestionsParser(parseConstantsContainer)
                .setAdditionalSource(additionalSource)
                .parse(source);
    }

    private CountersData parseCountersData(final String source) throws TextByJsoupParseException
    {

        // Each counter text must be a plain decimal integer for Integer.parseInt, so "42" gives
        // 42; any other text raises NumberFormatException, which reaches the caller.
        final String answersS = TextByJsoupParser.parse(USER_DATA_ANSWERS_JSOUP, source);
        final int answers = Integer.parseInt(answersS);

        final String likesS = TextByJsoupParser.parse(USER_DATA_LIKES_JSOUP, source);
        final int likes = Integer.parseInt(likesS);

        final String giftsS = TextByJsoupParser.parse(USER_DATA_GIFTS_JSOUP, source);
        final int gifts = Integer.parseInt(giftsS);

        // The argument order is likes, answers, gifts, which differs from the order in which the
        // counters are read above.
        return new CountersData(likes, answers, gifts);
    }
}
