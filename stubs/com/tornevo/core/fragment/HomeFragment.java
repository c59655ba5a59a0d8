package com.tornevo.core.fragment;

/**
 * TEMPORARY stand-in for the home screen's src/main/java HomeFragment (issue 7, still out of this
 * branch's build), holding only the greeting hook that GeneralFragment and ProfileWithImageFragment
 * call. Delete this file when the real HomeFragment joins the build.
 */
public class HomeFragment extends CustomFragment {
    public static SettingsInterface settingsInterface;

    interface SettingsInterface {
        void onNameChanged();
    }
}
