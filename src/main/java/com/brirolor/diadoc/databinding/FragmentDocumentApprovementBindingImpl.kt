package com.brirolor.diadoc.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter

import ru.brirolor.livedata.setIsGone
import ru.brirolor.livedata.setIsHidden
import ru.brirolor.livedata.setIsVisible
import com.google.android.material.button.MaterialButton
import com.brirolor.diadoc.domain.coordinator.DocumentApproveCoordinator
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.generated.callback.OnClickListener
import com.brirolor.diadoc.navigation.GlobalRouter
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.department.DepartmentContext
import com.brirolor.diadoc.presentation.screen.document.approve.DocumentApprovementViewModel
import com.brirolor.diadoc.domain.model.document.DocumentApprovalRouteType
import com.brirolor.diadoc.presentation.screen.document.approve.DocumentDetailNavigationAction
import com.brirolor.diadoc.presentation.screen.document.approve.RequestResolutionSnackbarFunction
import com.brirolor.diadoc.presentation.screen.document.approve.ResolvingResetAction
import com.brirolor.diadoc.presentation.screen.document.approve.ResolvingStartConsumer
import com.brirolor.diadoc.presentation.screen.employee.EmployeeContext
import com.brirolor.diadoc2.R

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.operators.completable.CompletableObserveOn

import ru.brirolor.core.extensions.normalize
import ru.brirolor.livedata.ObservableString

class FragmentDocumentApprovementBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentDocumentApprovementBinding(bindingComponent, root, bindings[3] as NestedScrollView, bindings[1] as Toolbar), OnClickListener.Listener {
    var mDirtyFlags = -1L

    val mboundView10: FrameLayout
    val mboundView11: TextView
    val mboundView12: SwitchCompat
    val mboundView13: AppCompatEditText
    val mboundView14: CardView
    val mboundView15: ProgressBar
    val mboundView16: MaterialButton
    val mboundView2: ProgressBar
    val mboundView5: TextView
    val mboundView6: LinearLayout
    val mboundView7: TextView
    val mboundView8: LinearLayout
    val mboundView9: TextView

    val mCallback16: OnClickListener
    val mCallback17: OnClickListener
    val mCallback18: OnClickListener
    val mCallback19: OnClickListener

    init {
        (bindings[0] as CoordinatorLayout).tag = null
        mboundView10 = bindings[10] as FrameLayout
        mboundView10.tag = null
        mboundView11 = bindings[11] as TextView
        mboundView11.tag = null
        mboundView12 = bindings[12] as SwitchCompat
        mboundView12.tag = null
        mboundView13 = bindings[13] as AppCompatEditText
        mboundView13.tag = null
        mboundView14 = bindings[14] as CardView
        mboundView14.tag = null
        mboundView15 = bindings[15] as ProgressBar
        mboundView15.tag = null
        mboundView16 = bindings[16] as MaterialButton
        mboundView16.tag = null
        mboundView2 = bindings[2] as ProgressBar
        mboundView2.tag = null
        (bindings[4] as LinearLayout).tag = null
        mboundView5 = bindings[5] as TextView
        mboundView5.tag = null
        mboundView6 = bindings[6] as LinearLayout
        mboundView6.tag = null
        mboundView7 = bindings[7] as TextView
        mboundView7.tag = null
        mboundView8 = bindings[8] as LinearLayout
        mboundView8.tag = null
        mboundView9 = bindings[9] as TextView
        mboundView9.tag = null
        nsvScroll.tag = null
        toolbar.tag = null
        root.setTag(R.id.dataBinding, this)
        mCallback17 = OnClickListener(this, 2)
        mCallback19 = OnClickListener(this, 4)
        mCallback16 = OnClickListener(this, 1)
        mCallback18 = OnClickListener(this, 3)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, null))

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L
        }
        requestRebind()
    }
    
    override fun hasPendingBindings(): Boolean  {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    override fun setVm(variable: DocumentApprovementViewModel?) {
        mVm = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            13 -> setVm(variable as DocumentApprovementViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVmIsLoading(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeVmDepartmentLabel(`object` as ObservableField<String?>?, fieldId)
            }
            2 -> {
                return onChangeVmIsEmployeeSelectable(`object` as ObservableBoolean?, fieldId)
            }
            3 -> {
                return onChangeVmIsDocumentSendingAvailable(`object` as ObservableBoolean?, fieldId)
            }
            4 -> {
                return onChangeVmIsResolveEnabled(`object` as ObservableBoolean?, fieldId)
            }
            5 -> {
                return onChangeVmComment(`object` as ObservableString?, fieldId)
            }
            6 -> {
                return onChangeVmCaptionLabel(`object` as ObservableField<String?>?, fieldId)
            }
            7 -> {
                return onChangeVmDocumentSendingCaption(`object` as ObservableString?, fieldId)
            }
            8 -> {
                return onChangeVmIsDocumentSendingChecked(`object` as ObservableBoolean?, fieldId)
            }
            9 -> {
                return onChangeVmTitleLabel(`object` as ObservableField<String?>?, fieldId)
            }
            10 -> {
                return onChangeVmIsResolving(`object` as ObservableBoolean?, fieldId)
            }
            11 -> {
                return onChangeVmEmployeeLabel(`object` as ObservableField<String?>?, fieldId)
            }
        }
        return false
    }
    private fun onChangeVmIsLoading(VmIsLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeVmDepartmentLabel(VmDepartmentLabel: ObservableField<String?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeVmIsEmployeeSelectable(VmIsEmployeeSelectable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    private fun onChangeVmIsDocumentSendingAvailable(VmIsDocumentSendingAvailable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }
    private fun onChangeVmIsResolveEnabled(VmIsResolveEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }
    private fun onChangeVmComment(VmComment: ObservableString?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }
    private fun onChangeVmCaptionLabel(VmCaptionLabel: ObservableField<String?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }
    private fun onChangeVmDocumentSendingCaption(VmDocumentSendingCaption: ObservableString?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }
    private fun onChangeVmIsDocumentSendingChecked(VmIsDocumentSendingChecked: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }
    private fun onChangeVmTitleLabel(VmTitleLabel: ObservableField<String?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }
    private fun onChangeVmIsResolving(VmIsResolving: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }
    private fun onChangeVmEmployeeLabel(VmEmployeeLabel: ObservableField<String?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm: DocumentApprovementViewModel? = mVm
        var vmIsLoading = false
        var vmIsEmployeeSelectable = false
        var vmDepartmentLabel: String? = null
        var vmIsDocumentSendingAvailable = false
        var vmIsResolveEnabled = false
        var vmComment: String? = null
        var vmDocumentSendingCaption: String? = null
        var vmIsDocumentSendingChecked = false
        var vmEmployeeLabel: String? = null
        var vmCaptionLabel: String? = null
        var vmIsResolving = false
        var vmTitleLabel: String? = null
        var vmIsDepartmentLabelNull = false
        var vmIsEmployeeLabelNull = false
        if (dirtyFlags and 0x3fffL != 0L) {
            if (dirtyFlags and 0x3200L != 0L) {
                val titleLabel = vm?.title?.label
                updateRegistration(9, titleLabel)
                vmTitleLabel = titleLabel?.get() as String?
            }
            if (dirtyFlags and 0x3001L != 0L) {
                val isLoading = vm?.isLoading
                updateRegistration(0, isLoading)
                vmIsLoading = isLoading?.get() ?: false
            }
            if (dirtyFlags and 0x3004L != 0L) {
                val isEmployeeSelectable = vm?.isEmployeeSelectable
                updateRegistration(2, isEmployeeSelectable)
                vmIsEmployeeSelectable = isEmployeeSelectable?.get() ?: false
            }
            if (dirtyFlags and 0x3002L != 0L) {
                val departmentLabel = vm?.department?.label
                updateRegistration(1, departmentLabel)
                vmDepartmentLabel = departmentLabel?.get() as String?
                vmIsDepartmentLabelNull = vmDepartmentLabel == null
                dirtyFlags = dirtyFlags or if (vmIsDepartmentLabelNull) 0x8000L else 0x4000L
            }
            if (dirtyFlags and 0x3008L != 0L) {
                val isDocumentSendingAvailable = vm?.isDocumentSendingAvailable
                updateRegistration(3, isDocumentSendingAvailable)
                vmIsDocumentSendingAvailable = isDocumentSendingAvailable?.get() ?: false
            }
            if (dirtyFlags and 0x3010L != 0L) {
                val isResolveEnabled = vm?.isResolveEnabled
                updateRegistration(4, isResolveEnabled)
                vmIsResolveEnabled = isResolveEnabled?.get() ?: false
            }
            if (dirtyFlags and 0x3020L != 0L) {
                val comment = vm?.comment
                updateRegistration(5, comment)
                vmComment = comment?.get() as String?
            }
            if (dirtyFlags and 0x3080L != 0L) {
                val documentSendingCaption = vm?.documentSendingCaption
                updateRegistration(7, documentSendingCaption)
                vmDocumentSendingCaption = documentSendingCaption?.get() as String?
            }
            if (dirtyFlags and 0x3100L != 0L) {
                val isDocumentSendingChecked = vm?.isDocumentSendingChecked
                updateRegistration(8, isDocumentSendingChecked)
                vmIsDocumentSendingChecked = isDocumentSendingChecked?.get() ?: false
            }
            if (dirtyFlags and 0x3800L != 0L) {
                val employeeLabel = vm?.employee?.label
                updateRegistration(11, employeeLabel)
                vmEmployeeLabel = employeeLabel?.get() as String?
                vmIsEmployeeLabelNull = vmEmployeeLabel == null
                dirtyFlags = dirtyFlags or if (vmIsEmployeeLabelNull) 0x20000L else 0x10000L
            }
            if (dirtyFlags and 0x3040L != 0L) {
                val captionLabel = vm?.caption?.label
                updateRegistration(6, captionLabel)
                vmCaptionLabel = captionLabel?.get() as String?
            }
            if (dirtyFlags and 0x3400L != 0L) {
                val isResolving = vm?.isResolving
                updateRegistration(10, isResolving)
                vmIsResolving = isResolving?.get() ?: false
            }
            // Missing labels fall back to placeholder texts
            if ((dirtyFlags and 0x3002L != 0L) && vmIsDepartmentLabelNull) {
                vmDepartmentLabel = mboundView7.resources.getString(R.string.document_request_approvement_department_empty)
            }
            if ((dirtyFlags and 0x3800L != 0L) && vmIsEmployeeLabelNull) {
                vmEmployeeLabel = mboundView9.resources.getString(R.string.document_request_approvement_employee_empty)
            }
        }
        if ((dirtyFlags and 0x2000L) != 0L) {
            mboundView10.setOnClickListener(mCallback18)
            TextViewBindingAdapter.setTextWatcher(this.mboundView13, null, null, null, mboundView13androidTextAttrChanged)
            this.mboundView16.setOnClickListener(mCallback19)
            mboundView6.setOnClickListener(mCallback16)
            mboundView8.setOnClickListener(mCallback17)
        }
        if (dirtyFlags and 0x3008L != 0L) {
            setIsVisible(mboundView10, vmIsDocumentSendingAvailable)
        }
        if (dirtyFlags and 0x3080L != 0L) {
            TextViewBindingAdapter.setText(mboundView11, vmDocumentSendingCaption)
        }
        if (dirtyFlags and 0x3100L != 0L) {
            CompoundButtonBindingAdapter.setChecked(mboundView12, vmIsDocumentSendingChecked)
        }
        if (dirtyFlags and 0x3020L != 0L) {
            TextViewBindingAdapter.setText(mboundView13, vmComment)
        }
        if (dirtyFlags and 0x3001L != 0L) {
            setIsGone(mboundView14, vmIsLoading)
            setIsVisible(mboundView2, vmIsLoading)
            setIsGone(nsvScroll, vmIsLoading)
        }
        if ((dirtyFlags and 0x3400L) != 0L) {
            setIsVisible(mboundView15, vmIsResolving)
            setIsHidden(this.mboundView16, vmIsResolving)
        }
        if (dirtyFlags and 0x3010L != 0L) {
            // Disabled button stays visible but dimmed
            val resolveButton: View = this.mboundView16
            resolveButton.alpha = if (vmIsResolveEnabled) 1.0f else 0.6f
            resolveButton.setEnabled(vmIsResolveEnabled)
        }
        if (dirtyFlags and 0x3040L != 0L) {
            TextViewBindingAdapter.setText(mboundView5, vmCaptionLabel)
        }
        if ((dirtyFlags and 0x3002L != 0L)) {
            TextViewBindingAdapter.setText(mboundView7, vmDepartmentLabel)
        }
        if (dirtyFlags and 0x3004L != 0L) {
            setIsVisible(mboundView8, vmIsEmployeeSelectable)
        }
        if (dirtyFlags and 0x3800L != 0L) {
            TextViewBindingAdapter.setText(mboundView9, vmEmployeeLabel)
        }
        if ((dirtyFlags and 0x3200L != 0L)) {
            toolbar.setTitle(vmTitleLabel)
        }
    }
    override fun _internalCallbackOnClick(sourceId: Int) {
        when(sourceId) {
            1 -> {
                // Department picker
                val vm = mVm
                if (vm != null) {
                    val context = DepartmentContext(vm.department.value.get() as String?, filterKey = vm.dispatcherFilterKey)
                    vm.globalRouter.navigateToDepartmentSelection(context)
                }
            }
            2 -> {
                // Employee picker
                val vm = mVm
                if (vm != null) {
                    val employee = vm.employee.value.get() as String? ?: ""
                    val department = vm.department.value.get() as String? ?: ""
                    val context = when (vm.context.action.ordinal) {
                        10 -> EmployeeContext(employee, department,
                                vm.resourceProvider.getString(R.string.document_request_approvement_employee_default),
                                null, true)
                        11, 12 -> EmployeeContext(employee, department,
                                vm.resourceProvider.getString(R.string.document_request_signature_employee_default),
                                true, null)
                        else -> error("Unexpected action ${vm.context.action}")
                    }
                    val globalRouter: GlobalRouter = vm.globalRouter
                    globalRouter.router.navigateTo(Screens.EmployeeList(context))
                }
            }
            3 -> {
                val vm = mVm
                if (vm != null) {
                    val isDocumentSendingChecked = vm.isDocumentSendingChecked
                    isDocumentSendingChecked.set(!isDocumentSendingChecked.get())
                }
            }
            4 -> {
                // Request the resolution with the selected employee, department and comment
                val vm = mVm
                if (vm != null) {
                    val employee = vm.employee.value.get() as String?
                    val department = vm.department.value.get() as String?
                    val comment = vm.comment.get()?.normalize()
                    val completable: Completable
                    if (vm.isDocumentSendingAvailable.get()) {
                        val coordinator: DocumentApproveCoordinator = vm.documentApproveCoordinator
                        val documentKey: DocumentKey = vm.context.documentKey
                        completable = if (vm.isDocumentSendingChecked.get()) {
                            coordinator.requestDocumentResolutionInternal(documentKey, DocumentApprovalRouteType.Signature, employee, department, comment)
                        } else {
                            coordinator.requestDocumentResolutionInternal(documentKey, DocumentApprovalRouteType.ApprovementSignature, employee, department, comment)
                        }
                    } else {
                        val resolutionType = when (vm.context.action.ordinal) {
                            10 -> DocumentApprovalRouteType.Approvement
                            11 -> DocumentApprovalRouteType.Signature
                            12 -> DocumentApprovalRouteType.ApprovementSignature
                            else -> error("Unexpected action ${vm.context.action}")
                        }
                        val coordinator: DocumentApproveCoordinator = vm.documentApproveCoordinator
                        val documentKey: DocumentKey = vm.context.documentKey
                        completable = coordinator.requestDocumentResolutionInternal(documentKey, resolutionType, employee, department, comment)
                    }
                    val scheduler: Scheduler = AndroidSchedulers.mainThread()
                    val resolution = CompletableObserveOn(completable, scheduler)
                            .doOnSubscribe(ResolvingStartConsumer(vm))
                            .doAfterTerminate(ResolvingResetAction(vm))
                    val onComplete = DocumentDetailNavigationAction(vm)
                    val onError = Consumer<Throwable> { vm.dataErrorHandler.handle(it, RequestResolutionSnackbarFunction(vm.messenger)) }
                    val observer = CallbackCompletableObserver(onError, onComplete)
                    resolution.subscribe(observer)
                    vm.compositeDisposable.add(observer)
                }
            }
        }
    }
    // Writes the edited comment back to vm.comment
    var mboundView13androidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val commentText = TextViewBindingAdapter.getTextString(mboundView13)
        val vm = mVm
        if (vm != null) {
            val comment = vm.comment
            if (comment != null) {
                comment.set(commentText)
            }
        }
    }
}
