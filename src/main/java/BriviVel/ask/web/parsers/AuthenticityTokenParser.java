/*
 * Extracts the general authenticity token from page HTML with one regex taken from the parse
 * constants at construction; parse declares PatternException and does not catch it.
 */
package BriviVel.ask.web.parsers;

import BriviVel.ask.constants.ConstantsContainer;
import BriviVel.ask.exceptions.PatternException;
import BriviVel.ask.parsing.tools.base.AbstractParser;
import BriviVel.ask.parsing.tools.RegexExtractor;

public class AuthenticityTokenParser extends AbstractParser<String> {
    private String AUTHENTICITY_TOKEN_PATTERN;

    public AuthenticityTokenParser(ConstantsContainer constantsContainer) {
        super(constantsContainer);
        AUTHENTICITY_TOKEN_PATTERN = constantsContainer.getParseConstants().AUTHENTICITY_TOKEN_PATTERN;
    }

    @Override
    public String parse(String html) throws PatternException {
        // A fresh RegexExtractor is made on every call, so the parser holds no state beyond its
        // pattern.
        return new RegexExtractor().extract(AUTHENTICITY_TOKEN_PATTERN, html);
    }
}
