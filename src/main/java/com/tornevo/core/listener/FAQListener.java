package com.tornevo.core.listener;

import com.tornevo.core.model.FAQDataModel;

import java.util.List;

/** Receives the FAQs of a course. */
public interface FAQListener {
    void setFAQs(List<FAQDataModel> faqModels);
}
