package com.lanmelor.asklikesdk.ask.parsers;

import com.lanmelor.asklikesdk.backend.workers.common.data.ClientAppPropertiesContainer;

import java.lang.reflect.Field;

/**
 * The selectors (_JSOUP), regular expressions (_PATTERN, _ID, _TOKEN) and text markers
 * (_CONDITION, _BEGIN, _START_) the site client reads pages with. They are not built in: the
 * backend hands them out as the client app properties group "site_parse_constants", one property
 * per field, named as the field.
 */
public class ConstantsContainer
{
    public String AUTHENTICITY_TOKEN_FOR_LOGIN_PATTERN;
    public String GENERAL_AUTHENTICITY_TOKEN;
    public String LOGIN_CAPTCHA_CONDITION;

    public String OWNER_SHORT_FROM_WALL_LINK_PATTERN;
    public String OWNER_DATA_SUBSCRIBERS_JSOUP;
    public String OWNER_DATA_NEW_LIKES_JSOUP;

    public String USER_SHORT_LINK_PATTERN;
    public String USER_DATA_ANSWERS_JSOUP;
    public String USER_DATA_LIKES_JSOUP;
    public String USER_DATA_GIFTS_JSOUP;
    public String USER_DATA_NAME_JSOUP;
    public String USER_DATA_AVATAR_URL_PATTERN;
    public String USER_DATA_BACKGROUND_IMAGE_URL_PATTERN;
    public String USER_FOLLOWED_BY_OWNER_CONDITION;

    public String FIRST_PAGE_START_QUESTIONS;
    public String FIRST_PAGE_QUESTIONS_SPLIT_PATTERN;
    public String FIRST_PAGE_QUESTION_CONDITION;
    public String FIRST_PAGE_QUESTION_TEXT_BEGIN;
    public String FIRST_PAGE_QUESTION_ID;
    public String FIRST_PAGE_QUESTION_TEXT_JSOUP;
    public String FIRST_PAGE_QUESTION_TIME_JSOUP;
    public String FIRST_PAGE_QUESTION_LIKES_JSOUP;
    public String FIRST_PAGE_QUESTION_ASKER_JSOUP;

    public String QUESTION_LIKE_BOX_CONDITION;
    public String QUESTION_LIKED_BY_OWNER_CONDITION;

    public ConstantsContainer getConstants()
    {
        return this;
    }

    /**
     * Fills every field from the property of its name; throws IllegalArgumentException naming the
     * fields the properties lack.
     */
    public static ConstantsContainer fromProperties(final ClientAppPropertiesContainer properties)
    {
        final ConstantsContainer container = new ConstantsContainer();
        final StringBuilder missing = new StringBuilder();
        for (final Field field : ConstantsContainer.class.getFields())
        {
            final String value = properties.getValue(field.getName());
            if (value == null)
            {
                missing.append(' ').append(field.getName());
                continue;
            }
            try
            {
                field.set(container, value);
            }
            catch (final IllegalAccessException e)
            {
                throw new IllegalStateException(e);
            }
        }
        if (missing.length() > 0)
        {
            throw new IllegalArgumentException("Site parse constants missing:" + missing);
        }
        return container;
    }
}
