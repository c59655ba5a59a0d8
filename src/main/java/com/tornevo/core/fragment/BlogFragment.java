/*
 * Shows a refreshable list of blog entries fetched from the server and opens a tapped entry's PDF
 * link in a web view. onAttach stores the Context that onViewCreated and loadLayout read resources
 * from. onViewCreated sets up the RecyclerView and header, calls loadLayout once, and has every
 * swipe-to-refresh call it again. loadLayout checks for an active network, then enqueues an
 * asynchronous blogs request. The request's callback fills blogList and chooses which view is
 * visible: the list, the no-data message or the no-internet message. A 401 reply shows a
 * session-timeout toast and calls logout.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.R;
import com.tornevo.core.adapter.BlogAdapter;
import com.tornevo.core.databinding.FragmentBlogBinding;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;
import com.tornevo.core.retrofit.RetrofitClient;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.FragmentHelper;
import com.tornevo.core.utils.LoginManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class BlogFragment extends CustomFragment implements BlogAdapter.OnViewPdfClickListener {
    private static final String TAG = "BlogFragment";
    /**
     * Set in onCreateView; every later method reaches the views through it.
     */
    private FragmentBlogBinding binding;
    private BlogAdapter mAdapter;
    /**
     * Replaced with an empty list at the start of each network load and filled in onResponse.
     */
    private List<CaModel> blogList;
    /**
     * Held only between onAttach and onDetach; onViewCreated and loadLayout depend on it being
     * non-null.
     */
    private Context context;
    private Resources resources;
    private Activity activity;
    /**
     * Shown as the header only when non-empty; with the no-argument constructor it stays null and
     * the layout's own header text remains.
     */
    private String title;

    public BlogFragment() {}

    public BlogFragment(String title) {
        this.title = title;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so the fragment stops holding the Context once it is
        // detached.
        this.context = null;
        super.onDetach();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBlogBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getLifecycleActivity();
        // The Context stored in onAttach is available here because attachment always comes before
        // the view is created.
        resources = context.getResources();
        binding.dailyRcv.setHasFixedSize(true);
        binding.dailyRcv.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));

        if(!AppUtil.isNullOrEmpty(title)){
            binding.header.setText(title);
        }
        
        // First load; the refresh listener below repeats the same call.
        loadLayout();

        binding.dailyRefresh.setOnRefreshListener(this::loadLayout);
    }

    /**
     * Puts the screen into a loading state and starts the request, or shows the no-internet
     * message when isInternet is false. Each branch of the callback, and the offline branch, turns
     * the spinner off again.
     */
    private void loadLayout() {
        new LoginManager(context);
        if (isInternet()) {
            binding.dailyRefresh.setRefreshing(true);
            // While waiting, dailyNoData serves as the please-wait label; the callback later hides
            // it or replaces its text.
            binding.dailyNoData.setText(resources.getString(R.string.please_wait_));
            binding.dailyRcv.setVisibility(View.GONE);
            binding.dailyNoInternet.setVisibility(View.GONE);
            binding.dailyNoData.setVisibility(View.VISIBLE);
            // Each request gets a fresh list, so items from an earlier load are not appended to
            // again, and an adapter built on it, so the list shows what this request loads.
            blogList = new ArrayList<>();
            mAdapter = new BlogAdapter(context, blogList, "Daily",getLifecycleActivity());
            mAdapter.setOnViewPdfClickListener(this);

            Call<CaResponse> call = RetrofitClient.getInstance().getApi().blogs("-1");
            // enqueue runs the call in the background, and Retrofit on Android delivers onResponse
            // or onFailure back on the main thread, so the views can be touched there.
            call.enqueue(new Callback<CaResponse>() {
                @Override
                public void onResponse(@NonNull Call<CaResponse> call, @NonNull Response<CaResponse> response) {
                    if(response.isSuccessful()){
                        // A successful reply with null data shows "no data available"; an empty
                        // but non-null list still takes this branch and shows an empty list.
                        if (response.body().getData()!=null){
                            Timber.e("Hi : "+response.body().getData());
                            for (CaModel blog : response.body().getData()) {
                                blogList.add(blog);
                            }
                            // The adapter is attached only once the list has been filled from this
                            // reply.
                            binding.dailyRcv.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            binding.dailyNoData.setVisibility(View.GONE);
                            binding.dailyNoInternet.setVisibility(View.GONE);
                            binding.dailyRcv.setVisibility(View.VISIBLE);

                        } else {
                            binding.dailyNoData.setText(resources.getString(R.string.no_data_available));
                            binding.dailyNoData.setVisibility(View.VISIBLE);
                            binding.dailyNoInternet.setVisibility(View.GONE);
                            binding.dailyRcv.setVisibility(View.GONE);
                        }
                    } else if (401 == response.code()) {
                        // HTTP 401 means the session is no longer accepted: a toast is shown
                        // through the activity captured in onViewCreated, then logout is called.
                        Toast.makeText(activity, activity.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                        logout();
                    } else {
                        // Any other non-success code, for example 500, ends here with the
                        // no-response message.
                        binding.dailyNoData.setText(resources.getString(R.string.no_response_from_server));
                        binding.dailyNoData.setVisibility(View.VISIBLE);
                        binding.dailyNoInternet.setVisibility(View.GONE);
                        binding.dailyRcv.setVisibility(View.GONE);
                    }
                    // Placed after all three branches, so the spinner stops whatever the status
                    // code.
                    binding.dailyRefresh.setRefreshing(false);
                }

                @Override
                public void onFailure(@NonNull Call<CaResponse> call, Throwable t) {
                    // Called when no HTTP reply arrived at all, for example on a timeout or a
                    // failed connection.
                    binding.dailyRefresh.setRefreshing(false);
                    binding.dailyNoData.setText(resources.getString(R.string.server_not_responding));
                    binding.dailyNoData.setVisibility(View.VISIBLE);
                    binding.dailyNoInternet.setVisibility(View.GONE);
                    binding.dailyRcv.setVisibility(View.GONE);
                }
            });
        } else {
            // No active network: the request is not sent and only the no-internet message is
            // visible.
            binding.dailyRefresh.setRefreshing(false);
            binding.dailyNoInternet.setText(resources.getString(R.string.no_internet_));
            binding.dailyNoData.setVisibility(View.GONE);
            binding.dailyNoInternet.setVisibility(View.VISIBLE);
            binding.dailyRcv.setVisibility(View.GONE);
        }
    }

    /**
     * True whenever the system reports an active network, without checking that the network is
     * connected or reaches the server.
     */
    private Boolean isInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null;
    }

    @Override
    public void onViewClick(CaModel caModel) {
        Timber.e("onViewClick");
        // Opens the tapped item's PDF link in a WebViewFragment added over fragment_container
        // under the tag "WebViewFragment".
        FragmentHelper.addFragment(getContext(), R.id.fragment_container, WebViewFragment.newInstance(caModel.getPdfLink()), "WebViewFragment");
    }
}
