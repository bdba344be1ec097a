package ru.brirolor.messenger

/**
 * Сообщение, показываемое в Snackbar
 */
data class SnackbarMessage(val resource: MessageResource) : Message
