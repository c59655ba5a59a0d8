/*
 * One answer option of a test question, kept in TestQuestionModel's options list. Its number, text
 * and image only have getters, so after it is filled only the selected flag can change.
 */
package com.tornevo.core.model;

public class TestOptionModel {
    private String optionNumber;
    private String option;
    private String optionImage;
    /**
     * Starts false and is changed only through setSelected.
     */
    private boolean selected;

    public String getOptionNumber() {
        return optionNumber;
    }

    public String getOption() {
        return option;
    }

    public String getOptionImage() {
        return optionImage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "TestOptionModel{" + optionNumber + ", " + option + ", " + selected + "}";
    }
}
