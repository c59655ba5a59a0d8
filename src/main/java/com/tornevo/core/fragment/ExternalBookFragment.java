/*
 * Lists study materials of type "4" with pull-to-refresh. loadLayout checks the network first:
 * when online, it shows a wait message and asks the view model, which answers through the
 * StudyMaterialListener callbacks setData or noData; when offline, it shows the no-internet text
 * and makes no request. Each setData call replaces the list's adapter, and an empty result shows
 * the no-content layout.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;
import com.tornevo.core.adapter.BooksAdapter;
import com.tornevo.core.listener.StudyMaterialListener;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.List;

import timber.log.Timber;

public class ExternalBookFragment extends CustomFragment implements StudyMaterialListener {

    private TextView noInternet;
    private TextView noData;
    private RecyclerView rcv;
    private BooksAdapter mAdapter;
    private StudyMaterialViewModel viewModel;
    private List<StudyModel> eBookList;
    private SwipeRefreshLayout eBookRefresh;
    private LinearLayout noContentLayout;

    public ExternalBookFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ebook, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rcv = view.findViewById(R.id.eBook_rcv);
        rcv.setHasFixedSize(true);
        noInternet = view.findViewById(R.id.ebookNoInternet);
        noData = view.findViewById(R.id.ebookNoData);
        rcv.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        eBookRefresh = view.findViewById(R.id.ebookRefresh);
        noContentLayout = view.findViewById(R.id.no_item_layout);
        // Hidden until a result comes back empty.
        noContentLayout.setVisibility(View.GONE);
        viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        loadLayout();

        // A pull repeats the full load, including the network check.
        eBookRefresh.setOnRefreshListener(this::loadLayout);
    }

    private void loadLayout() {
        // Hides the empty-state layout left by an earlier empty result before the new load starts.
        noContentLayout.setVisibility(View.GONE);
        if (AppUtil.isNetworkAvailable(getLifecycleActivity())) {
            eBookRefresh.setRefreshing(true);
            noData.setText(AppUtil.getString(R.string.please_wait_));
            rcv.setVisibility(View.GONE);
            noInternet.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            // The type is passed as a String, so the number is converted first.
            viewModel.getStudyMaterialsByType(String.valueOf(4), this);
        } else {
            // No request is made when offline, so the spinner is stopped here; nothing else would
            // stop it.
            eBookRefresh.setRefreshing(false);
            noInternet.setText(AppUtil.getString(R.string.no_internet_));
            noData.setVisibility(View.GONE);
            noInternet.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(List<StudyModel> list) {
        eBookRefresh.setRefreshing(false);

        this.eBookList = list;

        Timber.e(list.toString());

        // A new adapter is built for each result, so the list shows only the latest data, not an
        // accumulation of earlier results.
        mAdapter = new BooksAdapter(getLifecycleActivity(),eBookList);

        rcv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        noData.setVisibility(View.GONE);
        noInternet.setVisibility(View.GONE);
        rcv.setVisibility(View.VISIBLE);

        // The list stays visible even when empty; the no-content layout is shown on top of it.
        if(eBookList.isEmpty())
            noContentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void noData() {
        // Unlike setData, this leaves noContentLayout as it is and shows only the text message.
        eBookRefresh.setRefreshing(false);
        noData.setText(AppUtil.getString(R.string.no_data_available));
        noData.setVisibility(View.VISIBLE);
        noInternet.setVisibility(View.GONE);
        rcv.setVisibility(View.GONE);
    }
}
