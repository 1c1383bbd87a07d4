package BriviVel.ask.mobile.parsers;

import BriviVel.ask.a.ConstantsContainer;
import BriviVel.ask.b.PatternException;
import BriviVel.ask.c.a.a.AbstractParser;
import BriviVel.ask.c.a.RegexExtractor;

/**
 * Extracts the general token with a regex from the constants. The pattern is copied once at
 * construction, so later changes to the constants are not seen.
 */
public class GeneralAuthenticityTokenParser extends AbstractParser<String>
{
    private String GENERAL_AUTHENTICITY_TOKEN;

    public GeneralAuthenticityTokenParser(final ConstantsContainer parseConstantsContainer)
    {
        super(parseConstantsContainer);
        init();
    }

    private void init()
    {
        GENERAL_AUTHENTICITY_TOKEN = parseConstantsContainer.getConstants().GENERAL_AUTHENTICITY_TOKEN;
    }

    @Override
    public String parse(final String source) throws PatternException
    {
        final RegexExtractor extractor = new RegexExtractor();
        return extractor.extract(GENERAL_AUTHENTICITY_TOKEN, source);
    }
}
