/*
 * Settings screen that loads the signed-in user's details from the API into the form and lets the
 * user save a new name. loadLayout fetches the details, fills the views, and stores the record id
 * that the save handler later sends with the new name. Both network calls run only when isInternet
 * reports an active network. A 401 response on either call shows a session-timeout toast and logs
 * out. The screen can open the profile and security screens in the settings container, and a
 * developer-access link appears only when a preference flag is set.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornevo.core.R;
import com.tornevo.core.activity.DeveloperAccessActivity;
import com.tornevo.core.databinding.FragmentGeneralBinding;
import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.model.UpdateNameResponse;
import com.tornevo.core.retrofit.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeneralFragment extends CustomFragment {
    private FragmentGeneralBinding binding;

    /**
     * Cached in onViewCreated before loadLayout runs, because the 401 toasts inside the callbacks
     * read it.
     */
    private Activity activity;
    /**
     * Id from the first record returned by getUserDetails. It stays null until a load succeeds,
     * and the save call sends it as it stands.
     */
    private String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, and the root is returned as the fragment's view.
        binding = FragmentGeneralBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before loadLayout, whose 401 branch reads activity.
        this.activity = getLifecycleActivity();

        this.loadLayout();

        boolean showPassword;
        // getArguments() returns null when no bundle was supplied. The resulting exception is
        // caught and the flag falls back to false.
        try {
            showPassword = getArguments().getBoolean("showPassword", false);
        } catch (Exception e) {
            e.printStackTrace();
            showPassword = false;
        }
        // Opens the security screen straight away on top of this one when the caller asks for it.
        if (showPassword) addPasswordFragment();


        // Replaces the settings container with ProfileFragment and keeps this screen on the back
        // stack. commitAllowingStateLoss avoids an exception if state has already been saved.
        this.binding.updateProfile.setOnClickListener(v ->
                getLifecycleActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .addToBackStack("UpdateProfile")
                        .replace(R.id.setting_fragment_container, new ProfileFragment(R.id.setting_fragment_container))
                        .commitAllowingStateLoss());

        this.binding.generalRefresh.setOnRefreshListener(() -> loadLayout());


        this.binding.updatePassword.setOnClickListener(v -> {
            addPasswordFragment();
        });

        // Each link label is underlined across its whole length, from index 0 to length().
        SpannableString password = new SpannableString("Update Password");
        password.setSpan(new UnderlineSpan(), 0, password.length(), 0);
        this.binding.updatePassword.setText(password);

        SpannableString developerAccess = new SpannableString(this.activity.getResources().getString(R.string.developer_access));
        developerAccess.setSpan(new UnderlineSpan(), 0, developerAccess.length(), 0);
        this.binding.developerAccess.setText(developerAccess);

        SpannableString profile = new SpannableString("Update Profile");
        profile.setSpan(new UnderlineSpan(), 0, profile.length(), 0);
        this.binding.updateProfile.setText(profile);

        // The developer-access link is hidden unless ACTIVATE_SCREENSHOT is true; the flag
        // defaults to false.
        final boolean activateScreenshot = this.sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false);
        this.binding.developerAccess.setVisibility(activateScreenshot ? View.VISIBLE : View.GONE);
        this.binding.developerAccess.setOnClickListener(v -> this.startActivity(new Intent(this.activity, DeveloperAccessActivity.class)));

        // The email and password rows stay hidden whatever the load returns.
        this.binding.emailLayout.setVisibility(View.GONE);
        this.binding.passwordLayout.setVisibility(View.GONE);

        // Offline, loadLayout has already shown the no-internet view, so the spinner stays off.
        this.binding.generalRefresh.setRefreshing(isInternet());

        this.binding.generalSave.setOnClickListener(view1 -> {
            if (isInternet()) {
                binding.generalName.setCursorVisible(false);
                // Only an empty string is rejected; a name of just spaces passes this check.
                if (binding.generalName.getText().toString().isEmpty()) {
                    Toast.makeText(getLifecycleActivity(), "Your Name cannot be blank", Toast.LENGTH_SHORT).show();
                } else {
                    ProgressDialog progressDialog = new ProgressDialog(getLifecycleActivity());
                    progressDialog.setTitle("Updating Name");
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();

                    // Sends the userId stored by loadLayout along with the field's current text.
                    Call<UpdateNameResponse> call = RetrofitClient.getInstance().getApi().updateName(userId,
                            binding.generalName.getText().toString());
                    call.enqueue(new Callback<UpdateNameResponse>() {
                        @Override
                        public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
                            if (response.isSuccessful()) {
                                // The local name is updated only when the response carries data.
                                // The field is read again at that point, so the stored name is
                                // whatever the field holds when the reply arrives.
                                if (response.body().getData() != null) {
                                    loginManager.setName(binding.generalName.getText().toString());
                                    Toast.makeText(getLifecycleActivity(),
                                            response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                // A 401 is treated as an expired session: a toast is shown and the
                                // user is logged out.
                                if (401 == response.code()) {
                                    Toast.makeText(activity,
                                            activity.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                                    logout();
                                } else {
                                    Toast.makeText(getLifecycleActivity(),
                                            "error " + response.errorBody().toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Dismissed after every outcome of onResponse. onFailure dismisses the
                            // dialog on its own.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(getLifecycleActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } else {
                // When offline, only a dismissible dialog is shown and no request is sent.
                AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
                builder.setMessage("No Internet Connection");
                builder.setCancelable(true)
                        .setPositiveButton("Ok", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create()
                        .show();
            }
        });
    }

    /**
     * Replaces the settings container with SecurityFragment and keeps this screen on the back
     * stack under "Security".
     */
    private void addPasswordFragment() {
        getLifecycleActivity().getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack("Security")
                .replace(R.id.setting_fragment_container, new SecurityFragment())
                .commitAllowingStateLoss();
    }

    private void loadLayout() {
        if (isInternet()) {
            // The stored user id must parse as an int, or NumberFormatException is thrown before
            // any request is made.
            Call<GeneralResponse> call = RetrofitClient.getInstance().getApi().getUserDetails(Integer.parseInt(loginManager.getUserId()));
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null) {
                            List<GeneralModel> generalModels = response.body().getData();
                            // Only the first record is used, so an empty data list throws
                            // IndexOutOfBoundsException.
                            binding.generalName.setText(generalModels.get(0).getName());
                            binding.generalMobileNo.setText(generalModels.get(0).getPhone());
                            binding.generalEmailId.setText(generalModels.get(0).getEmail());
                            binding.generalUserName.setText(generalModels.get(0).getUsername());
                            // The password itself is never put in a view.
                            binding.generalPassword.setText("");

                            // The Update Password link is shown only when the account's password
                            // field is non-empty; an empty string hides it.
                            if (generalModels.get(0).getPassword().isEmpty()) {
                                binding.updatePassword.setVisibility(View.GONE);
                            } else {
                                binding.updatePassword.setVisibility(View.VISIBLE);
                            }

                            // Kept for the save handler's updateName call.
                            userId = generalModels.get(0).getId();
                            binding.generalLayout.setVisibility(View.VISIBLE);
                            binding.generalNoInternet.setVisibility(View.GONE);
                            binding.generalSave.setVisibility(View.VISIBLE);

                            // Tells the home screen the name may have changed, but only if a
                            // listener is registered in its static field.
                            if (HomeFragment.settingsInterface != null) {
                                HomeFragment.settingsInterface.onNameChanged();
                            }
                        }
                    } else {
                        if (401 == response.code()) {
                            Toast.makeText(activity,
                                    activity.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                            logout();
                        } else {
                            // Any non-401 error shows the no-internet view. Unlike onFailure, this
                            // branch leaves the save button's visibility unchanged.
                            binding.generalLayout.setVisibility(View.GONE);
                            binding.generalNoInternet.setVisibility(View.VISIBLE);
                        }
                    }
                    // Stops the refresh spinner for every response outcome.
                    binding.generalRefresh.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    binding.generalRefresh.setRefreshing(false);
                    binding.generalLayout.setVisibility(View.GONE);
                    binding.generalNoInternet.setVisibility(View.VISIBLE);
                    binding.generalSave.setVisibility(View.GONE);
                }
            });
        } else {
            // The offline path sets the same views as a failed request.
            binding.generalRefresh.setRefreshing(false);
            binding.generalLayout.setVisibility(View.GONE);
            binding.generalNoInternet.setVisibility(View.VISIBLE);
            binding.generalSave.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true whenever any active network exists, without checking that it is connected.
     * requireActivity throws if the fragment is detached.
     */
    private Boolean isInternet() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
}
