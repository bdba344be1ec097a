package ru.brirolor.core.extensions

/**
Убрать все дублированные, а также префикс и суффикс пробельные символы
 */
internal fun String.normalize(): String {
    val builder = StringBuilder()
    var lastChar: Char? = null
    for (char in this) {
        // Без предыдущего символа считаем, что перед строкой пробел
        val lastSpace = lastChar?.isWhitespace() != false
        if (!char.isWhitespace() || !lastSpace) {
            lastChar?.let {
                builder.append(it)
            }
            // Appending lags one character behind, so a trailing whitespace can still be dropped
            // after the loop.
            lastChar = char
        }
    }
    val lastSpace = lastChar?.isWhitespace() == true
    if (lastChar != null && !lastSpace)
        lastChar.let {
            builder.append(it)
        }
    // For example, "  a   b  " becomes "a b".
    return builder.toString()
}
