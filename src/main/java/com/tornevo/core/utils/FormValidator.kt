package com.tornevo.core.utils

/**
 * Checks of the profile form's fields.
 */
object FormValidator {

    fun isValidName(name: String): Boolean = name.isNotBlank()

    /** A mobile number of ten digits. */
    fun isValidPhone(phone: String): Boolean = phone.matches(Regex("\\d{10}"))
}
