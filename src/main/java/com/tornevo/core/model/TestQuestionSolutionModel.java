/*
 * The solution for one question, matched to it by id: its text, a video link and two image links.
 * The image fields keep underscored names that match their getters.
 */
package com.tornevo.core.model;

/** A question's solution; id is the question's id. */
public class TestQuestionSolutionModel {
    private String id;
    private String solutionText;
    private String solutionVideo;
    private String solution_image_1;
    private String solution_image_2;

    public String getId() {
        return id;
    }

    public String getSolutionText() {
        return solutionText;
    }

    public String getSolutionVideo() {
        return solutionVideo;
    }

    public String getSolution_image_1() {
        return solution_image_1;
    }

    public String getSolution_image_2() {
        return solution_image_2;
    }
}
