package ru.brirolor.chat.extensions

/**
 * The text after the last dot of the name or path, without the dot; empty when there is none.
 */
fun String.getFileExtension(): String = substringAfterLast('/').substringAfterLast('.', "")
