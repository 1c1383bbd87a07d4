/*
 * Pulls one token string out of page text using the login token pattern from the shared constants,
 * which is copied once when the parser is built.
 */
package com.lanmelor.asklikesdk.ask.parsers;

import com.lanmelor.asklikesdk.ask.exceptions.TextByPatternParseException;
import com.lanmelor.asklikesdk.ask.utils.parsers.TextByPatternParser;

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
    public String parse(final String source) throws TextByPatternParseException
    {
        // Any TextByPatternParseException from the match goes to the caller uncaught.
        return TextByPatternParser.parse(AUTHENTICITY_TOKEN_FOR_LOGIN_PATTERN, source);
    }
}
