package com.norveza.asklikeplus.client.question;

/**
 * Which questions page to load: the user's page link and the page number.
 */
public class QuestionInput {
    private final String userUrl;
    private final int page;

    public QuestionInput(String userUrl, int page) {
        this.userUrl = userUrl;
        this.page = page;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public int getPage() {
        return page;
    }

    @Override
    public String toString() {
        return "QuestionInput{userUrl='" + userUrl + "', page=" + page + '}';
    }
}
