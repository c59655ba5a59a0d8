/*
 * Shows the daily entries of the current-affairs feed in a vertical list with pull-to-refresh.
 * loadLayout checks for an active network, requests the feed with the argument "-1", keeps only
 * entries whose type parses to 1, and hands them to a CurrentAffairAdapter. Each outcome shows one
 * of three views and hides the other two: the list, the noData message or the noInternet message.
 * Row clicks come back through onViewClick, which opens PDF links in PdfViewerActivity and other
 * links in a WebViewFragment.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.FragmentHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyFragment extends CustomFragment implements CurrentAffairAdapter.OnViewPdfClickListener {
    /**
     * The cached host activity, set in onViewCreated and used for the network check, toasts and
     * the adapter.
     */
    private Activity activity;
    /**
     * Holds this fragment because inside the anonymous Retrofit callback, this means the callback.
     * The field lets the callback register the fragment as the adapter's PDF click listener.
     */
    private DailyFragment dailyFragment;
    private CurrentAffairAdapter mAdapter;
    private TextView noData, noInternet;
    private RecyclerView rcv;
    private List<CaModel> dailyList;
    private Resources resources;
    private SwipeRefreshLayout refresh;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_daily, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = this.getLifecycleActivity();
        this.dailyFragment = this;
        this.resources = this.activity.getResources();
        rcv = view.findViewById(R.id.daily_rcv);
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // re-measuring itself.
        rcv.setHasFixedSize(true);

        noInternet = view.findViewById(R.id.dailyNoInternet);
        noData = view.findViewById(R.id.dailyNoData);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getLifecycleActivity());
        rcv.setLayoutManager(layoutManager);
        refresh = view.findViewById(R.id.dailyRefresh);
        this.loadLayout();

        // Each pull repeats the whole load, including the network check.
        refresh.setOnRefreshListener(() -> loadLayout());
    }

    private void loadLayout() {
        if (isInternet()) {
            // Until the response arrives, the noData view doubles as a please-wait message, while
            // the list and no-internet views stay hidden.
            refresh.setRefreshing(true);
            noData.setText(resources.getString(R.string.please_wait_));
            rcv.setVisibility(View.GONE);
            noInternet.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            // A fresh list is made per load, so a refresh replaces the earlier entries instead of
            // appending to them.
            this.dailyList = new ArrayList<>();
            RetrofitClient.getInstance().getApi().getCurrentAffairs("-1").enqueue(new Callback<CaResponse>() {
                @Override
                public void onResponse(@NonNull Call<CaResponse> call, @NonNull Response<CaResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null) {
                            for (CaModel entry : response.body().getData()) {
                                // Only type 1 counts as daily: entries of types 1, 2, 1 keep the
                                // first and the third. A type that is not a number makes parseInt
                                // throw NumberFormatException inside the callback.
                                if (Integer.parseInt(entry.getType()) == 1) {
                                    dailyList.add(entry);
                                }
                            }

                            // An empty result after filtering, such as a feed holding only type 2
                            // entries, ends in the no-data message.
                            if (!AppUtil.isNullOrEmpty(dailyList)) {
                                // A new adapter is built on every successful load.
                                mAdapter = new CurrentAffairAdapter(activity, dailyList, "Daily",getLifecycleActivity());
                                rcv.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                                noData.setVisibility(View.GONE);
                                noInternet.setVisibility(View.GONE);
                                rcv.setVisibility(View.VISIBLE);
                                mAdapter.setOnViewPdfClickListener(dailyFragment);
                            } else {
                                noData();
                            }
                        } else {
                            noData();
                        }
                    } else {
                        // An HTTP 401 shows the session-timeout toast and logs out through the
                        // host activity; the views keep their please-wait state.
                        if (401 == response.code()) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                            logout();

                        } else {
                            noData.setText(resources.getString(R.string.no_response_from_server));
                            noData.setVisibility(View.VISIBLE);
                            noInternet.setVisibility(View.GONE);
                            rcv.setVisibility(View.GONE);
                        }
                    }
                    // Reached on every branch of onResponse, so the refresh spinner stops whatever
                    // the status code.
                    refresh.setRefreshing(false);
                }

                @Override
                public void onFailure(@NonNull Call<CaResponse> call, @NonNull Throwable t) {
                    // onFailure covers calls that produced no usable HTTP response, such as
                    // network errors or a body that could not be converted.
                    refresh.setRefreshing(false);
                    noData.setText(resources.getString(R.string.server_not_responding));
                    noData.setVisibility(View.VISIBLE);
                    noInternet.setVisibility(View.GONE);
                    rcv.setVisibility(View.GONE);
                }
            });
        } else {
            refresh.setRefreshing(false);
            noInternet.setText(resources.getString(R.string.no_internet_));
            noData.setVisibility(View.GONE);
            noInternet.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.GONE);
        }
    }

    private void noData() {
        noData.setText(resources.getString(R.string.no_data_available));
        noData.setVisibility(View.VISIBLE);
        noInternet.setVisibility(View.GONE);
        rcv.setVisibility(View.GONE);
    }

    /**
     * True when the system reports any active network; it does not test whether that network can
     * reach the server.
     */
    private Boolean isInternet() {
        ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr.getActiveNetworkInfo() == null) { //No Internet
            return false;
        } else {  //Internet Working
            return true;
        }
    }

    @Override
    public void onViewClick(CaModel caModel) {
        // The suffix check is case-sensitive. A link ending in .pdf opens the PDF viewer with
        // save_flag "1". A link ending in .PDF, or any other link, is added as a WebViewFragment
        // on the coordinator container.
        if (caModel.getPdfLink().endsWith(".pdf")) {
            Intent intent = new Intent(activity, PdfViewerActivity.class);
            intent.putExtra("url", caModel.getPdfLink());
            intent.putExtra("title", caModel.getTitle());
            intent.putExtra("save_flag", "1");
            startActivity(intent);

        } else {
            FragmentHelper.addFragment(activity, R.id.coordinator, WebViewFragment.newInstance(caModel.getPdfLink()), "WebViewFragment");
        }
    }
}
