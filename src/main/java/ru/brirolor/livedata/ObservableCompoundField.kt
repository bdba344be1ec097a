/*
 * Holds a label and a value as two ObservableField bindings. set updates the label first, so label
 * observers fire before value observers.
 */
package ru.brirolor.livedata

import androidx.databinding.ObservableField

/**
 * Пара "подпись - значение", например имя и идентификатор
 */
open class ObservableCompoundField<L, V> {

    @JvmField
    val label = ObservableField<L>()

    @JvmField
    val value = ObservableField<V>()

    fun set(label: L?, value: V?) {
        this.label.set(label)
        this.value.set(value)
    }
}
