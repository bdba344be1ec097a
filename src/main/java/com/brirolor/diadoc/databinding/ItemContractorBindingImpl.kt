/*
 * Binds one contractor list row: the item's name and requisites fill two text views, a check icon
 * follows the item's checked state, and a click on the row container publishes the item's box id
 * and name to the parent view model's contractor dispatcher. Setters record changes as bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings takes and clears those bits, then
 * refreshes only the views whose bits were set.
 */
package com.brirolor.diadoc.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.brirolor.livedata.setIsGone
import ru.brirolor.livedata.setIsVisible
import com.brirolor.diadoc.generated.callback.OnClickListener
import com.brirolor.diadoc.presentation.common.dispatcher.DefaultDispatcher
import com.brirolor.diadoc.presentation.screen.contractor.ContractorListEntityViewModel
import com.brirolor.diadoc.presentation.screen.contractor.ContractorListViewModel
import com.brirolor.diadoc.presentation.screen.contractor.ContractorSelection
import com.brirolor.diadoc2.R

class ItemContractorBindingImpl(bindingComponent: DataBindingComponent?, root: View) : ItemContractorBinding(bindingComponent, root), OnClickListener.Listener {
    // dirty flags: 0x1 item, 0x2 parent, 0x4 listeners
    var mDirtyFlags: Long
    val mboundView0: FrameLayout
    val mboundView1: TextView
    val mboundView2: TextView
    val mboundView3: AppCompatImageView
    /**
     * The row click handler is created with source id 1 and routes clicks back to
     * _internalCallbackOnClick on this binding.
     */
    val mCallback50: OnClickListener

    /**
     * Reads mItem and mParent at click time, so it uses whatever setVariable stored last. With no
     * parent set, the click is dropped.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val item = mItem
        val parent = mParent
        if (parent != null) {
            val contractorDispatcher: DefaultDispatcher<ContractorSelection> = parent.contractorDispatcher
            val contractorSelection = ContractorSelection(item.boxId, item.name)
            // Emits the selection on the dispatcher's subject, so its subscribers receive the
            // contractor chosen in this row.
            contractorDispatcher.subject.onNext(contractorSelection)
        }
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and clearing the flags under the lock means a setVariable call made during this
        // pass marks a fresh bit for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val item = mItem
        var booleanItemIsChecked = false
        var itemName: String? = null
        var itemReqs: String? = null
        var itemReqsEmpty = false
        // Mask 0x5 is item (0x1) plus listeners (0x4). For example, setting the item leaves 0x1,
        // so 0x1 and 0x5 is nonzero and the texts are read, while 0x4 stays clear and the listener
        // is not reattached. No branch tests the parent bit 0x2.
        if (dirtyFlags and 0x5L != 0L) {
            if (item != null) {
                booleanItemIsChecked = item.isChecked
                itemName = item.name
                itemReqs = item.requisites
            }
            // Null requisites keep itemReqsEmpty false, so only a non-null empty string hides the
            // second text view.
            if (itemReqs != null) {
                itemReqsEmpty = itemReqs.isEmpty()
            }
        }
        if (dirtyFlags and 0x4L != 0L) {
            mboundView0.setOnClickListener(mCallback50)
        }
        if (dirtyFlags and 0x5L != 0L) {
            TextViewBindingAdapter.setText(mboundView1, itemName)
            TextViewBindingAdapter.setText(mboundView2, itemReqs)
            setIsGone(mboundView2, itemReqsEmpty)
            setIsVisible(mboundView3, booleanItemIsChecked)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Setting only bit 0x4 still satisfies mask 0x5, so the next rebind both attaches the click
     * listener and reloads the item texts.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    /**
     * Accepts variable ids 9 (item) and 12 (parent), each marking its dirty bit and scheduling a
     * rebind. Any other id returns false, so the caller knows the variable was not consumed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            9 -> {
                mItem = variable as ContractorListEntityViewModel.Item?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(9)
                requestRebind()
            }
            12 -> {
                mParent = variable as ContractorListViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(12)
                requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind here.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    init {
        // mapBindings collects the four views of this layout into an array indexed 0 to 3. Their
        // tags are then cleared and the binding is stored on the root under R.id.dataBinding.
        val bindings: Array<Any> = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
        mDirtyFlags = -1
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as TextView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as AppCompatImageView
        mboundView3.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback50 = OnClickListener(this, 1)
        invalidateAll()
    }
}
