package com.brirolor.diadoc.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.button.MaterialButton
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter
import com.brirolor.diadoc.generated.callback.OnClickListener
import com.brirolor.diadoc.log.analytic.AnalyticsDocumentFilter
import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterDateField
import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterDepartmentField
import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterIdField
import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterViewModel
import com.brirolor.diadoc2.R

class FragmentDocumentsFilterBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        os: Array<Any?>
) : FragmentDocumentsFilterBinding(bindingComponent, root, os[15] as Toolbar),
        OnClickListener.Listener {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds)
    )

    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val mboundView11: ViewDocumentFilterOptionBinding
    @JvmField
    val mboundView110: ViewDocumentFilterDividerBinding
    @JvmField
    val mboundView111: ViewDocumentFilterDateBinding
    @JvmField
    val mboundView112: ViewDocumentFilterDateBinding
    @JvmField
    val mboundView12: ViewDocumentFilterOptionBinding
    @JvmField
    val mboundView13: ViewDocumentFilterOptionBinding
    @JvmField
    val mboundView14: ViewDocumentFilterDividerBinding
    @JvmField
    val mboundView15: ViewDocumentFilterOptionBinding
    @JvmField
    val mboundView16: ViewDocumentFilterOptionBinding
    @JvmField
    val mboundView17: ViewDocumentFilterDividerBinding
    @JvmField
    val mboundView18: ViewDocumentFilterOptionBinding
    @JvmField
    val mboundView19: ViewDocumentFilterSubdepartmentsBinding
    @JvmField
    val mboundView2: MaterialButton
    @JvmField
    val mCallback14: OnClickListener

    init {
        val view = os[16] as NestedScrollView
        val coordinatorLayout = os[0] as CoordinatorLayout
        coordinatorLayout.tag = null
        val linearLayout = os[1] as LinearLayout
        linearLayout.tag = null
        val viewInclude = os[3] as ViewDocumentFilterOptionBinding
        mboundView11 = viewInclude
        setContainedBinding(mboundView11)
        val dividerInclude = os[12] as ViewDocumentFilterDividerBinding
        mboundView110 = dividerInclude
        setContainedBinding(mboundView110)
        val dateInclude = os[13] as ViewDocumentFilterDateBinding
        mboundView111 = dateInclude
        setContainedBinding(mboundView111)
        val dateInclude2 = os[14] as ViewDocumentFilterDateBinding
        mboundView112 = dateInclude2
        setContainedBinding(mboundView112)
        val viewInclude2 = os[4] as ViewDocumentFilterOptionBinding
        mboundView12 = viewInclude2
        setContainedBinding(mboundView12)
        val viewInclude3 = os[5] as ViewDocumentFilterOptionBinding
        mboundView13 = viewInclude3
        setContainedBinding(mboundView13)
        val dividerInclude2 = os[6] as ViewDocumentFilterDividerBinding
        mboundView14 = dividerInclude2
        setContainedBinding(mboundView14)
        val viewInclude4 = os[7] as ViewDocumentFilterOptionBinding
        mboundView15 = viewInclude4
        setContainedBinding(mboundView15)
        val viewInclude5 = os[8] as ViewDocumentFilterOptionBinding
        mboundView16 = viewInclude5
        setContainedBinding(mboundView16)
        val dividerInclude3 = os[9] as ViewDocumentFilterDividerBinding
        mboundView17 = dividerInclude3
        setContainedBinding(mboundView17)
        val viewInclude6 = os[10] as ViewDocumentFilterOptionBinding
        mboundView18 = viewInclude6
        setContainedBinding(mboundView18)
        val viewInclude7 = os[11] as ViewDocumentFilterSubdepartmentsBinding
        mboundView19 = viewInclude7
        setContainedBinding(mboundView19)
        val buttonInclude = os[2] as MaterialButton
        mboundView2 = buttonInclude
        mboundView2.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback14 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        mboundView11.invalidateAll()
        mboundView12.invalidateAll()
        mboundView13.invalidateAll()
        mboundView14.invalidateAll()
        mboundView15.invalidateAll()
        mboundView16.invalidateAll()
        mboundView17.invalidateAll()
        mboundView18.invalidateAll()
        mboundView19.invalidateAll()
        mboundView110.invalidateAll()
        mboundView111.invalidateAll()
        mboundView112.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true
        }
        if (mboundView12.hasPendingBindings()) {
            return true
        }
        if (mboundView13.hasPendingBindings()) {
            return true
        }
        if (mboundView14.hasPendingBindings()) {
            return true
        }
        if (mboundView15.hasPendingBindings()) {
            return true
        }
        if (mboundView16.hasPendingBindings()) {
            return true
        }
        if (mboundView17.hasPendingBindings()) {
            return true
        }
        if (mboundView18.hasPendingBindings()) {
            return true
        }
        if (mboundView19.hasPendingBindings()) {
            return true
        }
        if (mboundView110.hasPendingBindings()) {
            return true
        }
        if (mboundView111.hasPendingBindings()) {
            return true
        }
        if (mboundView112.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView11.setLifecycleOwner(lifecycleOwner)
        mboundView12.setLifecycleOwner(lifecycleOwner)
        mboundView13.setLifecycleOwner(lifecycleOwner)
        mboundView14.setLifecycleOwner(lifecycleOwner)
        mboundView15.setLifecycleOwner(lifecycleOwner)
        mboundView16.setLifecycleOwner(lifecycleOwner)
        mboundView17.setLifecycleOwner(lifecycleOwner)
        mboundView18.setLifecycleOwner(lifecycleOwner)
        mboundView19.setLifecycleOwner(lifecycleOwner)
        mboundView110.setLifecycleOwner(lifecycleOwner)
        mboundView111.setLifecycleOwner(lifecycleOwner)
        mboundView112.setLifecycleOwner(lifecycleOwner)
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeVmSenderEnabledField(obj as ObservableBoolean?, fieldId)
            1 -> onChangeVmContractorEnabledField(obj as ObservableBoolean?, fieldId)
            2 -> onChangeVmDepartmentEnabledField(obj as ObservableBoolean?, fieldId)
            3 -> onChangeVmRecipientEnabledField(obj as ObservableBoolean?, fieldId)
            else -> false
        }
    }

    // fieldId 0 is BR._all
    private fun onChangeVmSenderEnabledField(observable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeVmContractorEnabledField(observable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeVmDepartmentEnabledField(observable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeVmRecipientEnabledField(observable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun setVm(Vm: DocumentFilterViewModel?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        // 13 is the id of the "vm" variable
        notifyPropertyChanged(13)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (13 == variableId) {
            setVm(variable as DocumentFilterViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    override fun executeBindings() {
        var flag = 0L
        synchronized(this) {
            flag = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewmodel = mVm
        var vmDepartment: DocumentFilterDepartmentField? = null
        var vmDepartmentEnabled = false
        var vmSender: DocumentFilterIdField? = null
        var vmHasSender = false
        var vmContractor: DocumentFilterIdField? = null
        var vmDocumentType: DocumentFilterIdField? = null
        var vmDocumentStatus: DocumentFilterIdField? = null
        var vmDateSecond: DocumentFilterDateField? = null
        var vmDateFirst: DocumentFilterDateField? = null
        var vmRecipient: DocumentFilterIdField? = null
        if (flag and 0x3fL != 0L) {
            if (flag and 0x34L != 0L) {
                vmDepartment = viewmodel?.department
                val departmentEnabledField = vmDepartment?.enabledField
                updateRegistration(2, departmentEnabledField)
                vmDepartmentEnabled = departmentEnabledField?.get() ?: false
            }
            if (flag and 0x30L != 0L && viewmodel != null) {
                vmContractor = viewmodel.contractor
                vmDocumentType = viewmodel.documentType
                vmDocumentStatus = viewmodel.documentStatus
                vmDateSecond = viewmodel.dateSecond
                vmDateFirst = viewmodel.dateFirst
                vmRecipient = viewmodel.recipient
            }
            if (flag and 0x3bL != 0L) {
                vmSender = viewmodel?.sender
                val senderEnabledField = vmSender?.enabledField
                updateRegistration(0, senderEnabledField)
                vmHasSender = senderEnabledField?.get() ?: false
                flag = if (vmHasSender) flag or 0x200L else flag or 0x100L
            }
        }
        // the recipient is only checked when the sender is disabled
        var vmHasSenderOrRecipient = false
        if (flag and 0x100L != 0L) {
            if (viewmodel != null) {
                vmRecipient = viewmodel.recipient
            }
            val recipientEnabledField = vmRecipient?.enabledField
            updateRegistration(3, recipientEnabledField)
            vmHasSenderOrRecipient = recipientEnabledField?.get() ?: false
        }
        if (flag and 0x3bL != 0L) {
            if (vmHasSender) {
                vmHasSenderOrRecipient = true
            }
            flag = if (vmHasSenderOrRecipient) flag or 0x80L else flag or 0x40L
        } else {
            vmHasSenderOrRecipient = false
        }
        // the contractor is only checked when neither sender nor recipient is enabled
        var vmHasParticipant = false
        if (flag and 0x40L != 0L) {
            if (viewmodel != null) {
                vmContractor = viewmodel.contractor
            }
            val contractorEnabledField = vmContractor?.enabledField
            updateRegistration(1, contractorEnabledField)
            vmHasParticipant = contractorEnabledField?.get() ?: false
        }
        val participantsDirty = flag and 0x3bL
        if (participantsDirty != 0L) {
            if (vmHasSenderOrRecipient) {
                vmHasParticipant = true
            }
        } else {
            vmHasParticipant = false
        }
        if (flag and 0x20L != 0L) {
            mboundView11.setEmptyText(root.resources.getString(R.string.document_filter_value_empty_male))
            mboundView11.setLabel(root.resources.getString(R.string.document_filter_sender_label))
            mboundView111.setEmptyText(root.resources.getString(R.string.document_filter_value_empty_any))
            mboundView112.setEmptyText(root.resources.getString(R.string.document_filter_value_empty_any))
            mboundView12.setEmptyText(root.resources.getString(R.string.document_filter_value_empty_male))
            mboundView12.setLabel(root.resources.getString(R.string.document_filter_recipient_label))
            mboundView13.setEmptyText(root.resources.getString(R.string.document_filter_value_empty_male))
            mboundView13.setLabel(root.resources.getString(R.string.document_filter_contractor_label))
            mboundView15.setEmptyText(root.resources.getString(R.string.document_filter_value_empty_male))
            mboundView15.setLabel(root.resources.getString(R.string.document_filter_document_type_label))
            mboundView16.setEmptyText(root.resources.getString(R.string.document_filter_value_empty_male))
            mboundView16.setLabel(root.resources.getString(R.string.document_filter_document_status_label))
            mboundView17.setEnabled(true)
            mboundView18.setEmptyText(root.resources.getString(R.string.document_filter_value_empty_neuter))
            mboundView18.setLabel(root.resources.getString(R.string.document_filter_department_label))
            mboundView2.setOnClickListener(mCallback14)
        }
        if (flag and 0x30L != 0L) {
            mboundView11.setVm(vmSender)
            mboundView111.setVm(vmDateFirst)
            mboundView112.setVm(vmDateSecond)
            mboundView12.setVm(vmRecipient)
            mboundView13.setVm(vmContractor)
            mboundView15.setVm(vmDocumentType)
            mboundView16.setVm(vmDocumentStatus)
            mboundView18.setVm(vmDepartment)
            mboundView19.setVm(vmDepartment)
        }
        if (flag and 0x34L != 0L) {
            mboundView110.setEnabled(vmDepartmentEnabled)
        }
        if (participantsDirty != 0L) {
            mboundView14.setEnabled(vmHasParticipant)
        }
        executeBindingsOn(mboundView11)
        executeBindingsOn(mboundView12)
        executeBindingsOn(mboundView13)
        executeBindingsOn(mboundView14)
        executeBindingsOn(mboundView15)
        executeBindingsOn(mboundView16)
        executeBindingsOn(mboundView17)
        executeBindingsOn(mboundView18)
        executeBindingsOn(mboundView19)
        executeBindingsOn(mboundView110)
        executeBindingsOn(mboundView111)
        executeBindingsOn(mboundView112)
    }

    override fun _internalCallbackOnClick(sourceId: Int) {
        val vm = mVm
        if (vm != null) {
            val documentFilter: AnalyticsDocumentFilter = vm.analytics.documentFilter
            val category: DocumentCategory = vm.context.category
            documentFilter.trackEvent(12, category, emptyMap())
            vm.documentFilterDispatcher.push(
                    vm.context.category,
                    DocumentFilter(
                            vm.contractor.id,
                            vm.contractor.text,
                            vm.documentType.id,
                            vm.documentType.text,
                            vm.documentStatus.id,
                            vm.documentStatus.text,
                            vm.sender.id,
                            vm.sender.text,
                            vm.recipient.id,
                            vm.recipient.text,
                            vm.department.id,
                            vm.department.text,
                            if (vm.department.id == null)
                                null else vm.department.includeSubDepartmentsField.get(),
                            vm.createDocumentFilterDatePeriod(vm.dateFirst),
                            vm.createDocumentFilterDatePeriod(vm.dateSecond)
                    )
            )
            vm.globalRouter.navigateBack()
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(17)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(
                    1,
                    arrayOf(
                            "view_document_filter_option", "view_document_filter_option",
                            "view_document_filter_option", "view_document_filter_divider",
                            "view_document_filter_option", "view_document_filter_option",
                            "view_document_filter_divider", "view_document_filter_option",
                            "view_document_filter_subdepartments", "view_document_filter_divider",
                            "view_document_filter_date", "view_document_filter_date"
                    ),
                    intArrayOf(3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14),
                    intArrayOf(
                            R.layout.view_document_filter_option, R.layout.view_document_filter_option,
                            R.layout.view_document_filter_option, R.layout.view_document_filter_divider,
                            R.layout.view_document_filter_option, R.layout.view_document_filter_option,
                            R.layout.view_document_filter_divider, R.layout.view_document_filter_option,
                            R.layout.view_document_filter_subdepartments, R.layout.view_document_filter_divider,
                            R.layout.view_document_filter_date, R.layout.view_document_filter_date
                    )
            )
            sViewsWithIds.put(R.id.toolbar, 15)
            sViewsWithIds.put(R.id.nsvScroll, 16)
        }
    }
}
