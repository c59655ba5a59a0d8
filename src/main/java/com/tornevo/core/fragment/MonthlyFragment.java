/*
 * Fetches current-affairs entries, filters them, and lists the kept ones with
 * CurrentAffairAdapter; tapping an entry opens its link. Subclasses change only request() and
 * shows(). load() enqueues the request, keeps each entry that shows() accepts, and swaps a status
 * text for the list. The view fields are set in onViewCreated before the first load, and every
 * pull-to-refresh runs load() again.
 */
package com.tornevo.core.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.adapter.CurrentAffairAdapter;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;
import com.tornevo.core.retrofit.RetrofitClient;
import com.tornevo.core.utils.FragmentHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists monthly current affairs (type 2) as DailyFragment lists the daily ones; the other
 * current-affairs tabs list their own request's entries the same way.
 */
public class MonthlyFragment extends CustomFragment implements CurrentAffairAdapter.OnViewPdfClickListener {
    /**
     * noData doubles as the status line: it shows the please-wait text, no data, or an error
     * message, and is hidden only once a non-empty list is shown.
     */
    private TextView noData;
    private RecyclerView rcv;
    private SwipeRefreshLayout refresh;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_daily, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rcv = view.findViewById(R.id.daily_rcv);
        rcv.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        noData = view.findViewById(R.id.dailyNoData);
        refresh = view.findViewById(R.id.dailyRefresh);
        // Each pull-to-refresh reloads from the server through the same path as the first load.
        refresh.setOnRefreshListener(this::load);
        load();
    }

    /** The entries' request. */
    protected Call<? extends CaResponse> request() {
        return RetrofitClient.getInstance().getApi().getCurrentAffairs("-1");
    }

    /** Whether an entry of the answer is listed here. */
    protected boolean shows(CaModel model) {
        return "2".equals(model.getType());
    }

    private void load() {
        // Every load first hides the list behind the please-wait text, so a reload shows no stale
        // rows until its answer arrives. Only a non-empty result reverses this.
        noData.setText(R.string.please_wait_);
        noData.setVisibility(View.VISIBLE);
        rcv.setVisibility(View.GONE);
        ((Call<CaResponse>) request()).enqueue(new Callback<CaResponse>() {
            @Override
            public void onResponse(@NonNull Call<CaResponse> call, @NonNull Response<CaResponse> response) {
                // The refresh spinner is stopped on every outcome, including the first load, which
                // no pull started.
                refresh.setRefreshing(false);
                // A 401 answer ends the session through logout(), and nothing else is updated.
                if (response.code() == 401) {
                    logout();
                    return;
                }
                List<CaModel> list = new ArrayList<>();
                // Entries keep the server's order and are filtered one by one through shows(). An
                // unsuccessful response leaves the list empty.
                if (response.isSuccessful() && response.body().getData() != null) {
                    for (CaModel model : response.body().getData()) if (shows(model)) list.add(model);
                }
                if (list.isEmpty()) {
                    // An empty result keeps the list hidden and the status text visible. The text
                    // reads no data when the server answered successfully but nothing passed
                    // shows(), and no response otherwise, for example on a 500.
                    noData.setText(response.isSuccessful() ? R.string.no_data_available : R.string.no_response_from_server);
                    return;
                }
                // A new adapter is built on each successful load and replaces the previous one.
                // Its listener is set to this fragment so taps reach onViewClick.
                CurrentAffairAdapter adapter = new CurrentAffairAdapter(getLifecycleActivity(), list, "Monthly", getLifecycleActivity());
                adapter.setOnViewPdfClickListener(MonthlyFragment.this);
                rcv.setAdapter(adapter);
                noData.setVisibility(View.GONE);
                rcv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(@NonNull Call<CaResponse> call, @NonNull Throwable t) {
                refresh.setRefreshing(false);
                // On a network failure, only the status text changes; the list stays hidden, as
                // load() left it.
                noData.setText(R.string.server_not_responding);
            }
        });
    }

    /** As in DailyFragment: a PDF opens in the viewer, any other link in the web view. */
    @Override
    public void onViewClick(CaModel caModel) {
        // The suffix test is case-sensitive, so a link ending in ".PDF" goes to the web view
        // rather than the PDF viewer.
        if (caModel.getPdfLink().endsWith(".pdf")) {
            Intent intent = new Intent(getLifecycleActivity(), PdfViewerActivity.class);
            intent.putExtra("url", caModel.getPdfLink());
            intent.putExtra("title", caModel.getTitle());
            intent.putExtra("save_flag", "1");
            startActivity(intent);
        } else {
            FragmentHelper.addFragment(getLifecycleActivity(), R.id.coordinator, WebViewFragment.newInstance(caModel.getPdfLink()), "WebViewFragment");
        }
    }
}
