/*
 * Stores one question's text and image fields behind getters with no logic; every field, the
 * answer included, is a string.
 */
package com.tornevo.core.model;

/** A quiz question with its options (1 to 5), the correct option's number (answer) and its solution. */
public class QuizQuestionsModel {
    private String id;
    private String question;
    private String questionImage;
    /**
     * Holds the correct option's number as a string, for example "3" for option3, so it must be
     * compared as text or parsed before it is matched with a numeric option index.
     */
    private String answer;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String option5;
    /**
     * Each option has a text field and an image field with the same number, so optionImage2 goes
     * with option2; either one may be null or empty.
     */
    private String optionImage1;
    private String optionImage2;
    private String optionImage3;
    private String optionImage4;
    private String optionImage5;
    /**
     * A solution has four parts, video, text, heading and image, each read on its own.
     */
    private String solutionVideo;
    private String solutionText;
    private String solutionHeading;
    private String solutionImage;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public String getAnswer() {
        return answer;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption5() {
        return option5;
    }

    public String getOptionImage1() {
        return optionImage1;
    }

    public String getOptionImage2() {
        return optionImage2;
    }

    public String getOptionImage3() {
        return optionImage3;
    }

    public String getOptionImage4() {
        return optionImage4;
    }

    public String getOptionImage5() {
        return optionImage5;
    }

    public String getSolutionVideo() {
        return solutionVideo;
    }

    public String getSolutionText() {
        return solutionText;
    }

    public String getSolutionHeading() {
        return solutionHeading;
    }

    public String getSolutionImage() {
        return solutionImage;
    }
}
