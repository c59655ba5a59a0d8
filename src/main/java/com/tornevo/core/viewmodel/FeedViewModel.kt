package com.tornevo.core.viewmodel

import android.app.Application

/** The feed's requests (members come with the screens that call them). */
class FeedViewModel(application: Application) : CustomViewModel(application)
