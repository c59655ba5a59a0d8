package com.tornevo.core.viewmodel

import android.app.Application

/** The user's app settings. */
class SettingViewModel(application: Application) : CustomViewModel(application) {

    /** The app's language: "en" (the default) or "hi"; the home's language toggle switches it. */
    var language: String
        get() = sharedPreferences.getString("LANGUAGE", "en")!!
        set(value) {
            editor.putString("LANGUAGE", value).commit()
        }
}
