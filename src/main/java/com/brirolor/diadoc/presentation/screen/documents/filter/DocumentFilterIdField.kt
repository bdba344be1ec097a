/*
 * Holds an observable id and display text for a filter field plus an enabled flag; the id and text
 * getters return null while the flag is false, and the click and unset handlers are taken from the
 * given setting.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

open class DocumentFilterIdField(
    setting: DocumentFilterFieldSetting
) {

    val id get() = if (enabledField.get()) idField.get() else null

    val text get() = if (enabledField.get()) textField.get() else null

    val clickHandler = setting.clickHandler

    val unsetHandler = setting.unsetHandler

    val idField = ObservableField<String?>()

    val textField = ObservableField<String?>()

    val enabledField = ObservableBoolean(true)

    fun set(id: String?, text: String?) {
        idField.set(id)
        textField.set(text)
    }

    // Disables the field; id and text then read as null
    fun setEnabled() {
        enabledField.set(false)
    }

}
