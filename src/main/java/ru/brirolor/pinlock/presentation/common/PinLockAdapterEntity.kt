package ru.brirolor.pinlock.presentation.common

/**
 * Sealed, so the when in getItemViewType must cover every subtype; adding one breaks compilation
 * there.
 */
internal sealed class PinLockAdapterEntity {
    /**
     * [PinLockAdapterEntity] описывающий число от 0 до 9
     */
    class Number(val number: Int) : PinLockAdapterEntity()

    /**
     * [PinLockAdapterEntity] описывающий кнопку "Забыли PIN"
     */
    object Forgot : PinLockAdapterEntity()

    /**
     * [PinLockAdapterEntity] описывающий кнопку "Удалить"
     */
    object Delete : PinLockAdapterEntity()

    /**
     * [PinLockAdapterEntity] описывающий кнопку "Отпечаток"
     */
    object Biometric : PinLockAdapterEntity()
}
