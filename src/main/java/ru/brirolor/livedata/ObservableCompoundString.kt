/*
 * setValue computes the label from the value with transform, then stores both through set. For
 * example, a resource id becomes its string.
 */
package ru.brirolor.livedata

/**
 * Пара, подпись которой получается из значения через [transform], например строка из её
 * ресурса; [transformLabel], если задан, даёт значение по подписи.
 */
class ObservableCompoundString<V>(
    private val transform: (V) -> String,
    val transformLabel: ((String) -> V)? = null
) : ObservableCompoundField<String, V>() {

    fun setValue(value: V) = set(transform(value), value)
}
