package com.tornevo.core.fragment;

import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;
import com.tornevo.core.retrofit.RetrofitClient;

import retrofit2.Call;

/** Exam-special videos (get/examspecialv2), listed and opened as the monthly current affairs are. */
public class ExamSpecialVideoFragment extends MonthlyFragment {

    @Override
    protected Call<? extends CaResponse> request() {
        return RetrofitClient.getInstance().getApi().getEPSpecialLive("-1");
    }

    @Override
    protected boolean shows(CaModel model) {
        return true;
    }
}
