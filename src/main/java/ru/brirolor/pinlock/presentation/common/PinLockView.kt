/*
 * Draws the PIN keypad as a three-column RecyclerView grid and keeps the typed PIN in pinValue.
 * Each key press comes back through the PinLockAdapter listeners set up in init and changes
 * pinValue, whose setter repaints the dot indicators and swaps the Delete and Biometric buttons.
 * pinLength caps the input, and reaching it reports the PIN to pinLockListener. pinLockDots and
 * pinLockListener are supplied from outside and may be null, in which case dots are not painted
 * and events go nowhere.
 */
package ru.brirolor.pinlock.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * PinLockView.
 *
 * View PIN-Lock.
 *
 * @property pinLength длина PIN-кода
 * @property pinValue введенный PIN-код
 */
internal class PinLockView(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs) {

    var pinLength: Int = 0
        set(value) {
            field = value
            // The count reaches the dots only if pinLockDots is already set; assigning pinLockDots
            // later does not push the current length, so set the dots first.
            pinLockDots?.dotCount = value
        }

    var pinValue: String = ""
        set(value) {
            field = value

            // Индикаторы
            pinLockDots?.apply {
                val length = value.length
                val childCount = childCount

                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    // Fills the first length children and empties the rest, e.g. value "12" with
                    // four dots gives two filled dots and two empty ones.
                    if (length > i) {
                        child.setBackgroundResource(dotBackgroundFill)
                    } else {
                        child.setBackgroundResource(dotBackgroundEmpty)
                    }
                }
            }

            // Кнопки
            pinLockAdapter?.apply {
                val deleteButtonVisible = value.isNotEmpty()
                // With biometrics on, the slot is first forced to Delete, and the check at the end
                // of this setter turns it back to Biometric when the PIN is empty, so an empty PIN
                // shows Biometric and any digit shows Delete.
                if (isBiometricEnabled) {
                    replaceButton(PinLockAdapterEntity.Biometric, PinLockAdapterEntity.Delete)
                    isDeleteButtonVisible = deleteButtonVisible
                } else {
                    if (deleteButtonVisible != isDeleteButtonVisible) {
                        // The item rebind runs on a later layout pass, so it sees the flag set on
                        // the next line.
                        notifyItemChanged(entities.indexOf(PinLockAdapterEntity.Delete))
                        isDeleteButtonVisible = deleteButtonVisible
                    }
                }
            }
            if (pinLockAdapter != null && biometricEnabled && value.isEmpty()) {
                pinLockAdapter!!.replaceButton(PinLockAdapterEntity.Delete, PinLockAdapterEntity.Biometric)
            }
        }

    var biometricEnabled: Boolean = false
        set(value) {
            field = value
            pinLockAdapter?.apply {
                isBiometricEnabled = value
                if (!value) {
                    replaceButton(PinLockAdapterEntity.Biometric, PinLockAdapterEntity.Delete)
                } else if (isDeleteButtonVisible == false) {
                    replaceButton(PinLockAdapterEntity.Delete, PinLockAdapterEntity.Biometric)
                }
            }
        }

    /**
     * Индикаторы - точки, показывающие количество введенных символов PIN-кода
     */
    var pinLockDots: PinLockDots? = null

    /**
     * Слушатель событий PIN-Lock
     */
    var pinLockListener: PinLockListener? = null

    private var pinLockAdapter: PinLockAdapter? = null

    init {
        pinLockAdapter = PinLockAdapter().apply {
            deleteClickListener = object : PinLockAdapter.OnDeleteClickListener {
                override fun onDeleteClicked() {
                    // Удаление последнего введенного символа
                    pinValue = pinValue.substring(0, maxOf(0, pinValue.length - 1))
                }
            }
            forgotClickListener = object : PinLockAdapter.OnForgotClickListener {
                override fun onForgotClicked() {
                    pinLockListener?.onForgot(context)
                }
            }
            numberClickListener = object : PinLockAdapter.OnNumberClickListener {
                override fun onNumberClicked(num: String) {
                    // Добавление символа (если не превышена длина PIN-кода)
                    val newPinValue = pinValue + num
                    // With pinLength 4, a fifth digit is dropped; with the default 0, every digit
                    // is dropped until pinLength is set.
                    if (newPinValue.length > pinLength) return
                    pinValue = newPinValue
                    // onComplete fires after pinValue is set, so all dots are already filled when
                    // the listener runs.
                    if (newPinValue.length == pinLength) {
                        pinLockListener?.onComplete(newPinValue)
                    }
                }
            }
            biometricClickListener = object : PinLockAdapter.OnBiometricClickListener {
                override fun onBiometricClicked() {
                    pinLockListener?.onBiometric()
                }
            }
        }
        adapter = pinLockAdapter
        layoutManager = GridLayoutManager(context, 3)
        overScrollMode = View.OVER_SCROLL_NEVER // Отключить overScroll
        setHasFixedSize(true)
    }

    /**
     * The Forgot item is notified only when the value changes, so repeated calls with the same
     * value cause no rebinds.
     */
    fun setForgotAvailable(available: Boolean) {
        pinLockAdapter?.apply {
            if (available != isForgotButtonVisible) {
                notifyItemChanged(entities.indexOf(PinLockAdapterEntity.Forgot))
                isForgotButtonVisible = available
            }
        }
    }

}
