package com.tornevo.core.viewmodel

import android.app.Application

/** Payment steps of the purchase screens (members come with the screens that call them). */
class PaymentViewModel(application: Application) : CustomViewModel(application)
