/*
 * Builds an owner profile by reusing UserDataParser for the shared profile fields and adding two
 * owner-only counters read with CSS selectors. The three settings are copied from the parse
 * constants in the constructor. parse then merges the UserData with the followers and new-likes
 * counts into an OwnerData. A missing counter element counts as 0, while failures inside
 * UserDataParser propagate.
 */
package BriviVel.ask.web.parsers;

import BriviVel.ask.constants.ConstantsContainer;
import BriviVel.ask.exceptions.NoMatchException;
import BriviVel.ask.exceptions.RequiredSelectorException;
import BriviVel.ask.exceptions.PatternException;
import BriviVel.ask.parsing.tools.base.AbstractParser;
import BriviVel.ask.parsing.tools.HtmlSelector;
import BriviVel.ask.parsing.tools.RegexExtractor;
import BriviVel.ask.data.OwnerData;
import BriviVel.ask.data.UserData;

public class OwnerDataParser extends AbstractParser<OwnerData> {
    private String OWNER_SHORT_FROM_WALL_LINK_PATTERN;
    private String OWNER_DATA_SUBSCRIBERS_JSOUP;
    private String OWNER_DATA_NEW_LIKES_JSOUP;

    public OwnerDataParser(ConstantsContainer constantsContainer) {
        super(constantsContainer);
        OWNER_SHORT_FROM_WALL_LINK_PATTERN = constantsContainer.getParseConstants().OWNER_SHORT_FROM_WALL_LINK_PATTERN;
        OWNER_DATA_SUBSCRIBERS_JSOUP = constantsContainer.getParseConstants().OWNER_DATA_SUBSCRIBERS_JSOUP;
        OWNER_DATA_NEW_LIKES_JSOUP = constantsContainer.getParseConstants().OWNER_DATA_NEW_LIKES_JSOUP;
    }

    @Override
    public OwnerData parse(String html) throws RequiredSelectorException, PatternException {
        // The nested parser gets the same constants container, so both read one configuration, and
        // its declared exceptions pass straight out of parse.
        UserData data = new UserDataParser(parseConstantsContainer).parse(html);

        int parseFollowersCount = parseFollowersCount(html);
        int parseNewLikeCount = parseNewLikeCount(html);

        return new OwnerData(data.getName(), data.getShortLink(), data.getPhotoURL(),
                data.getCountersData(), data.getBackgroundImageURL(), data.getFirstPageQuestions(),
                parseFollowersCount, parseNewLikeCount);
    }

    /**
     * Only NoMatchException falls back to 0; selected text that Integer.parseInt rejects, such as
     * "1,024", throws NumberFormatException to the caller.
     */
    private int parseFollowersCount(String html) {
        int count = 0;
        try {
            count = Integer.parseInt(new HtmlSelector().selectText(OWNER_DATA_SUBSCRIBERS_JSOUP, html));
        } catch (NoMatchException ignored) {}
        return count;
    }

    /**
     * Reads the short link with the wall-link pattern; parse does not call this and takes the
     * short link from UserData instead.
     */
    public String parseShortLink(String html) throws PatternException {
        return new RegexExtractor().extract(OWNER_SHORT_FROM_WALL_LINK_PATTERN, html);
    }

    public int parseNewLikeCount(String html){
        int count = 0;
        try {
            count = Integer.parseInt(new HtmlSelector().selectText(OWNER_DATA_NEW_LIKES_JSOUP, html));
        } catch (NoMatchException ignored) {}
        return count;
    }

}
