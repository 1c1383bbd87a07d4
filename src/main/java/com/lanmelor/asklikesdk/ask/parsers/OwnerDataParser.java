/*
 * Builds an OwnerData from one profile page. UserDataParser supplies the common profile fields,
 * and this class adds the follower and new-like counts read with Jsoup selectors. The selector and
 * pattern strings are read from the shared constants once, in the constructor.
 */
package com.lanmelor.asklikesdk.ask.parsers;

import com.lanmelor.asklikesdk.utils.parse.core.ParseException;
import com.lanmelor.asklikesdk.ask.exceptions.TextByPatternParseException;
import com.lanmelor.asklikesdk.ask.exceptions.TextByJsoupParseException;
import com.lanmelor.asklikesdk.ask.utils.parsers.TextByJsoupParser;
import com.lanmelor.asklikesdk.ask.utils.parsers.TextByPatternParser;
import com.lanmelor.asklikesdk.ask.data.OwnerData;
import com.lanmelor.asklikesdk.ask.data.UserData;

public class OwnerDataParser extends AbstractParser<OwnerData>
{
    private String OWNER_SHORT_FROM_WALL_LINK_PATTERN;
    private String OWNER_DATA_SUBSCRIBERS_JSOUP;
    private String OWNER_DATA_NEW_LIKES_JSOUP;

    public OwnerDataParser(final ConstantsContainer parseConstantsContainer)
    {
        super(parseConstantsContainer);

        this.OWNER_SHORT_FROM_WALL_LINK_PATTERN = parseConstantsContainer.getConstants().OWNER_SHORT_FROM_WALL_LINK_PATTERN;
        this.OWNER_DATA_SUBSCRIBERS_JSOUP = parseConstantsContainer.getConstants().OWNER_DATA_SUBSCRIBERS_JSOUP;
        this.OWNER_DATA_NEW_LIKES_JSOUP = parseConstantsContainer.getConstants().OWNER_DATA_NEW_LIKES_JSOUP;
    }

    @Override
    public OwnerData parse(final String source) throws TextByJsoupParseException, TextByPatternParseException
    {
        // Parses the whole page through a fresh UserDataParser, whose exceptions propagate, while
        // the two count lookups below fall back to 0.
        final UserData tmp = new UserDataParser(parseConstantsContainer).parse(source);
        final int followersCount = parseFollowersCount(source);
        final int newLikeCount = parseNewLikeCount(source);
        return new OwnerData(tmp.getName(), tmp.getShortLink(), tmp.getPhotoURL(), tmp.getCountersData(),
                             tmp.getBackgroundImageURL(), tmp.getFirstPageQuestions(), followersCount, newLikeCount);
    }

    private int parseFollowersCount(final String source)
    {
        // Starts at 0 so that a ParseException from the selector lookup yields 0 followers instead
        // of failing the whole parse.
        int followersCount = 0;
        try
        {
            final String str = TextByJsoupParser.parse(OWNER_DATA_SUBSCRIBERS_JSOUP, source);
            followersCount = Integer.parseInt(str);
        }
        catch (ParseException ignored)
        {
        }

        return followersCount;
    }

    /**
     * Uses the wall-link pattern, separate from the pattern UserDataParser uses for its short
     * link; parse does not call this.
     */
    public String parseShortLink(final String source) throws TextByPatternParseException
    {
        return TextByPatternParser.parse(OWNER_SHORT_FROM_WALL_LINK_PATTERN, source);
    }

    public int parseNewLikeCount(final String source)
    {
        // Same fallback as the follower count: a ParseException from the lookup leaves 0.
        int likesCount = 0;
        try
        {
            final String str = TextByJsoupParser.parse(OWNER_DATA_NEW_LIKES_JSOUP, source);
            likesCount = Integer.parseInt(str);
        }
        catch (ParseException ignored)
        {
        }

        return likesCount;
    }
}
