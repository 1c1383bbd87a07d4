/*
 * Mutable holder pairing a targetUser string with a QuestionText. Unlike the other data classes
 * here, it has no Parcel or JSON form.
 */
package com.lanmelor.asklikesdk.ask.data;

public class AskQuestionData {

    private String targetUser;
    private QuestionText questionText;

    /**
     * Stores both arguments as given, without null checks; toString then prints a null field as
     * null.
     */
    public AskQuestionData(String targetUser, QuestionText questionText) {
        this.targetUser = targetUser;
        this.questionText = questionText;
    }

    public String getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(String targetUser) {
        this.targetUser = targetUser;
    }

    public QuestionText getQuestionText() {
        return questionText;
    }

    public void setQuestionText(QuestionText questionText) {
        this.questionText = questionText;
    }

    @Override
    public String toString() {
        return "AskQuestionData{" +
                "targetUser='" + targetUser + '\'' +
                ", questionText=" + questionText +
                '}';
    }
}
