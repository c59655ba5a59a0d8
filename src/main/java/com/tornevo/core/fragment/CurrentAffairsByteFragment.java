package com.tornevo.core.fragment;

import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;
import com.tornevo.core.retrofit.RetrofitClient;

import retrofit2.Call;

/** Current-affairs bytes (get/current_affairs_byte), listed and opened as the monthly current affairs are. */
public class CurrentAffairsByteFragment extends MonthlyFragment {

    @Override
    protected Call<? extends CaResponse> request() {
        return RetrofitClient.getInstance().getApi().currentAffairBytes(-1, null);
    }

    @Override
    protected boolean shows(CaModel model) {
        return true;
    }
}
