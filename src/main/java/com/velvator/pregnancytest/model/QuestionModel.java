/*
 * A plain mutable holder for one question's text and its option labels. Setters fill it and
 * getters read it back, with no checks, and any field stays null until it is set.
 */
package com.velvator.pregnancytest.model;

/**
 * One question of the quiz and its options; pOption3 is "" on a two-option question.
 */
public class QuestionModel {

    private String pQuestion;
    private String pOption1;
    private String pOption2;
    /**
     * QuizTest expects the second loaded question to carry an empty string here.
     */
    private String pOption3;

    public String getpQuestion() {
        return pQuestion;
    }

    public void setpQuestion(String pQuestion) {
        this.pQuestion = pQuestion;
    }

    public String getpOption1() {
        return pOption1;
    }

    public void setpOption1(String pOption1) {
        this.pOption1 = pOption1;
    }

    public String getpOption2() {
        return pOption2;
    }

    public void setpOption2(String pOption2) {
        this.pOption2 = pOption2;
    }

    public String getpOption3() {
        return pOption3;
    }

    public void setpOption3(String pOption3) {
        this.pOption3 = pOption3;
    }
}
