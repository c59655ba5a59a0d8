/*
 * Edits the logged-in user's name and phone number. The form is filled from loginManager. On
 * submit, the code checks for an active network, validates the fields, then posts the userid,
 * name, phone and stored photo through updateProfile. On success it saves the new name and number
 * locally, shows the server message, pops the back stack and opens GeneralFragment in the
 * container layout. A 401 response logs out; other errors and failures show a toast.
 */
package com.tornevo.core.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornevo.core.R;
import com.tornevo.core.databinding.FragmentProfileBinding;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.retrofit.RetrofitClient;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.FormValidator;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends CustomFragment {
    /**
     * Set in onCreateView; every view access in this class goes through it.
     */
    private FragmentProfileBinding binding;
    /**
     * Layout id that GeneralFragment replaces after a successful update. It is kept in the
     * arguments, so a fragment that the framework re-creates reads it back in onViewCreated.
     */
    private int container;

    /**
     * Stores the container both in the field and in the arguments, so the value survives
     * re-creation.
     */
    public ProfileFragment(int container) {
        this.container = container;
        Bundle arguments = new Bundle();
        arguments.putInt("container", container);
        setArguments(arguments);
    }

    /**
     * Needed when the framework re-creates the fragment; container comes from the arguments.
     */
    public ProfileFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the root.
        binding = FragmentProfileBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores container from the arguments. When there are no arguments, it keeps its current
        // value, which is 0 for the no-argument constructor.
        if (getArguments() != null) container = getArguments().getInt("container");

        binding.generalName.setText(loginManager.getName());
        binding.generalMobileNo.setText(loginManager.getNumber());
        binding.email.setText(loginManager.getEmailId());

        // The email is filled in but its layout is hidden, so only the name and phone are editable
        // here.
        binding.nameLayout.setVisibility(View.VISIBLE);
        binding.emailLayout.setVisibility(View.GONE);

        binding.submit.setOnClickListener(v-> {
            if (Boolean.TRUE.equals(isInternet())){
                if (validateInputs()){
                    // This dialog is dismissed on every response path and on failure.
                    ProgressDialog progressDialog = new ProgressDialog(getLifecycleActivity());
                    progressDialog.setTitle("Updating Profile");
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();

                    // Name and phone come from the form. The photo is resent from the stored
                    // login data.
                    HashMap<String,String> data = new HashMap<>();
                    data.put("userid",loginManager.getUserId());
                    data.put("name",binding.generalName.getText().toString());
                    data.put("phone",binding.generalMobileNo.getText().toString());
                    data.put("photo",loginManager.getPhoto());

                    RetrofitClient.getInstance().getApi().updateProfile(data).enqueue(new Callback<StatusResponseModel>() {
                        @Override
                        public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                            progressDialog.dismiss();

                            if (response.isSuccessful()){
                                // Only a non-null body updates the stored login data and moves on;
                                // a successful empty response leaves the screen as it is.
                                if (response.body()!=null){
                                    // The saved values come from the current form text, not from
                                    // the server response.
                                    loginManager.setName(binding.generalName.getText().toString());
                                    loginManager.setNumber(binding.generalMobileNo.getText().toString());
                                    Toast.makeText(getLifecycleActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();

                                    // Pops the top back-stack entry first, then replaces the
                                    // container with a fresh GeneralFragment recorded under the
                                    // name "GeneralFragment".
                                    getLifecycleActivity().getSupportFragmentManager().popBackStack();
                                    getLifecycleActivity().getSupportFragmentManager()
                                            .beginTransaction()
                                            .addToBackStack("GeneralFragment")
                                            .replace(container, new GeneralFragment())
                                            .commitAllowingStateLoss();

                                }
                            }else {
                                // A 401 status triggers logout(); any other non-success code shows
                                // the error body in a toast.
                                if (401==response.code()) {
                                    logout();
                                } else {
                                    Toast.makeText(getLifecycleActivity(), "error " + response.errorBody().toString(), Toast.LENGTH_SHORT).show();
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                            progressDialog.dismiss();
                            // Network or conversion failures end here, and the throwable's message
                            // is shown.
                            Toast.makeText(getLifecycleActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getLifecycleActivity());

                alertDialog.setMessage("No Internet Connection");
                alertDialog.setCancelable(true).setPositiveButton("Ok", (dialog, id) -> dialog.dismiss());

                AlertDialog alert = alertDialog.create();
                alert.show();
            }

        });

    }

    /**
     * Checks the name before the phone, and the first failure returns with a single toast.
     * Validation uses trimmed text, while the request sends the raw field text.
     */
    private boolean validateInputs() {
        if (!FormValidator.INSTANCE.isValidName(binding.generalName.getText().toString().trim())) {
            Toast.makeText(getLifecycleActivity(), "Your Name cannot be blank", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!FormValidator.INSTANCE.isValidPhone(binding.generalMobileNo.getText().toString().trim())) {
            Toast.makeText(getLifecycleActivity(), AppUtil.getString(R.string.please_enter_your_phone_number_validation), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Only checks that an active network exists, not that the server can be reached.
     */
    private Boolean isInternet (){
        ConnectivityManager connectivityManager = (ConnectivityManager) getLifecycleActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

}
