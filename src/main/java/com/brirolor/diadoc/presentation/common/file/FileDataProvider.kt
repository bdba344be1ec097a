package com.brirolor.diadoc.presentation.common.file

import android.app.Application
import android.content.Context

/**
 * Gives screens the application context through which they read the files the user picks.
 */
class FileDataProvider(application: Application) {
    val context: Context = application
}
