/*
 * validate checks, in order, for a blank name, forbidden or control characters, and then length,
 * so a name with several problems reports only the first.
 */
package com.brirolor.diadoc.presentation.common.filename

import androidx.annotation.StringRes
import com.brirolor.diadoc2.R

/**
 * Checks the name the user gives an attached file (without its extension) before it is sent.
 */
class FilenameValidator {

    /**
     * The message for what is wrong with [name]: blank, a character file systems refuse, or too
     * long; null when the name can be used.
     */
    @StringRes
    fun validate(name: String): Int? = when {
        name.isBlank() -> R.string.filename_error_empty
        // ISO control characters, as a tab or newline, are refused along with the listed ones.
        name.any { it in FORBIDDEN_CHARACTERS || it.isISOControl() } -> R.string.filename_error_characters
        name.length > MAX_LENGTH -> R.string.filename_error_length
        else -> null
    }

    private companion object {
        const val FORBIDDEN_CHARACTERS = "\\/:*?\"<>|"
        /**
         * Counted in UTF-16 chars of the name without its extension: a 200-char name passes, and a
         * 201-char name fails.
         */
        const val MAX_LENGTH = 200
    }
}
