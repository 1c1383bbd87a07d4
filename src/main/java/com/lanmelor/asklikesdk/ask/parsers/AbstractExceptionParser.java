package com.lanmelor.asklikesdk.ask.parsers;

/**
 * Like AbstractParser, for a parser that fails with an exception of its own kind E.
 */
public abstract class AbstractExceptionParser<T, E extends Exception>
{
    protected final ConstantsContainer parseConstantsContainer;
    protected Object additionalSource;

    public AbstractExceptionParser(final ConstantsContainer parseConstantsContainer)
    {
        this.parseConstantsContainer = parseConstantsContainer;
    }

    public AbstractExceptionParser<T, E> setAdditionalSource(final Object additionalSource)
    {
        this.additionalSource = additionalSource;
        return this;
    }

    public Object getAdditionalSource()
    {
        return additionalSource;
    }

    public abstract T parseWithException(String source) throws E;
}
