/*
 * setProfile passes the profile records; noData signals that none came back.
 */
package com.tornevo.core.listener;

import com.tornevo.core.model.GeneralModel;

import java.util.List;

/** Receives the user's profile. */
public interface UserProfileListener {
    void setProfile(List<GeneralModel> profileData);
    void noData();
}
