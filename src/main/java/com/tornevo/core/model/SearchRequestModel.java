package com.tornevo.core.model;

public class SearchRequestModel {
    // The text searched for (course search).
    private String term;

    public SearchRequestModel(String term) {
        this.term = term;
    }
}
