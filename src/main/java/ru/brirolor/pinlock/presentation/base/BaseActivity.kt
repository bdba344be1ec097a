/*
 * Base Moxy activity that maps the shared navigation commands to finishing this activity, or this
 * activity and those below it sharing its affinity.
 */
package ru.brirolor.pinlock.presentation.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import moxy.MvpAppCompatActivity

abstract class BaseActivity : MvpAppCompatActivity(),
    BaseView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets vector drawables be loaded from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    final override fun navigateBack() = finish()

    final override fun navigateHome() = finishAffinity()
}
