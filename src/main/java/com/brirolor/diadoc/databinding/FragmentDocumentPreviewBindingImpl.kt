/*
 * Binds the document preview screen to a DocumentPreviewViewModel. The toolbar shows vm.title, and
 * while vm.isLoading is true a ProgressBar is shown and a LinearLayout is gone; a MaterialButton
 * sends the previewed file to external apps. Setters and change callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, then re-reads and
 * re-registers only the observables whose bits are set and updates the matching views. The button
 * listener is attached on a full rebind and looks up mVm at click time.
 */
package com.brirolor.diadoc.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding

import ru.brirolor.livedata.setIsGone
import ru.brirolor.livedata.setIsVisible
import com.google.android.material.button.MaterialButton
import com.brirolor.diadoc.generated.callback.OnClickListener
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewViewModel
import com.brirolor.diadoc2.R

import ru.brirolor.livedata.ObservableString

class FragmentDocumentPreviewBindingImpl : FragmentDocumentPreviewBinding, OnClickListener.Listener {
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 title, 0x2 isLoading, 0x4 vm, 0x8
     * full invalidation.
     */
    var mDirtyFlags: Long

    val mboundView2: ProgressBar

    val mboundView3: LinearLayout

    val mboundView4: MaterialButton

    /**
     * Source id 1 lets _internalCallbackOnClick tell which view was clicked.
     */
    val mCallback63: OnClickListener

    /**
     * Five views are mapped, and none is located by id, so no id table is passed.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null))
    /**
     * Slot 0 is the root, 1 the toolbar, 2 the progress bar, 3 the content layout and 4 the
     * button.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any>) : super(bindingComponent, root, bindings[1] as Toolbar
            ) {
        this.mDirtyFlags = -1L
        (bindings[0] as CoordinatorLayout).setTag(null)
        this.mboundView2 = bindings[2] as ProgressBar
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as LinearLayout
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as MaterialButton
        this.mboundView4.setTag(null)
        this.toolbar.setTag(null)
        root.setTag(R.id.dataBinding, this)
        this.mCallback63 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 is in every mask of executeBindings, so this forces a full pass; it also
            // overwrites the -1 set in the constructor.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        // 13: vm
        when (variableId) {
            13 -> {
                setVm(variable as DocumentPreviewViewModel?)
            }
            else -> return false
        }
        return true
    }
    override fun setVm(Vm: DocumentPreviewViewModel?) {
        this.mVm = Vm
        synchronized(this) {
            // A new vm only marks 0x4; its title and isLoading observables are read and registered
            // in the next pass.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is vm.title and slot 1 vm.isLoading, matching the updateRegistration calls in
        // executeBindings.
        when (localFieldId) {
            0 -> {
                return onChangeVmTitle(`object` as ObservableString?, fieldId)
            }
            1 -> {
                return onChangeVmIsLoading(`object` as ObservableBoolean?, fieldId)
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
    private fun onChangeVmIsLoading(VmIsLoading: ObservableBoolean?, fieldId: Int): Boolean {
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

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot and clear happen together under the lock, so changes made during binding wait
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var androidxDatabindingViewDataBindingSafeUnboxVmIsLoading: Boolean = false
        var vmTitleGet: String? = null
        val vm = mVm
        var vmIsLoading: ObservableBoolean? = null
        var vmTitle: ObservableString? = null

        if ((dirtyFlags and 0xfL) != 0L) {


                // 0xd = full rebind (0x8) | vm (0x4) | title (0x1); 0xe below swaps title for
                // isLoading (0x2).
                if ((dirtyFlags and 0xdL) != 0L) {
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
                if ((dirtyFlags and 0xeL) != 0L) {
                        if (vm != null) {
                            // read vm.isLoading
                            vmIsLoading = vm.isLoading
                        }
                        updateRegistration(1, vmIsLoading)


                        if (vmIsLoading != null) {
                            // read vm.isLoading.get()
                            androidxDatabindingViewDataBindingSafeUnboxVmIsLoading = vmIsLoading.get()
                        }
                }
            }

        // One flag drives both views: with isLoading true the progress bar shows and the layout is
        // gone; with no vm both receive false.
        if ((dirtyFlags and 0xeL) != 0L) {
            setIsVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmIsLoading)
            setIsGone(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxVmIsLoading)
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // Attached once per full rebind, since only 0x8 selects it.
            this.mboundView4.setOnClickListener(this.mCallback63)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // The title becomes null when vm or its title is null.
            this.toolbar.setTitle(vmTitleGet)
        }
    }
    // Listener Stub Implementations
    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int) {
            // vm
            val vm = mVm
            // vm != null
            val vmJavaLangObjectNull = vm != null
            // open the previewed file in an external app
            if(vmJavaLangObjectNull) {
                // A click with no vm does nothing; otherwise the file at context.filePath is sent
                // with its fileMimeType to Screens.ExternalApps through the global router.
                val globalRouter = vm!!.globalRouter
                val context = vm.context
                globalRouter.router.navigateTo(Screens.ExternalApps(context.filePath, context.fileMimeType))
            }
    }
}
