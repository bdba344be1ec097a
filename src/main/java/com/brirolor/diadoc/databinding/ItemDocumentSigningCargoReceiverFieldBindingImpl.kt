/*
 * Binds a text input row of the cargo receiver signing form: a TextInputLayout (mboundView0)
 * wrapping an edit text (mboundView1). Bits 1 and 2 come from onFieldChange for local observable
 * slots 0 and 1, bit 4 from setVariable when the item is set, and bit 8 from invalidateAll.
 * executeBindings snapshots and clears these bits under the lock. Then, group by group, it sets
 * the layout's hint, counter and error state and the edit text's input filters, line count, input
 * type and text, and it attaches the text watcher. The constructor argument 2 reserves the two
 * observable slots that onFieldChange and updateRegistration use.
 */
package com.brirolor.diadoc.databinding

import android.text.InputFilter
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.textfield.TextInputLayout
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverFieldItemViewModel
import com.brirolor.diadoc2.R
import ru.brirolor.livedata.ObservableString

class ItemDocumentSigningCargoReceiverFieldBindingImpl(bindingComponent: DataBindingComponent?, root: View) : ItemDocumentSigningCargoReceiverFieldBinding(bindingComponent, root, 2) {
    var mDirtyFlags: Long = -1L
    val mboundView0: TextInputLayout
    val mboundView1: AppCompatEditText
    /**
     * Passed as the inverse listener to the text watcher attached in executeBindings, so it is
     * called when the text of mboundView1 changes.
     */
    var mboundView1androidTextAttrChanged: InverseBindingListener

    init {
        this.mboundView1androidTextAttrChanged = object : InverseBindingListener {
            override fun onChange() {
                TextViewBindingAdapter.getTextString(this@ItemDocumentSigningCargoReceiverFieldBindingImpl.mboundView1)
                this@ItemDocumentSigningCargoReceiverFieldBindingImpl.mItem as DocumentSigningCargoReceiverFieldItemViewModel?
            }
        }
        val mapBindings = ViewDataBinding.mapBindings(
            bindingComponent, root, 2, null as ViewDataBinding.IncludedLayouts?, null as SparseIntArray?
        )
        this.mboundView0 = mapBindings[0] as TextInputLayout
        this.mboundView0.tag = null as Any?
        this.mboundView1 = mapBindings[1] as AppCompatEditText
        this.mboundView1.tag = null as Any?
        root.setTag(R.id.dataBinding, this as Any?)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeItemAttributeName(`object` as ObservableString?, fieldId)
            }
            1 -> {
                return onChangeItemAttributeValue(`object` as ObservableString?, fieldId)
            }
            else -> return false
        }
    }

    /**
     * Only fieldId 0 marks bit 1. Any other field id returns false and causes no rebind.
     */
    private fun onChangeItemAttributeName(`object`: ObservableString?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Follows the same rule as onChangeItemAttributeName, but for slot 1 and bit 2.
     */
    private fun onChangeItemAttributeValue(`object`: ObservableString?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2
            }
            return true
        } else {
            return false
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Stays 0 unless the item bit or the full-refresh bit is set, in which case it becomes 1
        // below.
        var mboundView0MaxLineCount = 0
        val displayName: String? = null
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val mboundView0Hint: String?
        if ((dirtyFlags and 15) != 0L) {
            mboundView0Hint = null
            // Mask 12 is an item change (4) or a full refresh (8). This is the only path that sets
            // the single-line value later used for maxLines and inputType.
            if ((dirtyFlags and 12) != 0L) {
                dirtyFlags = dirtyFlags or 16 or 64
                mboundView0MaxLineCount = 1
            }
            // Mask 13 (slot 0 change, item or refresh) and mask 14 (slot 1 change, item or
            // refresh) each reset their observable slot. Passing null leaves that slot with no
            // observable registered.
            if ((dirtyFlags and 13 ) != 0L) {
                updateRegistration(0, null as Observable?)
            }
            if ((dirtyFlags and 14) != 0L) {
                updateRegistration(1, null as Observable?)
            }
        } else {
            mboundView0Hint = null
        }
        if ((dirtyFlags and 12) != 0L) {
            this.mboundView0.hint = mboundView0Hint
            this.mboundView0.counterMaxLength = 0
            // Limit the text length to 0 by replacing an existing length filter or appending a new one
            val maxLengthView: TextView = this.mboundView1
            var filters: Array<InputFilter>? = maxLengthView.filters
            // Only the first LengthFilter found is considered, and the loop stops there; other
            // filters keep their order. Example: [A, LengthFilter(50)] becomes [A,
            // LengthFilter(0)], while [A] becomes [A, LengthFilter(0)].
            if (filters != null) {
                var hasLengthFilter = false
                for (index in filters.indices) {
                    val filter = filters[index]
                    if (filter is InputFilter.LengthFilter) {
                        if (filter.max != 0) {
                            filters[index] = InputFilter.LengthFilter(0)
                        }
                        hasLengthFilter = true
                        break
                    }
                }
                if (!hasLengthFilter) {
                    filters = arrayOf(*filters, InputFilter.LengthFilter(0))
                }
            } else {
                filters = arrayOf(InputFilter.LengthFilter(0))
            }
            // Reassigning the array is what applies the change, including a replacement made in
            // place in the existing array.
            maxLengthView.filters = filters
            // Both maxLines and inputType take mboundView0MaxLineCount, which is 1 on this path.
            this.mboundView1.maxLines = mboundView0MaxLineCount
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.mboundView1.inputType = mboundView0MaxLineCount
            }
        }
        // Clears the layout's error text and turns off its error display.
        if ((dirtyFlags and 13) != 0L) {
            this.mboundView0.error = displayName
            this.mboundView0.isErrorEnabled = false
        }
        // Clears the edit text whenever the item or slot 1 changes, and on a full refresh.
        if ((dirtyFlags and 14) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, null as CharSequence?)
        }
        // Only a full refresh attaches the watcher, so it is set once after construction and again
        // after each invalidateAll. Only the inverse listener is supplied; the three other
        // callbacks are null.
        if ((dirtyFlags and 8) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null as TextViewBindingAdapter.BeforeTextChanged?, null as TextViewBindingAdapter.OnTextChanged?, null as TextViewBindingAdapter.AfterTextChanged?, this.mboundView1androidTextAttrChanged)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            } else {
                return false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Only id 9, the item, is accepted. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (9 == variableId) {
            mItem = variable as DocumentSigningCargoReceiverFieldItemViewModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4
            }
            notifyPropertyChanged(9)
            requestRebind()
            return true
        } else {
            return false
        }
    }
}
