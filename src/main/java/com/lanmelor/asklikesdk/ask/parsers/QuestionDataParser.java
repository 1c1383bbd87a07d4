/*
 * Turns the page of a single question into a QuestionData. It finds where the question text marker
 * begins, cuts the page from there and hands that slice to UserFirstPageQuestionsParser. This
 * parser's own additional source is passed along, and that parser reads it as the short link. A
 * page without the marker ends in NoSuchQuestionException.
 */
package com.lanmelor.asklikesdk.ask.parsers;

import com.lanmelor.asklikesdk.ask.exceptions.NoSuchQuestionException;
import com.lanmelor.asklikesdk.ask.data.QuestionData;

public class QuestionDataParser extends AbstractExceptionParser<QuestionData, NoSuchQuestionException>
{
    private String FIRST_PAGE_QUESTION_TEXT_BEGIN;

    public QuestionDataParser(final ConstantsContainer parseConstantsContainer)
    {
        super(parseConstantsContainer);

        init();
    }

    private void init()
    {
        FIRST_PAGE_QUESTION_TEXT_BEGIN = parseConstantsContainer.getConstants().FIRST_PAGE_QUESTION_TEXT_BEGIN;
    }

    @Override
    public QuestionData parseWithException(final String source)
    {
        try
        {
            // Checked first so that indexOf below never returns -1, which would make substring
            // throw.
            if (!source.contains(FIRST_PAGE_QUESTION_TEXT_BEGIN))
            {
                throw new NoSuchQuestionException(source);
            }

            final String questionSource = extractQuestionSource(source);

            final UserFirstPageQuestionsParser questionsParser =
                    (UserFirstPageQuestionsParser) new UserFirstPageQuestionsParser(parseConstantsContainer)
                            .setAdditionalSource(additionalSource);
            return questionsParser.parseQuestionData(questionSource);
        }
        catch (final Throwable thrown)
        {
            // Lets checked exceptions such as NoSuchQuestionException and TextByPatternParseException leave
            // unwrapped and undeclared.
            throw rethrow(thrown);
        }
    }

    private String extractQuestionSource(final String source)
    {
        // Keeps everything from the first occurrence of the marker onward; for example, a marker
        // at index 120 drops the first 120 characters.
        return source.substring(source.indexOf(FIRST_PAGE_QUESTION_TEXT_BEGIN));
    }

    // Rethrows any exception, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
