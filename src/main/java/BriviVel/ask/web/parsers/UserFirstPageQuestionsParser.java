/*
 * Splits a user page into per-question HTML fragments and turns each into QuestionData. parse cuts
 * the page at the questions start marker and splits the rest with a regex. It keeps fragments that
 * contain the existence marker and runs parseQuestionData on each; QuestionDataParser also calls
 * parseQuestionData directly on one fragment. Only the id is mandatory, and the other fields fall
 * back to defaults.
 */
package BriviVel.ask.web.parsers;

import BriviVel.ask.constants.ConstantsContainer;
import BriviVel.ask.exceptions.NoMatchException;
import BriviVel.ask.exceptions.PatternException;
import BriviVel.ask.parsing.tools.base.AbstractParser;
import BriviVel.ask.parsing.tools.HtmlSelector;
import BriviVel.ask.parsing.tools.RegexExtractor;
import BriviVel.ask.parsing.tools.StringReplacer;
import BriviVel.ask.data.QuestionAskerData;
import BriviVel.ask.data.QuestionData;
import BriviVel.backend.workers.likes.data.QuestionLinkData;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.nodes.Element;

public class UserFirstPageQuestionsParser extends AbstractParser<List<QuestionData>> {
    public String FIRST_PAGE_QUESTION_ID,
            FIRST_PAGE_START_QUESTIONS,
            FIRST_PAGE_QUESTION_TEXT_BEGIN,
            FIRST_PAGE_QUESTIONS_SPLIT_PATTERN,
            FIRST_PAGE_QUESTION_EXISTENCE_CONDITION,
            FIRST_PAGE_QUESTION_TEXT_JSOUP,
            FIRST_PAGE_QUESTION_TIME_JSOUP,
            FIRST_PAGE_QUESTION_ASKER_JSOUP,
            FIRST_PAGE_QUESTION_LIKES_JSOUP;

    public UserFirstPageQuestionsParser(ConstantsContainer constantsContainer) {
        super(constantsContainer);
        init();
    }


    /**
     * Public, so it can be called again; it only re-copies the values from the inherited constants
     * container.
     */
    public void init() {
        FIRST_PAGE_QUESTION_ID = parseConstantsContainer.getParseConstants().FIRST_PAGE_QUESTION_ID;
        FIRST_PAGE_START_QUESTIONS = parseConstantsContainer.getParseConstants().FIRST_PAGE_START_QUESTIONS;
        FIRST_PAGE_QUESTION_TEXT_BEGIN = parseConstantsContainer.getParseConstants().FIRST_PAGE_QUESTION_TEXT_BEGIN;
        FIRST_PAGE_QUESTIONS_SPLIT_PATTERN = parseConstantsContainer.getParseConstants().FIRST_PAGE_QUESTIONS_SPLIT_PATTERN;
        FIRST_PAGE_QUESTION_EXISTENCE_CONDITION = parseConstantsContainer.getParseConstants().FIRST_PAGE_QUESTION_EXISTENCE_CONDITION;

        FIRST_PAGE_QUESTION_TEXT_JSOUP = parseConstantsContainer.getParseConstants().FIRST_PAGE_QUESTION_TEXT_JSOUP;
        FIRST_PAGE_QUESTION_TIME_JSOUP = parseConstantsContainer.getParseConstants().FIRST_PAGE_QUESTION_TIME_JSOUP;
        FIRST_PAGE_QUESTION_ASKER_JSOUP = parseConstantsContainer.getParseConstants().FIRST_PAGE_QUESTION_ASKER_JSOUP;
        FIRST_PAGE_QUESTION_LIKES_JSOUP = parseConstantsContainer.getParseConstants().FIRST_PAGE_QUESTION_LIKES_JSOUP;
    }

    @Override
    public List<QuestionData> parse(String html) throws PatternException {
        String[] sources = extractQuestionsSource(html);
        // 25 is only an initial capacity; the list grows if there are more questions.
        List<QuestionData> list = new ArrayList<>(25);

        for (String source : sources) {
            // Fragments lacking the existence marker are skipped, so the result can be empty.
            if (source.contains(FIRST_PAGE_QUESTION_EXISTENCE_CONDITION)) {
                list.add(parseQuestionData(source));
            }
        }
        return list;
    }

    public QuestionData parseQuestionData(String html) throws PatternException {
        String text = parseText(html);
        String id = parseId(html);
        String time = parseTime(html);
        int likes = parseLikes(html);
        QuestionAskerData data = parseAsker(html);
        // The additional source must be a String or null, or this cast throws ClassCastException;
        // UserDataParser supplies the profile short link here.
        String additionalSource1 = (String) getAdditionalSource();
        return new QuestionData(text, data, new QuestionLinkData(additionalSource1, id), id, time, likes);
    }


    /**
     * Null input yields no fragments. Otherwise any text before the first start marker is dropped
     * when the marker exists, and String.split treats the split setting as a regex and drops
     * trailing empty pieces: with start marker "S" and split pattern ";", "xS;a;b;" gives ["S",
     * "a", "b"].
     */
    private String[] extractQuestionsSource(String source) {
        if (source != null) {
            return ((source.contains(FIRST_PAGE_START_QUESTIONS))
                    ? source.substring(source.indexOf(FIRST_PAGE_START_QUESTIONS))
                    : source).split(FIRST_PAGE_QUESTIONS_SPLIT_PATTERN);
        } else {
            return new String[0];
        }
    }

    private String parseText(String html) {
        // This markup is what the method returns whenever a selection inside the try fails with
        // NoMatchException.
        String text = "<font color='red'>Error while parsing text. Tell us about it [web]</font>";
        try {
            String attachment = new HtmlSelector().selectElement(FIRST_PAGE_QUESTION_TEXT_JSOUP, html).html();
            String tryToParseClearText = tryToParseClearText(attachment);
            // Text from a span inside the element is preferred; without one, the whole element's
            // text is used.
            String s = (tryToParseClearText == null)
                    ? new HtmlSelector().selectText(FIRST_PAGE_QUESTION_TEXT_JSOUP, html)
                    : tryToParseClearText;
            text = removeGarbage(s);
        } catch (NoMatchException ignored) {}

        return text;
    }

    private String tryToParseClearText(String html) {
        String text = null;
        try {
            text = new HtmlSelector().selectText("span", html);
        } catch (NoMatchException ignored) {}
        return text;
    }

    private String removeGarbage(String text) {
        // Each newline and each pair of spaces is deleted, not turned into a space: "Hi\n  there"
        // becomes "Hithere", while single spaces stay.
        String[] symbolsToReplace = new String[]{"\n", "  "};
        String[] replacements = new String[symbolsToReplace.length];
        Arrays.fill(replacements, "");

        return TextUtils.replace(text, symbolsToReplace, replacements).toString();
    }

    /**
     * The id is the only field without a fallback: a PatternException here fails the whole
     * question, and through parse the whole list.
     */
    private String parseId(String html) throws PatternException {
        return new RegexExtractor().extract(FIRST_PAGE_QUESTION_ID, html);
    }

    private String parseTime(String html) {
        String time = null;
        try {
            time = new HtmlSelector().selectText(FIRST_PAGE_QUESTION_TIME_JSOUP, html);
        } catch (NoMatchException ignored) {}
        return time;
    }

    /**
     * A missing element and text that is not an integer, such as an empty string, both give 0.
     */
    private int parseLikes(String html) {
        int likes = 0;

        try {
            likes = Integer.parseInt(new HtmlSelector().selectText(FIRST_PAGE_QUESTION_LIKES_JSOUP, html));
        } catch (NoMatchException ignored) {
        } catch (NumberFormatException ignored) {}
        return likes;
    }

    /**
     * ownText takes only the element's direct text, not its children's. The href goes through
     * StringReplacer with "/" and "" before it becomes the short link, and any RuntimeException on
     * the way leaves the result null.
     */
    private QuestionAskerData parseAsker(String html) {
        QuestionAskerData data = null;
        try {
            Element element = new HtmlSelector().selectElement(FIRST_PAGE_QUESTION_ASKER_JSOUP, html);
            String askerName = element.ownText();

            String attributeValue = element.attr("href");
            String askerShortLink = StringReplacer.replace(attributeValue, "/", "");

            data = new QuestionAskerData(askerShortLink, askerName);
        } catch (RuntimeException ignored) {}

        return data;
    }
}
