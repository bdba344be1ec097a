/*
 * Checks a phone string's length and prefix: twelve characters starting with "+7", or eleven
 * starting with 7 or 8, such as "89991234567".
 */
package ru.brirolor.auth.presentation.common

internal class DataValidator {

    private val mobilePhoneReplacePattern = "[^\\d]".toRegex()

    fun String.isValidMobilePhone(): Boolean {
        return when {
            length == 12 -> startsWith("+7")
            length == 11 -> startsWith("7") || startsWith("8")
            else -> false
        }
    }

}
