package com.tornevo.core.fragment;

import com.tornevo.core.model.CaModel;

/** The current affairs that are PDFs, listed and opened as the monthly ones are. */
public class CurrentAffairsPDFFragment extends MonthlyFragment {

    @Override
    protected boolean shows(CaModel model) {
        return model.getPdfLink().endsWith(".pdf");
    }
}
