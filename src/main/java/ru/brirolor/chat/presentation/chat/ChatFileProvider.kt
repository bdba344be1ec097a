/*
 * Holds the Application instance and has no behaviour of its own.
 */
package ru.brirolor.chat.presentation.chat

import android.app.Application

class ChatFileProvider (
    val context: Application,
)
