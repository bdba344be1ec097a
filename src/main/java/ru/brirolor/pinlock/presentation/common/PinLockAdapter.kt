/*
 * Feeds a RecyclerView laid out as a PIN keypad from a twelve-entry list of digits plus Forgot and
 * Biometric slots, each drawn with its own layout and view holder. Every holder routes its click
 * to one of the nullable listener fields, so the owner sets listeners and visibility flags and the
 * adapter only reports presses. replaceButton swaps a slot at runtime and rebinds just that
 * position. getItemViewType and onCreateViewHolder must agree on the type codes 1 to 4.
 */
package ru.brirolor.pinlock.presentation.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brirolor.diadoc2.R
import ru.brirolor.pinlock.presentation.common.PinLockAdapterEntity.Biometric
import ru.brirolor.pinlock.presentation.common.PinLockAdapterEntity.Delete
import ru.brirolor.pinlock.presentation.common.PinLockAdapterEntity.Forgot
import ru.brirolor.pinlock.presentation.common.PinLockAdapterEntity.Number

internal class PinLockAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Listener fields are read at click time, so listeners assigned after the holders exist still
     * get events, and a null listener drops the press.
     */
    var biometricClickListener: OnBiometricClickListener? = null

    var deleteClickListener: OnDeleteClickListener? = null

    var forgotClickListener: OnForgotClickListener? = null

    var numberClickListener: OnNumberClickListener? = null

    var isBiometricEnabled = false

    /**
     * Only true shows the button; null and false both hide it with GONE. A change takes effect
     * only when that position is rebound.
     */
    var isDeleteButtonVisible: Boolean? = null

    var isForgotButtonVisible: Boolean? = null

    /**
     * Positions 0–8 hold digits 1–9, position 9 holds Forgot, 10 holds the digit 0 and 11 holds
     * Biometric. Delete has no slot until replaceButton swaps it in.
     */
    val entities: MutableList<PinLockAdapterEntity> = mutableListOf(
        Number(1), Number(2), Number(3),
        Number(4), Number(5), Number(6),
        Number(7), Number(8), Number(9),
        Forgot, Number(0), Biometric
    )

    override fun getItemViewType(position: Int): Int {
        // The when expression is exhaustive over the sealed class, so a new entity subtype fails
        // to compile until it gets a code here and in onCreateViewHolder.
        return when (entities[position]) {
            is Number -> 1
            is Forgot -> 2
            is Delete -> 3
            is Biometric -> 4
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (holder) {
            is NumberViewHolder -> {
                // Safe cast: if the entry at this position is not a Number, the label is left as
                // it was.
                val entity = entities[position] as? Number
                entity?.let { holder.button.text = it.number.toString() }
                // The explicit Unit gives every branch the same type, so the expression body
                // matches the Unit-returning override.
                Unit
            }
            is ForgotViewHolder -> {
                holder.button.visibility = if (isForgotButtonVisible == true) View.VISIBLE else View.GONE
                Unit
            }
            is DeleteViewHolder -> {
                holder.button.visibility = if (isDeleteButtonVisible == true) View.VISIBLE else View.GONE
                Unit
            }
            is BiometricViewHolder -> Unit
            else -> throw IllegalStateException("Unexpected view holder type")
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)

        // Codes mirror getItemViewType. attachToRoot is false because RecyclerView attaches the
        // view itself.
        return when (viewType) {
            1 -> NumberViewHolder(layoutInflater.inflate(R.layout.ru_brirolor_pinlock_view_keypad_number, parent, false))
            2 -> ForgotViewHolder(layoutInflater.inflate(R.layout.ru_brirolor_pinlock_view_keypad_forgot, parent, false))
            3 -> DeleteViewHolder(layoutInflater.inflate(R.layout.ru_brirolor_pinlock_view_keypad_delete, parent, false))
            4 -> BiometricViewHolder(layoutInflater.inflate(R.layout.ru_brirolor_pinlock_view_keypad_biometric, parent, false))
            else -> throw IllegalStateException("Unexpected view type: $viewType")
        }
    }

    fun replaceButton(old: PinLockAdapterEntity, new: PinLockAdapterEntity) {
        // indexOf compares with equals. That is identity for the Forgot, Delete and Biometric
        // objects, and Number has no equals of its own, so only the same Number instance matches.
        // Example: replaceButton(Biometric, Delete) finds index 11, stores Delete and calls
        // notifyItemChanged(11). Its type becomes 3, so a DeleteViewHolder is created. An absent
        // old entry changes nothing and notifies nothing.
        val index = entities.indexOf(old)
        if (index != -1) {
            entities[index] = new
            notifyItemChanged(index)
        }
    }

    override fun getItemCount() = entities.size

    /**
     * Inner class, so the click handler can reach the adapter's current listener fields.
     */
    private inner class NumberViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val button = view.findViewById<TextView>(R.id.ru_brirolor_pinlock_btnNumber)

        init {
            button.setOnClickListener {
                // The value comes from the label text, not the position, so it always matches the
                // digit shown. A null text yields an empty string.
                val number = (it as? TextView)?.text?.toString().orEmpty()
                numberClickListener?.onNumberClicked(number)
            }
        }
    }

    private inner class BiometricViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            view
                .findViewById<ImageView>(R.id.ru_brirolor_pinlock_btnBiometric)
                .setOnClickListener {
                    biometricClickListener?.onBiometricClicked()
                }
        }
    }

    private inner class ForgotViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val button = view.findViewById<View>(R.id.ru_brirolor_pinlock_btnForgot)

        init {
            button.setOnClickListener {
                forgotClickListener?.onForgotClicked()
            }
        }
    }

    private inner class DeleteViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val button = view.findViewById<View>(R.id.ru_brirolor_pinlock_btnDelete)

        init {
            button.setOnClickListener {
                deleteClickListener?.onDeleteClicked()
            }
        }
    }

    /**
     * Интерфейс для события нажатия на кнопку "Отпечаток"
     */
    interface OnBiometricClickListener {
        fun onBiometricClicked()
    }

    /**
     * Интерфейс для события нажатия на кнопку "Удалить"
     */
    interface OnDeleteClickListener {
        fun onDeleteClicked()
    }

    /**
     * Интерфейс для события нажатия на кнопку "Забыли PIN"
     */
    interface OnForgotClickListener {
        fun onForgotClicked()
    }

    /**
     * Интерфейс для события нажатия на кнопку с числом
     */
    interface OnNumberClickListener {
        fun onNumberClicked(value: String)
    }
}
