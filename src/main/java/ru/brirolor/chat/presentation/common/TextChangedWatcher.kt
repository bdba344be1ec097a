/*
 * Adapts TextWatcher to a single callback that receives the full current text as a String, with
 * null mapped by orEmpty; the other two callbacks do nothing.
 */
package ru.brirolor.chat.presentation.common

import android.text.Editable
import android.text.TextWatcher

class TextChangedWatcher(
    private val onTextChanged: (String) -> Unit
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val query = s?.toString().orEmpty()
        onTextChanged(query)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}
