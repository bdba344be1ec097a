/*
 * Binds one details action row, a single TextView, to a context item and an action model. Each
 * item change or full rebind clears the text and applies the default action colour. The item is
 * stored by setVariable but is read by no bind step, and a full rebind also attaches the click
 * listener. The dirty bits follow the same scheme as the other rows: 1 for the item, 2 for the
 * parent, 4 for a full rebind.
 */
package com.brirolor.diadoc.databinding

import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.brirolor.diadoc.generated.callback.OnClickListener
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionContextItem
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionViewModel
import com.brirolor.diadoc2.R

class ItemDocumentDetailsActionBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>)
    : ItemDocumentDetailsActionBinding(bindingComponent, root, 0), OnClickListener.Listener {

    constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null))

    val mboundView0: TextView
    /**
     * Starts with every bit set, and init's invalidateAll sets it to 4 before the first pass.
     */
    var mDirtyFlags: Long = -1L

    val mCallback67: OnClickListener
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (9 == variableId) {
            mItem = variable as DocumentDetailsActionContextItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(9)
            super.requestRebind()
        } else if (12 == variableId) {
            // A parent change sets only bit 2, which no bind step checks, so it does not redraw
            // the row.
            mParent = variable as DocumentDetailsActionViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(12)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        super.requestRebind()
    }

    override fun executeBindings() {
        // Stays 0 unless the item or full-rebind bit is set, and it is written to the view only in
        // that same case, so the 0 never reaches setTextColor.
        var textColor = 0
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            // Clearing under the lock lets a setVariable call made during this pass schedule
            // another pass instead of being dropped.
            this.mDirtyFlags = 0L
        }
        val itemChanged = mDirtyFlags and 5L
        if (itemChanged != 0L) {
            if (itemChanged != 0L) {
                // Sets bit 8 in the local copy only; the field cleared above is not touched.
                mDirtyFlags = mDirtyFlags or 8L
            }
            // Resolved again from the view's context on each such pass, not cached in a field.
            textColor = ViewDataBinding.getColorFromResource(this.mboundView0, R.color.document_action_default)
        }
        if ((4L and mDirtyFlags) != 0L) {
            this.mboundView0.setOnClickListener(mCallback67)
        }
        if ((mDirtyFlags and 5L) != 0L) {
            // The text is set to null on every item change or full rebind, whatever the item
            // holds.
            TextViewBindingAdapter.setText(mboundView0, null)
            this.mboundView0.setTextColor(textColor)
        }
    }

    // Listener Callback
    override fun _internalCallbackOnClick(sourceId: Int) {
        // Only the parent is read here. With no parent, a click does nothing. The row's item
        // carries no action, and the dispatcher takes none, so a click with a parent fails.
        val detailsActionViewModel = mParent as DocumentDetailsActionViewModel?
        if (detailsActionViewModel != null) {
            throw NullPointerException()
        }
    }

    init {
        mboundView0 = os[0] as TextView
        mboundView0.tag = null
        root.setTag(R.id.dataBinding, this)
        // Source id 1 comes back on click, and the handler below ignores it.
        mCallback67 = OnClickListener(this, 1)
        // Marks a full rebind so the first pass attaches the listener and applies the text and
        // colour.
        invalidateAll()
    }
}
