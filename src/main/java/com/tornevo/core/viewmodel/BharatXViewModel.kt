package com.tornevo.core.viewmodel

import android.app.Application

/** BharatX EMI checkout (members come with the screens that call them). */
class BharatXViewModel(application: Application) : CustomViewModel(application)
