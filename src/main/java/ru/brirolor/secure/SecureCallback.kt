package ru.brirolor.secure

/**
 * Коллбэк для защищенного хранения данных
 */
interface SecureCallback
