/*
 * Four read-only String fields: id, title, type and pdfLink. With no setters or constructor, each
 * stays null unless something fills it reflectively.
 */
package com.tornevo.core.model;

public class CaModel {
    private String id;
    private String title;
    private String type;
    private String pdfLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getPdfLink() {
        return pdfLink;
    }
}
