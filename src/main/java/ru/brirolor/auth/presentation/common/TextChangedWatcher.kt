/*
 * Forwards the field's full text to a callback on every change, passing an empty string when the
 * sequence is null; the before and after callbacks do nothing.
 */
package ru.brirolor.auth.presentation.common

import android.text.Editable
import android.text.TextWatcher

internal class TextChangedWatcher(
    private val onTextChanged: (inputText: String) -> Unit
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) =
        Unit

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) =
       Unit

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val inputText = sequence?.toString() ?: ""
        onTextChanged.invoke(inputText)
    }
}
