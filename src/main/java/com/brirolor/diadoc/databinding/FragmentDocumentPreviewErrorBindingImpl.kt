/*
 * Shows the error state of the document preview from a DocumentPreviewErrorViewModel: a toolbar
 * title, an icon, a header and a description whose links can be tapped. No user actions are bound
 * here; values flow one way, from four view-model observables into views. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, then re-reads, re-registers and applies just the observables whose bits are set.
 */
package com.brirolor.diadoc.databinding

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import ru.brirolor.livedata.setImageResource
import com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewErrorViewModel
import com.brirolor.diadoc2.R

import ru.brirolor.livedata.ObservableString

class FragmentDocumentPreviewErrorBindingImpl : FragmentDocumentPreviewErrorBinding {
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 title, 0x2 header, 0x4 icon, 0x8
     * description, 0x10 vm, 0x20 full invalidation.
     */
    var mDirtyFlags: Long

    val mboundView2: AppCompatImageView

    val mboundView3: TextView

    val mboundView4: TextView

    /**
     * Five views are mapped, and none is located by id, so no id table is passed.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null))
    /**
     * Slot 0 is the root, 1 the toolbar, 2 the icon, 3 the header text and 4 the description text.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any>) : super(bindingComponent, root, bindings[1] as Toolbar
            ) {
        this.mDirtyFlags = -1L
        (bindings[0] as CoordinatorLayout).setTag(null)
        this.mboundView2 = bindings[2] as AppCompatImageView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as TextView
        this.mboundView4.setTag(null)
        this.toolbar.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Replaces the -1 set above with 0x20, which every mask below includes, so the first pass
        // binds all four values.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings.
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        // 13: vm
        when (variableId) {
            13 -> {
                setVm(variable as DocumentPreviewErrorViewModel?)
            }
            else -> return false
        }
        return true
    }
    override fun setVm(Vm: DocumentPreviewErrorViewModel?) {
        this.mVm = Vm
        synchronized(this) {
            // A new vm sets 0x10, which lies in all four per-value masks, so every observable of
            // that vm is read and registered next pass.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slots follow the updateRegistration calls: 0 title, 1 header, 2 icon, 3 description.
        // True means a bit was marked.
        when (localFieldId) {
            0 -> {
                return onChangeVmTitle(`object` as ObservableString?, fieldId)
            }
            1 -> {
                return onChangeVmHeader(`object` as ObservableString?, fieldId)
            }
            2 -> {
                return onChangeVmIcon(`object` as ObservableInt?, fieldId)
            }
            3 -> {
                return onChangeVmDescription(`object` as ObservableField<CharSequence?>?, fieldId)
            }
        }
        return false
    }
    // field id 0 means that all properties of the observable changed
    private fun onChangeVmTitle(VmTitle: ObservableString?, fieldId: Int): Boolean {
        // Only fieldId 0 marks a bit; other ids return false and cause no rebind.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVmHeader(VmHeader: ObservableString?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVmIcon(VmIcon: ObservableInt?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVmDescription(VmDescription: ObservableField<CharSequence?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot and clear happen together under the lock, so changes made while views update
        // set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // These defaults reach the views when vm or an observable is null: null texts and icon
        // resource 0.
        var vmDescriptionGet: CharSequence? = null
        var vmHeader: ObservableString? = null
        var vmTitle: ObservableString? = null
        var vmHeaderGet: String? = null
        val vm = mVm
        var vmIcon: ObservableInt? = null
        var vmDescription: ObservableField<CharSequence?>? = null
        var vmTitleGet: String? = null
        var vmIconGet: Int = 0

        // 0x3f covers all six bits, so reading is skipped only when nothing is dirty.
        if ((dirtyFlags and 0x3fL) != 0L) {


                // 0x31 = full rebind (0x20) | vm (0x10) | title (0x1); header, icon and
                // description use 0x32, 0x34 and 0x38 the same way.
                if ((dirtyFlags and 0x31L) != 0L) {
                        if (vm != null) {
                            // read vm.title
                            vmTitle = vm.title
                        }
                        // Keeps slot 0 on the current vm's title, so later title changes call
                        // onChangeVmTitle.
                        updateRegistration(0, vmTitle)


                        if (vmTitle != null) {
                            // read vm.title.get()
                            vmTitleGet = vmTitle.get()
                        }
                }
                if ((dirtyFlags and 0x32L) != 0L) {
                        if (vm != null) {
                            // read vm.header
                            vmHeader = vm.header
                        }
                        updateRegistration(1, vmHeader)


                        if (vmHeader != null) {
                            // read vm.header.get()
                            vmHeaderGet = vmHeader.get()
                        }
                }
                if ((dirtyFlags and 0x34L) != 0L) {
                        if (vm != null) {
                            // read vm.icon
                            vmIcon = vm.icon
                        }
                        updateRegistration(2, vmIcon)


                        if (vmIcon != null) {
                            // read vm.icon.get()
                            vmIconGet = vmIcon.get()
                        }
                }
                if ((dirtyFlags and 0x38L) != 0L) {
                        if (vm != null) {
                            // read vm.description
                            vmDescription = vm.description
                        }
                        updateRegistration(3, vmDescription)


                        if (vmDescription != null) {
                            // read vm.description.get()
                            vmDescriptionGet = vmDescription.get()
                        }
                }
            }

        // Example: an icon change alone sets 0x4, which matches only 0x34, so just the image is
        // updated; after setVm (0x10), all four blocks run.
        if ((dirtyFlags and 0x34L) != 0L) {
            // Receives 0 when vm or its icon is null.
            setImageResource(this.mboundView2, vmIconGet)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, vmHeaderGet)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            // The description is a CharSequence, so any spans in it are kept, and
            // LinkMovementMethod lets link spans in it respond to taps.
            this.mboundView4.setText(vmDescriptionGet)
            this.mboundView4.setMovementMethod(LinkMovementMethod.getInstance())
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            // The title becomes null when vm or its title is null.
            this.toolbar.setTitle(vmTitleGet)
        }
    }
}
