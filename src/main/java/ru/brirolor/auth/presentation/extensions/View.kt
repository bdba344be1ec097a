/*
 * Small View helpers that toggle the enabled state with a dimmed alpha, opt a field in or out of
 * autofill, and switch between visible and gone.
 */
package ru.brirolor.auth.presentation.extensions

import android.os.Build
import android.view.View

fun View.setAccessible(accessible: Boolean) {
    isEnabled = accessible
    alpha = if (accessible) {
        1.0f
    } else {
        0.6f
    }
}

fun View.setAutofillImportant(hint: String, important: Boolean) {
    // The autofill APIs exist only from API 26, so on older devices this call does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (important) {
            setAutofillHints(hint)
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
        } else {
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }
    }
}

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
