/*
 * Parses a single question from a source string. The input must contain the question-text start
 * marker, or QuestionNotFoundException is thrown. Everything from the first marker on is handed to
 * UserFirstPageQuestionsParser.parseQuestionData, and the inherited additionalSource is forwarded
 * so the question's link data is built from it.
 */
package BriviVel.ask.web.parsers;

import BriviVel.ask.constants.ConstantsContainer;
import BriviVel.ask.exceptions.QuestionNotFoundException;
import BriviVel.ask.parsing.tools.base.AbstractExceptionParser;
import BriviVel.ask.data.QuestionData;

import lombok.SneakyThrows;

public class QuestionDataParser extends AbstractExceptionParser<QuestionData, QuestionNotFoundException> {
    private String FIRST_PAGE_QUESTION_TEXT_BEGIN;

    public QuestionDataParser(ConstantsContainer constantsContainer) {
        super(constantsContainer);
        FIRST_PAGE_QUESTION_TEXT_BEGIN = constantsContainer.getParseConstants().FIRST_PAGE_QUESTION_TEXT_BEGIN;
    }

    /**
     * SneakyThrows lets the checked QuestionNotFoundException and the PatternException from
     * parseQuestionData leave without a throws clause.
     */
    @SneakyThrows
    @Override
    public QuestionData parseWithException(String id) {
        if (!id.contains(FIRST_PAGE_QUESTION_TEXT_BEGIN)) {
            throw new QuestionNotFoundException(id);
        }
        String questionSource = extractQuestionSource(id);
        // The cast restores the concrete type after setAdditionalSource, so parseQuestionData can
        // be called on the result.
        return ((UserFirstPageQuestionsParser) new UserFirstPageQuestionsParser(parseConstantsContainer)
                .setAdditionalSource(additionalSource))
                .parseQuestionData(questionSource);
    }

    private String extractQuestionSource(String id) {
        return id.substring(id.indexOf(FIRST_PAGE_QUESTION_TEXT_BEGIN));
    }
}
