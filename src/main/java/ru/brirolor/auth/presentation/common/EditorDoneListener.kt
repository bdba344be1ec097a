/*
 * Runs a callback with the field's current text when the keyboard's Done action fires; other
 * actions are ignored.
 */
package ru.brirolor.auth.presentation.common

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

internal class EditorDoneListener(
    var editorDoneFunc: (inputText: String) -> Unit
) : TextView.OnEditorActionListener {

    /**
     * For callers that don't need the entered text.
     */
    constructor(onEditorDone: () -> Unit) : this({ _: String -> onEditorDone() })

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            val inputText = view?.text?.toString() ?: ""
            editorDoneFunc.invoke(inputText)

            // Returns false, so the action is not reported as consumed.
            false
        } else {
            false
        }
    }

}
