package ru.brirolor.livedata

import androidx.databinding.ObservableField

/**
 * Наблюдаемая строка для data binding
 */
open class ObservableString(value: String = "") : ObservableField<String>(value)
