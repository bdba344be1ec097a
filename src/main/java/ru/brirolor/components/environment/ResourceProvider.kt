/*
 * Wraps an application's Resources so drawables and strings can be looked up by resource ID
 * without holding a Context, with a formatting overload that fills string placeholders from the
 * given arguments.
 */
package ru.brirolor.components.environment

import android.app.Application
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

class ResourceProvider (application: Application) {
    private val resources: Resources = application.resources

    /**
     * Passing null as the theme means theme attributes in the drawable are not resolved.
     */
    fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return ResourcesCompat.getDrawable(resources, resId, null)
    }

    fun getString(@StringRes resId: Int): String {
        return resources.getString(resId)
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return resources.getString(resId, *formatArgs)
    }
}
