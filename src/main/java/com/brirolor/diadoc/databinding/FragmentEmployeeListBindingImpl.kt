package com.brirolor.diadoc.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ru.brirolor.livedata.setIsVisible
import com.brirolor.diadoc.generated.callback.OnRefreshListener
import com.brirolor.diadoc.presentation.common.FancyRefreshLayout
import com.brirolor.diadoc.presentation.screen.employee.EmployeeListEntityViewModel
import com.brirolor.diadoc.presentation.screen.employee.EmployeeLoadStrategy
import com.brirolor.diadoc.presentation.screen.employee.EmployeeListViewModel
import com.brirolor.diadoc.presentation.widget.AsyncDiffScrollableList
import com.brirolor.diadoc2.R
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import me.tatarka.bindingcollectionadapter2.ItemBinding

class FragmentEmployeeListBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) : FragmentEmployeeListBinding(bindingComponent, root, os[2] as RecyclerView, os[1] as FancyRefreshLayout, os[4] as Toolbar), OnRefreshListener.Listener {
    var mDirtyFlags = -1L
    val mboundView3: TextView
    val mCallback3: OnRefreshListener

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

    override fun setVm(variable: EmployeeListViewModel?) {
        mVm = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun setBinding(variable: ItemBinding<EmployeeListEntityViewModel>?) {
        mBinding = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    init {
        (os[0] as CoordinatorLayout).setTag(null)
        mboundView3 = os[3] as TextView
        mboundView3.setTag(null)
        rvEmployees.tag = null
        srlRefresh.tag = null
        root.setTag(R.id.dataBinding, this)
        mCallback3 = OnRefreshListener(this)
        invalidateAll()
    }

    override fun _internalCallbackOnRefresh() {
        val vm = mVm
        if (vm != null) {
            vm.loadEmployees(EmployeeLoadStrategy.REFRESH)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (13 == variableId) {
            setVm(variable as EmployeeListViewModel?)
        } else {
            if (2 != variableId) {
                return false
            }
            setBinding(variable as ItemBinding<EmployeeListEntityViewModel>?)
        }
        return true
    }

    public override fun executeBindings() {
        var isLoadingIsLoading = false
        var isSearchEmptyBo = false
        var isSearchActiveB = false
        var vmIsLoading: ObservableBoolean? = null
        var vmIsSearchActive: ObservableBoolean? = null
        var vmIsSearchEmpty: ObservableBoolean? = null
        var vmEmployees: AsyncDiffScrollableList<EmployeeListEntityViewModel>? = null
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = mVm
        val binding = mBinding
        if (dirtyFlags.toInt() and 0x7f.toLong().toInt() != 0) {
            if (dirtyFlags.toInt() and 0x51.toLong().toInt() != 0) {
                vmIsLoading = if (vm != null) vm.isLoading else null
                updateRegistration(0, vmIsLoading)
            }
            if (dirtyFlags.toInt() and 0x52.toLong().toInt() != 0) {
                vmIsSearchActive = if (vm != null) vm.isSearchActive else null
                updateRegistration(1, vmIsSearchActive)
            }
            if (dirtyFlags.toInt() and 0x54.toLong().toInt() != 0) {
                vmIsSearchEmpty = if (vm != null) vm.isSearchEmpty else null
                updateRegistration(2, vmIsSearchEmpty)
            }
            if (dirtyFlags.toInt() and 0x78.toLong().toInt() != 0) {
                vmEmployees = if (vm != null) vm.employees else null
                updateRegistration(3, vmEmployees)
            }
        }
        if (dirtyFlags.toInt() and 0x51.toLong().toInt() != 0) {
            isLoadingIsLoading = vmIsLoading != null && vmIsLoading.get()
        }
        if (dirtyFlags.toInt() and 0x52.toLong().toInt() != 0) {
            isSearchActiveB = vmIsSearchActive != null && vmIsSearchActive.get()
            isSearchActiveB = !isSearchActiveB
        }
        if (dirtyFlags.toInt() and 0x54.toLong().toInt() != 0) {
            isSearchEmptyBo = vmIsSearchEmpty != null && vmIsSearchEmpty.get()
        }
        if (dirtyFlags.toInt() and 0x54.toLong().toInt() != 0) {
            setIsVisible(mboundView3, isSearchEmptyBo)
        }
        if (dirtyFlags.toInt() and 0x78.toLong().toInt() != 0) {
            BindingRecyclerViewAdapters.setAdapter(rvEmployees, binding, vmEmployees, null, null, null, null)
        }
        if (dirtyFlags.toInt() and 0x52.toLong().toInt() != 0) {
            srlRefresh.isEnabled = isSearchActiveB
            if (!isSearchActiveB) {
                srlRefresh.isRefreshing = false
            }
        }
        if (dirtyFlags.toInt() and 0x51.toLong().toInt() != 0) {
            srlRefresh.isRefreshing = isLoadingIsLoading
        }
        if (dirtyFlags.toInt() and 0x40.toLong().toInt() != 0) {
            this.srlRefresh.setOnRefreshListener(mCallback3)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64
        }
        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmIsLoading(`object` as ObservableBoolean?, fieldId)
            1 -> return onChangeVmIsSearchActive(`object` as ObservableBoolean?, fieldId)
            2 -> return onChangeVmIsSearchEmpty(`object` as ObservableBoolean?, fieldId)
            3 -> return onChangeVmEmployees(`object` as AsyncDiffScrollableList<EmployeeListEntityViewModel>?, fieldId)
        }
        return false
    }

    private fun onChangeVmIsLoading(vmIsLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsSearchActive(vmIsSearchActive: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsSearchEmpty(vmIsSearchEmpty: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    private fun onChangeVmEmployees(vmEmployees: AsyncDiffScrollableList<EmployeeListEntityViewModel>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbar, 4)
        }
    }
}
