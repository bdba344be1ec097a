/*
 * Binds one action row, a single TextView, to an action item and its parent model. executeBindings
 * shows the item's title and, on a full rebind, attaches the click listener. A click pushes the
 * item's action to the parent's dispatcher and then hides the parent's action dialog. The dirty
 * bits follow the same scheme as the document row: 1 for the item, 2 for the parent, 4 for a full
 * rebind.
 */
package com.brirolor.diadoc.databinding

import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.brirolor.diadoc.generated.callback.OnClickListener
import com.brirolor.diadoc.presentation.screen.document.create.action.ActionItemViewModel
import com.brirolor.diadoc.presentation.screen.document.create.action.DocumentCreationActionViewModel
import com.brirolor.diadoc2.R

class ItemDocumentCreationActionBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>)
    : ItemDocumentCreationActionBinding(bindingComponent, root, 0), OnClickListener.Listener {

    constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null))

    val mboundView0: TextView
    /**
     * Bit 2 is set when the parent changes, but no bind step checks it; the parent is read only on
     * click.
     */
    var mDirtyFlags: Long = -1L
    val mCallback65: OnClickListener
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (9 == variableId) {
            mItem = variable as ActionItemViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(9)
            super.requestRebind()
        } else if (12 == variableId) {
            mParent = variable as DocumentCreationActionViewModel?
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
        var mDirtyFlags: Long
        synchronized(this) {
            // Taken and cleared under the lock, so setVariable calls made during this pass
            // schedule a fresh pass.
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        var title: String? = null
        val item = mItem as ActionItemViewModel?
        val itemChanged = 5L and mDirtyFlags
        // A null item leaves the title null, so the rebind clears the text instead of keeping the
        // old title.
        if (itemChanged != 0L && item != null) {
            title = item.title
        }
        if ((mDirtyFlags and 4L) != 0L) {
            // Attached only on a full rebind, because the callback object is fixed in init.
            this.mboundView0.setOnClickListener(mCallback65)
        }
        if (itemChanged != 0L) {
            TextViewBindingAdapter.setText(mboundView0, title)
        }
    }

    // Listener Callback
    override fun _internalCallbackOnClick(sourceId: Int) {
        val actionItemViewModel = mItem as ActionItemViewModel?
        val actionViewModel = mParent as DocumentCreationActionViewModel?
        if (actionViewModel != null) {
            // The action is pushed before the dialog is hidden; this step expects the item to be
            // set whenever the parent is.
            actionViewModel.documentActionDispatcher.push(actionItemViewModel!!.action)
            actionViewModel.actionDialog.hide()
        }
    }

    init {
        this.mboundView0 = os[0] as TextView
        this.mboundView0.tag = null
        root.setTag(R.id.dataBinding, this)
        // Source id 1 comes back on click, and the handler does not check it.
        this.mCallback65 = OnClickListener(this, 1)
        invalidateAll()
    }
}
