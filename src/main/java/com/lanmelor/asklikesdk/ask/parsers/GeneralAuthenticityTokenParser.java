/*
 * Extracts a token string from page text using the general token pattern, which is read from the
 * shared constants when the parser is built.
 */
package com.lanmelor.asklikesdk.ask.parsers;

import com.lanmelor.asklikesdk.ask.exceptions.TextByPatternParseException;
import com.lanmelor.asklikesdk.ask.utils.parsers.TextByPatternParser;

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
    public String parse(final String source) throws TextByPatternParseException
    {
        // The owner and user parsers have fallbacks, but this one has none: a
        // TextByPatternParseException from the match reaches the caller.
        return TextByPatternParser.parse(GENERAL_AUTHENTICITY_TOKEN, source);
    }
}
