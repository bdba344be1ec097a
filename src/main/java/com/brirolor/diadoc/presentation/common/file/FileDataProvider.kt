/*
 * Exposes the Application as a Context, which lives as long as the process rather than as long as
 * a screen.
 */
package com.brirolor.diadoc.presentation.common.file

import android.app.Application
import android.content.Context

/**
 * Gives screens the application context to read picked files through its content resolver.
 */
class FileDataProvider(application: Application) {

    val context: Context = application
}
