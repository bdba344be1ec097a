package com.brirolor.diadoc.features.document.creation.edit

/**
 * @param text Уже введено
 * @param error Ошибка на текущий момент, пустая строка — ошибки нет
 * @param maxLength максимальное число символов
 * @param maxLines число строк поля ввода
 */
data class Field(val text: String = "", val error: String = "", val maxLength: Int = 120, val maxLines: Int = Int.MAX_VALUE) {
    /**
     * Valid only with an empty error and text no longer than maxLength; exactly maxLength
     * characters still passes.
     */
    fun isValid(): Boolean = error.isEmpty() && text.length <= maxLength

    companion object {
        val emptyField = Field()
    }
}
