/*
 * On a button tap, reads the three password fields, checks them locally, and sends the change
 * request with the user id only when the checks pass. The reply then leads to one of three
 * outcomes: the server's message and a return to the previous screen, logout on 401, or an error
 * toast. Network failures show the exception message.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornevo.core.databinding.FragmentSecurityBinding;
import com.tornevo.core.model.UpdateNameResponse;
import com.tornevo.core.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the password (post/changesecurity): the current one, the new one and the new one again.
 * On success it goes back to the screen that opened it.
 */
public class SecurityFragment extends CustomFragment {
    /**
     * Set in onCreateView and read by the click handler, so it holds the fields of the current
     * view.
     */
    private FragmentSecurityBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSecurityBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.securityChangeBtn.setOnClickListener(v -> {
            String current = binding.securityCurrentPassword.getText().toString();
            String newPassword = binding.securityNewPassword.getText().toString();
            String confirm = binding.securityConfirmPassword.getText().toString();
            // Only current and new are checked for blank; a blank confirm with a non-blank new
            // password fails the match test below.
            if (current.isEmpty() || newPassword.isEmpty()) {
                Toast.makeText(getLifecycleActivity(), "Password cannot be blank", Toast.LENGTH_SHORT).show();
            } else if (!newPassword.equals(confirm)) {
                // equals is exact and case-sensitive, so "abc" and "abc " count as different.
                Toast.makeText(getLifecycleActivity(), "Passwords do not match", Toast.LENGTH_SHORT).show();
            } else {
                // The arguments go in the order user id, new, current, confirm; they are passed by
                // position, so swapping two would send the wrong field.
                RetrofitClient.getInstance().getApi().changesecurity(loginManager.getUserId(), newPassword, current, confirm)
                        .enqueue(new Callback<UpdateNameResponse>() {
                            @Override
                            public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
                                // Success needs a 2xx code and a body; a 2xx with no body falls to
                                // the last branch, e.g. 204 shows "error 204".
                                if (response.isSuccessful() && response.body() != null) {
                                    Toast.makeText(getLifecycleActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    // Returns to the screen that opened this one.
                                    getParentFragmentManager().popBackStack();
                                } else if (401 == response.code()) {
                                    // A 401 ends the session through logout() instead of showing
                                    // an error.
                                    logout();
                                } else {
                                    Toast.makeText(getLifecycleActivity(), "error " + response.code(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
                                // Reached when no HTTP response arrives or the body cannot be
                                // converted.
                                Toast.makeText(getLifecycleActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }
}
