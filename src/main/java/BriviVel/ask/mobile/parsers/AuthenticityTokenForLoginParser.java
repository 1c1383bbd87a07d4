package BriviVel.ask.mobile.parsers;

import BriviVel.ask.a.ConstantsContainer;
import BriviVel.ask.b.PatternException;
import BriviVel.ask.c.a.a.AbstractParser;
import BriviVel.ask.c.a.RegexExtractor;

/**
 * Extracts the login token with a regex from the constants. The pattern is copied once at
 * construction, so later changes to the constants are not seen.
 */
public class AuthenticityTokenForLoginParser extends AbstractParser<String>
{

    private String AUTHENTICITY_TOKEN_FOR_LOGIN_PATTERN;

    public AuthenticityTokenForLoginParser(final ConstantsContainer parseConstantsContainer)
    {
        super(parseConstantsContainer);

        init();
    }

    private void init()
    {
        AUTHENTICITY_TOKEN_FOR_LOGIN_PATTERN = parseConstantsContainer.getConstants().AUTHENTICITY_TOKEN_FOR_LOGIN_PATTERN;
    }

    @Override
    public String parse(final String source) throws PatternException
    {
        final RegexExtractor extractor = new RegexExtractor();
        return extractor.extract(AUTHENTICITY_TOKEN_FOR_LOGIN_PATTERN, source);
    }
}
