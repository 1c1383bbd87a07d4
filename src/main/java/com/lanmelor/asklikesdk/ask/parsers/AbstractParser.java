package com.lanmelor.asklikesdk.ask.parsers;

import com.lanmelor.asklikesdk.ask.exceptions.TextByJsoupParseException;
import com.lanmelor.asklikesdk.ask.exceptions.TextByPatternParseException;

/**
 * Base of the site page parsers: they take their selectors and patterns from the constants
 * container, and some need a second input, the additional source (e.g. the short link of the
 * user whose page is parsed).
 */
public abstract class AbstractParser<T>
{
    protected final ConstantsContainer parseConstantsContainer;
    protected Object additionalSource;

    public AbstractParser(final ConstantsContainer parseConstantsContainer)
    {
        this.parseConstantsContainer = parseConstantsContainer;
    }

    public AbstractParser<T> setAdditionalSource(final Object additionalSource)
    {
        this.additionalSource = additionalSource;
        return this;
    }

    public Object getAdditionalSource()
    {
        return additionalSource;
    }

    public abstract T parse(String source) throws TextByJsoupParseException, TextByPatternParseException;
}
