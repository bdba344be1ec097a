/*
 * Extension functions that show a Material alert dialog with a title, a message and a single
 * dismiss button, built either from raw string ids or from an AuthError. The file also posts a
 * hide-dialog event to a document creation store.
 */
package ru.brirolor.auth.presentation.extensions

import android.content.Context
import androidx.annotation.StringRes
import androidx.annotation.UiThread
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract
import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore
import com.brirolor.diadoc2.R
import ru.brirolor.auth.presentation.login.AuthError

@UiThread
fun Context.showAuthErrorAlertDialog(authError: AuthError) {
    showErrorAlertDialog(titleId = authError.titleId, messageId = authError.messageId)
}

@UiThread
fun Context.showErrorAlertDialog(@StringRes titleId: Int, @StringRes messageId: Int) {
    MaterialAlertDialogBuilder(this).apply {
        setTitle(titleId)
        setMessage(messageId)
        // The negative button has a null listener, so tapping it only dismisses the dialog, and
        // there is no positive button.
        setNegativeButton(R.string.ru_brirolor_auth_login_error_dialog_negative, null)
    }.show()
}

@UiThread
fun DocumentCreationStore.onHideDialog() = setEvent(DocumentCreationContract.Event.HideDialog)
