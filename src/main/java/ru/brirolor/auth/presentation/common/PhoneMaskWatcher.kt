/*
 * Keeps an EditText formatted to MASK_PHONE as the user types, pastes or deletes.
 * beforeTextChanged and onTextChanged only record whether characters were removed or inserted, and
 * where. afterTextChanged then rebuilds the whole text from its digits through formatInput.
 * setFormattedInput is raised around the watcher's own edits, so the callbacks those edits trigger
 * are ignored.
 */
package ru.brirolor.auth.presentation.common

import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.widget.EditText
import java.lang.ref.WeakReference

class PhoneMaskWatcher(
        reference: WeakReference<EditText?>,
        ) : TextWatcher {

    private var maskHead = ""
    private val maskLength = MASK_PHONE.length
    /**
     * Maps a count of entered digits, 0 through 10, to the format string for that many digits.
     */
    private val formatMap = SparseArray<String>()
    private var addFlag   = false
    private var removeFlag= false
    private val purifyPattern = "[^0-9]".toRegex()
    private var numberOfMaskedSymbols = 0
    private var afterCount = 0
    private var afterStart = 0
    private var setFormattedInput = false

    init {
        // One format string per number of entered digits, keyed by that number
        val s = StringBuilder()
        var keyN = 0
        var set = false

        // For "+7 *** ***-**-**", maskHead becomes "+7 ", key 0 is "+7 ", key 3 is "+7 %c%c%c" and
        // key 10 is "+7 %c%c%c %c%c%c-%c%c-%c%c"; a separator appears only once a digit follows
        // it.
        repeat(MASK_PHONE.length) { i ->
            if (MASK_PHONE[i] == '*') {
                if (!set) {
                    maskHead = s.toString()
                    formatMap.append(keyN++, s.toString())
                    set = true
                }
                s.append("%c")
                formatMap.append(keyN++, s.toString())
                numberOfMaskedSymbols++
            } else {
                s.append(MASK_PHONE[i])
            }
        }

        if (maskHead.isNotEmpty()) {
            setFormattedInput = true
            reference.get()?.setText(maskHead)
            reference.get()?.setSelection(maskHead.length)
            setFormattedInput = false
        }

    }

    override fun afterTextChanged(s: Editable) {
        if (!setFormattedInput) {
            setFormattedInput = true
            if (addFlag) {
                addFlag = false

                // A paste of several characters keeps only the inserted text, so digits already in
                // the field are dropped.
                val text = if (afterCount > 1) {
                    s.toString().substring(afterStart, afterStart + afterCount)
                } else {
                    // A single character typed inside the head is removed.
                    if ((afterCount == 1) && maskHead.isNotEmpty() && afterStart < maskHead.length) {
                        s.delete(afterStart, afterStart + 1)
                    }
                    if (s.length > maskLength) {
                        s.delete(s.length - 1, s.length)
                    }
                    s.toString()
                }

                formatInput(s, text)
            } else if (removeFlag) {
                removeFlag = false

                // Deleting into the head clears the field, and formatInput then restores the bare
                // head from key 0.
                if (s.length <= maskHead.length) {
                    s.clear()
                }

                formatInput(s, s.toString())
            }
            setFormattedInput = false
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (!setFormattedInput && count != 0) {
            removeFlag = true
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!setFormattedInput) {

            afterCount  = count
            afterStart = start

            if (count != 0) {
                addFlag = true
            }
        }
    }

    private fun formatInput(editable: Editable?, s: String) {
        // The head is stripped before the non-digit filter so that its 7 is not counted as an
        // entered digit, and only the last 10 digits are kept. Example: a pasted "89991234567"
        // keeps "9991234567" and becomes "+7 999 123-45-67".
        val newString =
            s.replace(maskHead, "").replace(purifyPattern, "")
                .let { purifiedString ->
                    if (purifiedString.length > numberOfMaskedSymbols)
                        purifiedString.substring(purifiedString.length - numberOfMaskedSymbols)
                    else
                        purifiedString
                }.toByteArray()
                .map { it }

        // The trim keeps the size within the map's keys, so this lookup always finds a format.
        formatMap[newString.size]?.let { maskFormat ->
            val text = String.format(maskFormat, *newString.toTypedArray())
            editable?.clear()
            editable?.append(text)
        }
    }

    companion object {
        private const val MASK_PHONE = "+7 *** ***-**-**"
    }
}
