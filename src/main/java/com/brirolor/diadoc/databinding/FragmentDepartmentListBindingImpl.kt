/*
 * Binds the department list screen's views to a DepartmentListViewModel and to an ItemBinding for
 * the list rows. Setters and observable change callbacks only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the object lock and reads just
 * the view-model values whose bits are set. It then re-registers the observables it read and
 * pushes the results into the empty-search text, the RecyclerView and the FancyRefreshLayout. A
 * pull to refresh comes back through mCallback64 and asks the view model to load departments with
 * RequestStrategy.REMOTE.
 */
package com.brirolor.diadoc.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import ru.brirolor.livedata.setIsVisible
import com.brirolor.diadoc.domain.interactor.RequestStrategy
import com.brirolor.diadoc.generated.callback.OnRefreshListener
import com.brirolor.diadoc.presentation.common.FancyRefreshLayout
import com.brirolor.diadoc.presentation.screen.department.DepartmentListEntityViewModel
import com.brirolor.diadoc.presentation.screen.department.DepartmentListViewModel
import com.brirolor.diadoc.presentation.widget.AsyncDiffScrollableList
import com.brirolor.diadoc2.R

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import me.tatarka.bindingcollectionadapter2.ItemBinding

class FragmentDepartmentListBindingImpl : FragmentDepartmentListBinding, OnRefreshListener.Listener {
    /**
     * Pending-change bits, always read and written under synchronized(this): 0x1 isLoading, 0x2
     * isSearchActive, 0x4 isSearchEmpty, 0x8 departments.position, 0x10 departments, 0x20 vm, 0x40
     * binding, 0x80 full invalidation.
     */
    var mDirtyFlags: Long

    val mboundView3: TextView

    /**
     * Holds this object as its listener, so a swipe on srlRefresh can reach
     * _internalCallbackOnRefresh; it is attached only when the 0x80 bit is processed.
     */
    val mCallback64: OnRefreshListener

    /**
     * Maps the five views of the layout into an array; the toolbar is looked up by its id through
     * sViewsWithIds, which places it at slot 4.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))
    /**
     * Slot 0 is the root CoordinatorLayout, 1 the refresh layout, 2 the RecyclerView, 3 the text
     * whose visibility follows isSearchEmpty and 4 the toolbar.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any>) : super(bindingComponent, root, bindings[2] as RecyclerView
            , bindings[1] as FancyRefreshLayout
            , bindings[4] as Toolbar
            ) {
        this.mDirtyFlags = -1L
        (bindings[0] as CoordinatorLayout).setTag(null)
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.setTag(null)
        this.rvDepartments.setTag(null)
        this.srlRefresh.setTag(null)
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // that view.
        root.setTag(R.id.dataBinding, this)
        this.mCallback64 = OnRefreshListener(this)
        // Replaces the -1 set above with the single 0x80 bit, which every mask in executeBindings
        // contains, so the first pass binds everything.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x80 already selects every branch and makes the
            // other bits redundant.
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings.
            return mDirtyFlags != 0L
        }
    }

    /**
     * Returns false for any id other than 13 and 2, telling the caller that this layout has no
     * such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        // 13: vm, 2: binding
        when (variableId) {
            13 -> {
                setVm(variable as DepartmentListViewModel?)
            }
            2 -> {
                setBinding(variable as ItemBinding<DepartmentListEntityViewModel>?)
            }
            else -> return false
        }
        return true
    }
    override fun setVm(Vm: DepartmentListViewModel?) {
        this.mVm = Vm
        synchronized(this) {
            // Only 0x20 is set here; the observables of the new vm are read and registered in the
            // next executeBindings.
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun setBinding(Binding: ItemBinding<DepartmentListEntityViewModel>?) {
        this.mBinding = Binding
        synchronized(this) {
            // 0x40 causes departments to be re-read and the adapter to be reset, but no scroll,
            // since 0x40 is outside the 0xb8 mask.
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 isLoading, 1
     * isSearchActive, 2 isSearchEmpty, 3 departments.position, 4 departments. True means a bit was
     * marked; unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVmIsLoading(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeVmIsSearchActive(`object` as ObservableBoolean?, fieldId)
            }
            2 -> {
                return onChangeVmIsSearchEmpty(`object` as ObservableBoolean?, fieldId)
            }
            3 -> {
                return onChangeVmDepartmentsPosition(`object` as ObservableInt?, fieldId)
            }
            4 -> {
                return onChangeVmDepartments(`object` as AsyncDiffScrollableList<DepartmentListEntityViewModel>?, fieldId)
            }
        }
        return false
    }
    // field id 0 means that all properties of the observable changed
    private fun onChangeVmIsLoading(VmIsLoading: ObservableBoolean?, fieldId: Int): Boolean {
        // Only fieldId 0 marks the bit; any other field id leaves mDirtyFlags unchanged and
        // returns false.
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
    private fun onChangeVmIsSearchActive(VmIsSearchActive: ObservableBoolean?, fieldId: Int): Boolean {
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
    private fun onChangeVmIsSearchEmpty(VmIsSearchEmpty: ObservableBoolean?, fieldId: Int): Boolean {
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
    private fun onChangeVmDepartmentsPosition(VmDepartmentsPosition: ObservableInt?, fieldId: Int): Boolean {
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
    private fun onChangeVmDepartments(VmDepartments: AsyncDiffScrollableList<DepartmentListEntityViewModel>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Takes and clears the bits in one locked step, so a change arriving while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // These defaults are what the views receive when vm or an observable is null: false,
        // position 0 and no list.
        var vmIsLoading: Boolean = false
        var vmIsSearchActive: Boolean = false
        var vmIsSearchEmpty: Boolean = false
        var vmDepartmentsPosition: Int = 0
        val vm = mVm
        val binding = mBinding
        var vmIsLoadingObservable: ObservableBoolean? = null
        var vmIsSearchActiveObservable: ObservableBoolean? = null
        var vmIsSearchEmptyObservable: ObservableBoolean? = null
        var vmDepartmentsPositionObservable: ObservableInt? = null
        var vmDepartments: AsyncDiffScrollableList<DepartmentListEntityViewModel>? = null
        var androidxDatabindingViewDataBindingSafeUnboxVmIsSearchActive: Boolean = false

        // 0xff covers all eight bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags and 0xffL) != 0L) {


                // 0xa1 = full rebind (0x80) | new vm (0x20) | isLoading (0x1); the masks below are
                // built the same way from their own bits.
                if ((dirtyFlags and 0xa1L) != 0L) {
                        if(vm != null) {
                            // read vm.isLoading
                            vmIsLoadingObservable = vm.isLoading
                        }
                        // Registering the observable just read moves slot 0 onto the current vm's
                        // isLoading; a null value leaves the slot with no source.
                        updateRegistration(0, vmIsLoadingObservable)
                        if (vmIsLoadingObservable != null) {
                            vmIsLoading = vmIsLoadingObservable.get()
                        }
                }
                if ((dirtyFlags and 0xa2L) != 0L) {
                        if(vm != null) {
                            // read vm.isSearchActive
                            vmIsSearchActiveObservable = vm.isSearchActive
                        }
                        updateRegistration(1, vmIsSearchActiveObservable)
                        if (vmIsSearchActiveObservable != null) {
                            vmIsSearchActive = vmIsSearchActiveObservable.get()
                        }
                    // read !vmIsSearchActive
                    androidxDatabindingViewDataBindingSafeUnboxVmIsSearchActive = !vmIsSearchActive
                }
                if ((dirtyFlags and 0xa4L) != 0L) {
                        if(vm != null) {
                            // read vm.isSearchEmpty
                            vmIsSearchEmptyObservable = vm.isSearchEmpty
                        }
                        updateRegistration(2, vmIsSearchEmptyObservable)
                        if (vmIsSearchEmptyObservable != null) {
                            vmIsSearchEmpty = vmIsSearchEmptyObservable.get()
                        }
                }
                // 0xf8 adds 0x8 and 0x40 to the departments bits because both the position read
                // and the adapter need the departments object. Example: a position change (0x8)
                // re-reads departments here, then position below, but leaves the adapter alone
                // because 0xf0 lacks 0x8.
                if ((dirtyFlags and 0xf8L) != 0L) {
                        if(vm != null) {
                            // read vm.departments
                            vmDepartments = vm.departments
                        }
                        updateRegistration(4, vmDepartments)
                        if((dirtyFlags and 0xb8L) != 0L) {
                            if (vmDepartments != null) {
                                // read vm.departments.position
                                vmDepartmentsPositionObservable = vmDepartments.position
                            }
                            // Position is registered on slot 3 only after departments is known,
                            // since it is read from that list object.
                            updateRegistration(3, vmDepartmentsPositionObservable)
                            if (vmDepartmentsPositionObservable != null) {
                                vmDepartmentsPosition = vmDepartmentsPositionObservable.get()
                            }
                        }
                }
            }



        if ((dirtyFlags and 0xa4L) != 0L) {
            // Example: isSearchEmpty flips, only 0x4 is set, and this is the only view update in
            // that pass.
            setIsVisible(this.mboundView3, vmIsSearchEmpty)
        }
        if ((dirtyFlags and 0xb8L) != 0L) {
            // Scrolls to 0 when vm, departments or its position is null.
            this.rvDepartments.scrollToPosition(vmDepartmentsPosition)
        }
        if ((dirtyFlags and 0xf0L) != 0L) {
            // The adapter is reset for a new list, a new item binding, a new vm or a full rebind.
            BindingRecyclerViewAdapters.setAdapter(this.rvDepartments, binding, vmDepartments, null, null, null, null)
        }
        if ((dirtyFlags and 0xa2L) != 0L) {
            // While a search is active the refresh gesture is disabled and any running indicator
            // is stopped.
            if(androidxDatabindingViewDataBindingSafeUnboxVmIsSearchActive) {
                this.srlRefresh.setEnabled(true)
            }
            else {
                this.srlRefresh.setEnabled(false)
                this.srlRefresh.setRefreshing(false)
            }
        }
        if ((dirtyFlags and 0xa1L) != 0L) {
            // This runs after the enabled state is applied, so when both the 0xa1 and 0xa2 bits
            // are dirty, the final refreshing state follows vmIsLoading.
            this.srlRefresh.setRefreshing(vmIsLoading)
        }
        if ((dirtyFlags and 0x80L) != 0L) {
            // Attached only on a full rebind; the callback reads mVm when fired, so a later setVm
            // needs no reattachment.
            this.srlRefresh.setOnRefreshListener(this.mCallback64)
        }
    }
    // Listener Stub Implementations
    // callback impls
    override fun _internalCallbackOnRefresh() {
                // vm
                val vm = mVm
                // vm != null
                val vmJavaLangObjectNull = vm != null
                // vm.loadDepartments(REMOTE)
                if(vmJavaLangObjectNull) {
                    // A refresh with no vm set does nothing; otherwise the department list is
                    // requested with RequestStrategy.REMOTE.
                    vm!!.loadDepartments(RequestStrategy.REMOTE)
                }
    }
    companion object {
        /**
         * Maps view ids to slots of the bindings array for views located by id; the toolbar, at
         * slot 4, is the only entry.
         */
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbar, 4)
        }
    }
}
