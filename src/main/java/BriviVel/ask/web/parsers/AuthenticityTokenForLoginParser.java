/*
 * Pulls the authenticity token needed for login out of page HTML by running one configured regex
 * through RegexExtractor; the pattern is read once, when the parser is built.
 */
package BriviVel.ask.web.parsers;

import BriviVel.ask.constants.ConstantsContainer;
import BriviVel.ask.exceptions.PatternException;
import BriviVel.ask.parsing.tools.base.AbstractParser;
import BriviVel.ask.parsing.tools.RegexExtractor;

public class AuthenticityTokenForLoginParser extends AbstractParser<String> {
    private String AUTHENTICITY_TOKEN_FOR_LOGIN_PATTERN;

    public AuthenticityTokenForLoginParser(ConstantsContainer constantsContainer) {
        super(constantsContainer);
        // init reads the inherited parseConstantsContainer, so it has to run after the super call.
        init();
    }

    private void init() {
        AUTHENTICITY_TOKEN_FOR_LOGIN_PATTERN = parseConstantsContainer.getParseConstants().AUTHENTICITY_TOKEN_FOR_LOGIN_PATTERN;
    }

    @Override
    public String parse(String html) throws PatternException {
        return new RegexExtractor().extract(AUTHENTICITY_TOKEN_FOR_LOGIN_PATTERN, html);
    }
}
