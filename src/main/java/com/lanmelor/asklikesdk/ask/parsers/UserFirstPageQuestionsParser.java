/*
 * Splits a page into per-question chunks and builds a QuestionData from each chunk that contains
 * the condition marker. init, which the constructor calls, copies all markers, patterns and
 * selectors from the shared constants into public fields. parseQuestionData is also called on its
 * own, as QuestionDataParser does. In either path the caller-set additional source is read as the
 * owner's short link and paired with each question id in a QuestionLinkData. The id is required;
 * text, time, likes and asker each have a fallback.
 */
package com.lanmelor.asklikesdk.ask.parsers;

import com.lanmelor.asklikesdk.utils.parse.core.ParseException;
import com.lanmelor.asklikesdk.ask.exceptions.TextByPatternParseException;
import com.lanmelor.asklikesdk.ask.utils.parsers.TextByJsoupParser;
import com.lanmelor.asklikesdk.ask.utils.parsers.TextByPatternParser;
import com.lanmelor.asklikesdk.ask.utils.parsers.StringReplacer;
import com.lanmelor.asklikesdk.ask.data.QuestionAskerData;
import com.lanmelor.asklikesdk.ask.data.QuestionData;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;

public class UserFirstPageQuestionsParser extends AbstractParser<List<QuestionData>>
{
    public String FIRST_PAGE_QUESTIONS_SPLIT_PATTERN;
    public String FIRST_PAGE_QUESTION_CONDITION;
    public String FIRST_PAGE_QUESTION_ID;
    public String FIRST_PAGE_QUESTION_TEXT_BEGIN;
    public String FIRST_PAGE_QUESTION_TEXT_JSOUP;
    public String FIRST_PAGE_QUESTION_TIME_JSOUP;
    public String FIRST_PAGE_QUESTION_LIKES_JSOUP;
    public String FIRST_PAGE_QUESTION_ASKER_JSOUP;
    public String FIRST_PAGE_START_QUESTIONS;

    public UserFirstPageQuestionsParser(final ConstantsContainer parseConstantsContainer)
    {
        super(parseConstantsContainer);

        init();
    }

    /**
     * Public and can be run again: each call reloads every field from the container and overwrites
     * anything assigned to the public fields directly.
     */
    public void init()
    {
        FIRST_PAGE_QUESTION_ID = parseConstantsContainer.getConstants().FIRST_PAGE_QUESTION_ID;
        FIRST_PAGE_START_QUESTIONS = parseConstantsContainer.getConstants().FIRST_PAGE_START_QUESTIONS;
        FIRST_PAGE_QUESTION_TEXT_BEGIN = parseConstantsContainer.getConstants().FIRST_PAGE_QUESTION_TEXT_BEGIN;
        FIRST_PAGE_QUESTIONS_SPLIT_PATTERN = parseConstantsContainer.getConstants().FIRST_PAGE_QUESTIONS_SPLIT_PATTERN;
        FIRST_PAGE_QUESTION_CONDITION = parseConstantsContainer.getConstants().FIRST_PAGE_QUESTION_CONDITION;
        FIRST_PAGE_QUESTION_TEXT_JSOUP = parseConstantsContainer.getConstants().FIRST_PAGE_QUESTION_TEXT_JSOUP;
        FIRST_PAGE_QUESTION_TIME_JSOUP = parseConstantsContainer.getConstants().FIRST_PAGE_QUESTION_TIME_JSOUP;
        FIRST_PAGE_QUESTION_ASKER_JSOUP = parseConstantsContainer.getConstants().FIRST_PAGE_QUESTION_ASKER_JSOUP;
        FIRST_PAGE_QUESTION_LIKES_JSOUP = parseConstantsContainer.getConstants().FIRST_PAGE_QUESTION_LIKES_JSOUP;
    }

    @Override
    public List<QuestionData> parse(final String source) throws TextByPatternParseException
    {
        final String[] questionsSource = extractQuestionsSource(source);

        // 25 is only a starting capacity; the list grows to hold more questions.
        final List<QuestionData> questions = new ArrayList<>(25);

        for (final String questionSource : questionsSource)
        {
            // Pieces that lack the condition marker are skipped, so they never reach
            // parseQuestionData, whose id lookup could throw.
            if (!questionSource.contains(FIRST_PAGE_QUESTION_CONDITION)) continue;

            final QuestionData question = parseQuestionData(questionSource);
            questions.add(question);
        }

        return questions;
    }

    public QuestionData parseQuestionData(final String source) throws TextByPatternParseException
    {
        final String text = parseText(source);

        final String id = parseId(source);

        final String time = parseTime(source);

        final int likes = parseLikes(source);

        final QuestionAskerData asker = parseAsker(source);

        // The additional source is cast to String, so it must be a String or null; any other type
        // makes this throw ClassCastException.
        final String userShortLink = (String) getAdditionalSource();
        final QuestionLinkData questionLinkData = new QuestionLinkData(userShortLink, id);

        return new QuestionData(text, asker, questionLinkData, id, time, likes);
    }


    private String[] extractQuestionsSource(final String source)
    {
        // Null input gives an empty array. Otherwise the page is cut at the start marker when
        // present, then split with the split pattern as a regex. Limit 0 drops trailing empty
        // strings, so a page ending in a separator adds no blank piece.
        return source != null ? (source.contains(FIRST_PAGE_START_QUESTIONS)
                ? source.substring(source.indexOf(FIRST_PAGE_START_QUESTIONS))
                : source).split(FIRST_PAGE_QUESTIONS_SPLIT_PATTERN, 0)
                : new String[0];
    }

    private String parseText(final String source)
    {
        // This default is returned when the text element is missing or a lookup fails, so the
        // question still gets display text.
        String result = "<font color='red'>Error while parsing text. Tell us about it [web]</font>";
        try
        {
            final Element element = TextByJsoupParser.parseElement(FIRST_PAGE_QUESTION_TEXT_JSOUP, source);
            if (element == null) return result;
            // Prefers the text of a span inside the element; when there is no span, it reads the
            // full selector text from the source again.
            final String clearText = tryToParseClearText(element.html());
            if (clearText == null)
            {
                result = TextByJsoupParser.parse(FIRST_PAGE_QUESTION_TEXT_JSOUP, source);
            }
            else
            {
                result = clearText;
            }
            result = removeGarbage(result);
        }
        catch (ParseException ignored)
        {
        }

        return result;
    }

    private String tryToParseClearText(final String source)
    {
        String clearText = null;

        try
        {
            clearText = TextByJsoupParser.parse("span", source);
        }
        catch (final ParseException ignored)
        {
        }

        return clearText;
    }

    private String removeGarbage(final String text)
    {
        // Drops newlines, then removes pairs of spaces. For example, "a", a newline, three spaces
        // and "b" becomes "a b": the first two spaces go as a pair and one is left.
        return text.replace("\n", "").replace("  ", "");
    }

    private String parseId(final String source) throws TextByPatternParseException
    {
        return TextByPatternParser.parse(FIRST_PAGE_QUESTION_ID, source);
    }

    private String parseTime(final String source)
    {
        // Null when the time selector fails, so callers of getTime must allow null.
        String result = null;
        try
        {
            result = TextByJsoupParser.parse(FIRST_PAGE_QUESTION_TIME_JSOUP, source);
        }
        catch (ParseException ignored)
        {
        }

        return result;
    }

    private int parseLikes(final String source)
    {
        int result = 0;
        try
        {
            // A missing node or non-numeric text leaves 0.
            result = Integer.parseInt(TextByJsoupParser.parse(FIRST_PAGE_QUESTION_LIKES_JSOUP, source));
        }
        catch (final ParseException ignored)
        {
        }
        catch (final NumberFormatException ignored)
        {
        }

        return result;
    }

    private QuestionAskerData parseAsker(final String source)
    {
        QuestionAskerData asker = null;

        try
        {
            // A failure in the lookup, or a null element that makes ownText throw, is caught as a
            // RuntimeException and leaves asker null.
            final Element askUserElement = TextByJsoupParser.parseElement(FIRST_PAGE_QUESTION_ASKER_JSOUP, source);
            final String name = askUserElement.ownText();
            // The name is the element's own text without its children's text. The link is the href
            // passed through StringReplacer with "/" and an empty replacement.
            final String link = StringReplacer.replace(askUserElement.attr("href"), "/", "");
            asker = new QuestionAskerData(link, name);
        }
        catch (RuntimeException ignored)
        {
        }

        return asker;
    }
}
