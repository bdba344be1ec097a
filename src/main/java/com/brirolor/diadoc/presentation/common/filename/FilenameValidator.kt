package com.brirolor.diadoc.presentation.common.filename

/**
 * Checks a file name the user typed for an attachment: it must not be blank, must not hold
 * characters file systems forbid in names and must fit [MAX_LENGTH] characters.
 */
class FilenameValidator {

    enum class Result { VALID, EMPTY, FORBIDDEN_SYMBOLS, TOO_LONG }

    fun validate(fileName: String): Result = when {
        fileName.isBlank() -> Result.EMPTY
        fileName.any { it in FORBIDDEN_SYMBOLS || it.code < 0x20 } -> Result.FORBIDDEN_SYMBOLS
        fileName.length > MAX_LENGTH -> Result.TOO_LONG
        else -> Result.VALID
    }

    companion object {
        const val MAX_LENGTH = 120
        const val FORBIDDEN_SYMBOLS = "\\/:*?\"<>|"
    }
}
