/*
 * Binds the attachment-sending screen's views to an AttachmentSendingViewModel through a bitmask
 * of dirty flags. Each observable on the view model gets one bit. Bit 0x800 marks a new view model
 * and bit 0x1000 marks a full refresh. The change callbacks set these bits under a lock, and
 * executeBindings later takes the whole mask, reads only the observables whose bits are set and
 * pushes those values into the views. Four click callbacks share one dispatcher, and each branch
 * reads the current view model to navigate, toggle a flag or emit SendingData. The comment field
 * is two-way: text typed by the user is written back into the view model's comment.
 */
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

import com.google.android.material.button.MaterialButton
import com.brirolor.diadoc.generated.callback.OnClickListener
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.department.DepartmentContext
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingViewModel
import com.brirolor.diadoc.presentation.screen.document.create.sending.SendingData
import com.brirolor.diadoc.presentation.screen.employee.EmployeeContext
import com.brirolor.diadoc2.R

import kotlin.NoWhenBranchMatchedException

import ru.brirolor.core.extensions.normalize
import ru.brirolor.livedata.setIsGone
import ru.brirolor.livedata.setIsHidden
import ru.brirolor.livedata.setIsVisible
import ru.brirolor.livedata.ObservableString

/**
 * bindings holds the 16 views mapped from the layout, indexed by their binding position. Index 3
 * (scroll view) and index 1 (toolbar) go to the base class, and the rest are taken in init.
 */
class FragmentAttachmentSendingBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentAttachmentSendingBinding(bindingComponent, root, bindings[3] as NestedScrollView, bindings[1] as Toolbar),
    OnClickListener.Listener {

    /**
     * Public entry point. It lets the data binding library walk the root view and collect the 16
     * tagged views into the array the private constructor expects.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, null))

    /**
     * Bits 0..10 mark individual observables, 0x800 marks a new view model and 0x1000 marks a full
     * refresh. Starting at -1 (all bits set) is overwritten by invalidateAll in init.
     */
    var mDirtyFlags = (-1).toLong()

    /**
     * The number passed here is the sourceId that _internalCallbackOnClick branches on. 4 is the
     * send button (mboundView15).
     */
    val mCallback13: OnClickListener = OnClickListener(this, 4)
    /**
     * Id 2 is the employee row (mboundView8).
     */
    val mCallback11: OnClickListener = OnClickListener(this, 2)
    /**
     * Id 3 is the send-to-recipient toggle container (mboundView10).
     */
    val mCallback12: OnClickListener = OnClickListener(this, 3)
    /**
     * Id 1 is the department row (mboundView6).
     */
    val mCallback10: OnClickListener = OnClickListener(this, 1)

    /**
     * Runs one binding pass. It snapshots and clears the dirty mask, re-reads each observable
     * whose bit (or 0x800/0x1000) is set, re-registers a listener on it, and then updates only the
     * views those bits affect.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        var isActualLoading: Boolean
        var actualDepartmentName: String?
        var isActualResolutionButtonEnabledAndActualEnabledAndActualBooleanTrue: Boolean
        var actualCommentText: String?
        var isActualSendToRecipientAvailable: Boolean
        var actualCaptionLabel: String?
        var isActualResolving: Boolean
        var isActualSendToRecipientChecked: Boolean
        var isActualEmployeeSelectable: Boolean
        var actualTitleLabel: String?
        var actualEmployeeAndActualEmployeeEmptyEmployee: String?
        var actualDepartmentAndActualDepartmentEmptyDepartment: String?
        var actualDepartmentEmpty = false
        var actualEmployeeEmpty = false

        // Swapping the mask to zero under the lock means a change arriving during this pass sets a
        // fresh bit and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        val actualVm = mVm

        // 0x1FFF covers bits 0..12. If none is set, nothing needs to be read, and the else branch
        // gives every value a default.
        if (dirtyFlags and 0x1FFFL != 0L) {
            // Each mask combines one observable's bit with 0x800 and 0x1000. For example, 0x1801 =
            // 0x1000 | 0x800 | 0x1, so isLoading is re-read after invalidateAll, after a new view
            // model is set, or when isLoading itself changes.
            if (dirtyFlags and 0x1801L != 0L) {
                val actualVmIsLoading = actualVm?.isLoading
                // Registering under local id 0 routes later changes of this observable to
                // onFieldChange(0, …). Passing null (no view model) detaches the previous listener
                // for that id.
                updateRegistration(0, actualVmIsLoading)
                isActualLoading = actualVmIsLoading?.get() ?: false
            } else {
                isActualLoading = false
            }
            if (dirtyFlags and 0x1880L != 0L) {
                val actualVmTitle = actualVm?.title
                val actualTitle = actualVmTitle?.label
                updateRegistration(7, actualTitle)
                // The toolbar title is the title's label observable, not the title object itself.
                // With no view model or no label, it stays null.
                actualTitleLabel = actualTitle?.get()
            } else {
                actualTitleLabel = null
            }
            if (dirtyFlags and 0x1804L != 0L) {
                val actualVmIsEmployeeSelectable = actualVm?.isEmployeeSelectable
                updateRegistration(2, actualVmIsEmployeeSelectable)
                isActualEmployeeSelectable = actualVmIsEmployeeSelectable?.get() ?: false
            } else {
                isActualEmployeeSelectable = false
            }
            if (dirtyFlags and 0x1802L != 0L) {
                val actualVmDepartment = actualVm?.department
                val actualDepartment = actualVmDepartment?.label
                updateRegistration(1, actualDepartment)
                // A null label is the only case that counts as empty. An empty string is shown as
                // is, not replaced by the placeholder.
                actualDepartmentAndActualDepartmentEmptyDepartment = actualDepartment?.get()
                val isActualDepartmentEmpty = actualDepartmentAndActualDepartmentEmptyDepartment == null
                if (dirtyFlags and 0x1802L != 0L) {
                    dirtyFlags = if (isActualDepartmentEmpty) {
                        dirtyFlags or 16384
                    } else {
                        dirtyFlags or 8192
                    }
                }
                // This is kept so the placeholder text can be picked after the read phase, once
                // the mask check below is repeated.
                actualDepartmentEmpty = isActualDepartmentEmpty
            } else {
                actualDepartmentAndActualDepartmentEmptyDepartment = null
            }
            if (dirtyFlags and 0x1808L != 0L) {
                val actualVmIsResolveEnabled = actualVm?.isResolveEnabled
                updateRegistration(3, actualVmIsResolveEnabled)
                // Defaults to false when the view model or observable is missing, which leaves the
                // send button disabled and dimmed.
                isActualResolutionButtonEnabledAndActualEnabledAndActualBooleanTrue =
                    actualVmIsResolveEnabled?.get() ?: false
            } else {
                isActualResolutionButtonEnabledAndActualEnabledAndActualBooleanTrue = false
            }
            if (dirtyFlags and 0x1810L != 0L) {
                val actualVmComment = actualVm?.comment
                updateRegistration(4, actualVmComment)
                actualCommentText = actualVmComment?.get()
            } else {
                actualCommentText = null
            }
            if (dirtyFlags and 0x1820L != 0L) {
                val actualVmIsSendToRecipientAvailable = actualVm?.isSendToRecipientAvailable
                updateRegistration(5, actualVmIsSendToRecipientAvailable)
                isActualSendToRecipientAvailable = actualVmIsSendToRecipientAvailable?.get() ?: false
            } else {
                isActualSendToRecipientAvailable = false
            }
            if (dirtyFlags and 0x1a00L != 0L) {
                val actualVmEmployee = actualVm?.employee
                val actualEmployee = actualVmEmployee?.label
                updateRegistration(9, actualEmployee)
                // This works like the department label: a null employee label later becomes the
                // employee placeholder string.
                actualEmployeeAndActualEmployeeEmptyEmployee = actualEmployee?.get()
                val isActualEmployeeEmpty = actualEmployeeAndActualEmployeeEmptyEmployee == null
                if (dirtyFlags and 0x1a00L != 0L) {
                    dirtyFlags = if (isActualEmployeeEmpty) {
                        dirtyFlags or 65536
                    } else {
                        dirtyFlags or 32768
                    }
                }
                actualEmployeeEmpty = isActualEmployeeEmpty
            } else {
                actualEmployeeAndActualEmployeeEmptyEmployee = null
            }
            if (dirtyFlags and 0x1840L != 0L) {
                val actualVmCaption = actualVm?.caption
                val actualCaption = actualVmCaption?.label
                updateRegistration(6, actualCaption)
                actualCaptionLabel = actualCaption?.get()
            } else {
                actualCaptionLabel = null
            }
            if (dirtyFlags and 0x1900L != 0L) {
                val actualVmIsResolving = actualVm?.isResolving
                updateRegistration(8, actualVmIsResolving)
                isActualResolving = actualVmIsResolving?.get() ?: false
            } else {
                isActualResolving = false
            }
            // 0x1c00 = 0x1000 | 0x800 | 0x400, which is bit 10, the isSendToRecipientChecked flag.
            if (dirtyFlags and 0x1c00L != 0L) {
                val actualVmIsSendToRecipientChecked = actualVm?.isSendToRecipientChecked
                updateRegistration(10, actualVmIsSendToRecipientChecked)
                isActualSendToRecipientChecked = actualVmIsSendToRecipientChecked?.get() ?: false
            } else {
                isActualSendToRecipientChecked = false
            }
        } else {
            // No relevant bit is set, so these defaults are never written to views. Every later
            // block is guarded by a mask that also fails.
            isActualLoading = false
            actualDepartmentAndActualDepartmentEmptyDepartment = null
            isActualResolutionButtonEnabledAndActualEnabledAndActualBooleanTrue = false
            actualCommentText = null
            isActualSendToRecipientAvailable = false
            actualCaptionLabel = null
            isActualResolving = false
            isActualSendToRecipientChecked = false
            isActualEmployeeSelectable = false
            actualTitleLabel = null
            actualEmployeeAndActualEmployeeEmptyEmployee = null
        }

        // When the department bit is clear, the text view is not touched at 260 either, so the
        // null here is never applied.
        if (dirtyFlags and 0x1802L == 0L) {
            actualDepartmentAndActualDepartmentEmptyDepartment = null
        } else {
            // Example: label null makes actualDepartmentEmpty true, so mboundView7 shows the
            // department-empty resource string. Label "Sales" is shown unchanged.
            if (actualDepartmentEmpty) {
                actualDepartmentAndActualDepartmentEmptyDepartment =
                    mboundView7.resources.getString(R.string.document_request_approvement_department_empty)
            }
        }

        if (dirtyFlags and 0x1a00L == 0L) {
            actualEmployeeAndActualEmployeeEmptyEmployee = null
        } else {
            // The employee row uses the same substitution, reading the placeholder from
            // mboundView9's resources.
            if (actualEmployeeEmpty) {
                actualEmployeeAndActualEmployeeEmptyEmployee =
                    mboundView9.resources.getString(R.string.document_request_approvement_employee_empty)
            }
        }

        // While loading, the progress bar (mboundView2) is shown, and the card (mboundView13) and
        // scroll content are removed from layout. When loading ends, the reverse happens.
        if (dirtyFlags and 0x1801L != 0L) {
            setIsGone(mboundView13, isActualLoading)
            setIsVisible(mboundView2, isActualLoading)
            setIsGone(nsvScroll, isActualLoading)
        }

        // Only a full refresh (0x1000, from invalidateAll) installs the click listeners and the
        // text watcher. A new view model alone does not reinstall them, because they read mVm
        // lazily when fired.
        if (dirtyFlags and 0x1000L != 0L) {
            mboundView10.setOnClickListener(mCallback12)
            // Attaches only the after-text-changed hook, which calls the inverse listener so each
            // edit is copied into vm.comment.
            TextViewBindingAdapter.setTextWatcher(mboundView12, null, null, null, mboundView12androidTextAttrChanged)
            mboundView15.setOnClickListener(mCallback13)
            mboundView6.setOnClickListener(mCallback10)
            mboundView8.setOnClickListener(mCallback11)
        }

        if (dirtyFlags and 0x1840L != 0L) {
            TextViewBindingAdapter.setText(mboundView5, actualCaptionLabel)
        }

        if (dirtyFlags and 0x1820L != 0L) {
            setIsVisible(mboundView10, isActualSendToRecipientAvailable)
        }

        if (dirtyFlags and 0x1c00L != 0L) {
            CompoundButtonBindingAdapter.setChecked(mboundView11, isActualSendToRecipientChecked)
        }

        if (dirtyFlags and 0x1810L != 0L) {
            // Writing the comment back into the edit text is needed for the view-model-to-view
            // direction. The library's setText adapter is generally expected to skip unchanged
            // text so it does not loop with the watcher.
            TextViewBindingAdapter.setText(mboundView12, actualCommentText)
        }

        if (dirtyFlags and 0x1900L != 0L) {
            // While resolving, the small progress indicator replaces the send button. The button
            // is hidden rather than gone, so it keeps its layout space.
            setIsVisible(mboundView14, isActualResolving)
            setIsHidden(mboundView15, isActualResolving)
        }

        if (dirtyFlags and 0x1808L != 0L) {
            // A disabled send button is drawn at 60% opacity. 1.0f and 0.6f follow
            // isResolveEnabled together with setEnabled below.
            mboundView15.setAlpha(
                if (isActualResolutionButtonEnabledAndActualEnabledAndActualBooleanTrue)
                    1.0f
                else
                    0.6f
            )
            mboundView15.setEnabled(isActualResolutionButtonEnabledAndActualEnabledAndActualBooleanTrue)
        }

        if (dirtyFlags and 0x1802L != 0L) {
            TextViewBindingAdapter.setText(mboundView7, actualDepartmentAndActualDepartmentEmptyDepartment)
        }

        if (dirtyFlags and 0x1804L != 0L) {
            setIsVisible(mboundView8, isActualEmployeeSelectable)
        }

        if (dirtyFlags and 0x1a00L != 0L) {
            TextViewBindingAdapter.setText(mboundView9, actualEmployeeAndActualEmployeeEmptyEmployee)
        }

        if (dirtyFlags and 0x1880L != 0L) {
            toolbar.title = actualTitleLabel
        }
    }

    /**
     * Any nonzero bit, including the bits from invalidateAll or setVm, counts as pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Assigning 0x1000 (not ORing it) is enough, because every read mask in executeBindings
     * includes 0x1000, so all values and listeners are refreshed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4096
        }
        requestRebind()
    }

    /**
     * Called by the base class when a registered observable changes. localFieldId is the id given
     * to updateRegistration in executeBindings. A true result marks the binding dirty and leads to
     * a rebind, and unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeIsLoading(obj as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeDepartmentLabel(obj as ObservableField<*>?, fieldId)
            }
            2 -> {
                return onChangeIsEmployeeSelectable(obj as ObservableBoolean?, fieldId)
            }
            3 -> {
                return onChangeIsResolveEnabled(obj as ObservableBoolean?, fieldId)
            }
            4 -> {
                return onChangeCommentString(obj as ObservableString?, fieldId)
            }
            5 -> {
                return onChangeIsSendToRecipientAvailable(obj as ObservableBoolean?, fieldId)
            }
            6 -> {
                return onChangeCaptionLabel(obj as ObservableField<*>?, fieldId)
            }
            7 -> {
                return onChangeTitleLabel(obj as ObservableField<*>?, fieldId)
            }
            8 -> {
                return onChangeIsResolving(obj as ObservableBoolean?, fieldId)
            }
            9 -> {
                return onChangeEmployeeLabel(obj as ObservableField<*>?, fieldId)
            }
            10 -> {
                return onChangeIsSendToRecipientChecked(obj as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    /**
     * Each onChange handler reacts only to fieldId 0 by setting its own bit. Other field ids are
     * ignored and return false, so no rebind is requested.
     */
    private fun onChangeIsLoading(typedObj: ObservableBoolean?, id: Int): Boolean {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1.toLong()
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x2, which makes the next pass re-read the department label and re-decide on the
     * placeholder text.
     */
    private fun onChangeDepartmentLabel(typedObj: ObservableField<*>?, id: Int): Boolean {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeIsEmployeeSelectable(typedObj: ObservableBoolean?, id: Int): Boolean {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeIsResolveEnabled(typedObj: ObservableBoolean?, id: Int): Boolean {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8.toLong()
            }
            return true
        }
        return false
    }

    /**
     * The comment is an ObservableString. Its bit 0x10 re-pushes the text into mboundView12.
     */
    private fun onChangeCommentString(typedObj: ObservableString?, id: Int): Boolean {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeIsSendToRecipientAvailable(typedObj: ObservableBoolean?, id: Int): Boolean {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeCaptionLabel(typedObj: ObservableField<*>?, id: Int): Boolean {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeTitleLabel(typedObj: ObservableField<*>?, id: Int): Boolean {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80.toLong()
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x100 drives the swap between the send button and its progress indicator.
     */
    private fun onChangeIsResolving(typedObj: ObservableBoolean?, id: Int): Boolean {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeEmployeeLabel(typedObj: ObservableField<*>?, id: Int): Boolean {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeIsSendToRecipientChecked(typedObj: ObservableBoolean?, id: Int): Boolean {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400.toLong()
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 13 (the view model) is accepted. For any other id, false is returned and
     * nothing changes.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            13 -> {
                setVm(variable as AttachmentSendingViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Setting a new view model (or null) marks bit 0x800, so every observable is re-read and
     * re-registered against it. It then notifies observers of property 13 and schedules a rebind.
     */
    override fun setVm(vm: AttachmentSendingViewModel?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800.toLong()
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    /**
     * View-to-model direction of the comment binding. It runs on each text change in mboundView12
     * and copies the current text into vm.comment. With no view model, it does nothing.
     */
    var mboundView12androidTextAttrChanged: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                val callbackArg0 = TextViewBindingAdapter.getTextString(mboundView12)

                val vm = mVm


                if (vm != null) {
                    val comment = vm.comment
                    if (comment != null) {
                        comment.set(callbackArg0)
                    }
                }
            }
        }

    /**
     * Handles clicks by the id from the OnClickListener fields above. Each branch reads mVm at
     * click time and does nothing if it is null, so clicks before a view model is set are ignored.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {

        if (sourceId == 1) {
            val vm = mVm

            if (vm != null) {
                // The department picker is opened with the currently selected department value and
                // the view model's dispatcher filter key.
                val context = DepartmentContext(
                    vm.department.value.get(),
                    filterKey = vm.dispatcherFilterKey
                )
                vm.globalRouter.navigateToDepartmentSelection(context)
            }
        } else if (sourceId == 2) {
            val vm = mVm

            if (vm != null) {
                val employee = vm.employee.value.get()
                // A missing employee or department is passed on as an empty string, because
                // EmployeeContext here receives non-null Strings.
                val employeeSafe: String = employee ?: ""

                val department1 = vm.department.value.get()
                val departmentSafe: String = department1 ?: ""

                // Ordinal 0 is an approvement request, 1 a signature request
                val context =
                    when (vm.context.type.ordinal) {
                        // The last two arguments are swapped between the two request types: (null,
                        // true) for ordinal 0 and (true, null) for ordinal 1. The default employee
                        // caption is also chosen per type.
                        0 -> EmployeeContext(
                            employeeSafe,
                            departmentSafe,
                            vm.resourceProvider.getString(R.string.document_request_approvement_employee_default),
                            null,
                            true
                        )
                        1 -> EmployeeContext(
                            employeeSafe,
                            departmentSafe,
                            vm.resourceProvider.getString(R.string.document_request_signature_employee_default),
                            true,
                            null
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }

                vm.globalRouter.router.navigateTo(Screens.EmployeeList(context))
            }
        } else if (sourceId == 3) {
            val vm = mVm

            if (vm != null) {
                val isSendToRecipientChecked = vm.isSendToRecipientChecked
                // Flips the flag in the view model. The listener on bit 10 then updates the switch
                // (mboundView11) in the next binding pass.
                isSendToRecipientChecked.set(!isSendToRecipientChecked.get())
            }
        } else if (sourceId == 4) {
            val vm = mVm

            if (vm != null) {
                // The recipient comes from the employee value and the sender from the department
                // value. Both default to an empty string when unset.
                val employee = vm.employee.value.get()
                val recipientSafe: String = employee ?: ""

                val department = vm.department.value.get()
                val senderSafe: String = department ?: ""

                val commentSafe = vm.comment.get()
                // The comment is passed through normalize only when present. A null comment stays
                // null in SendingData.
                val commentNormalized = commentSafe?.normalize()

                val isSendToRecipientCheckedSafe = vm.isSendToRecipientChecked.get()

                val data =
                    SendingData(recipientSafe, senderSafe, commentNormalized, isSendToRecipientCheckedSafe)

                // The assembled data is pushed into the dispatcher's subject before navigating
                // back. Subscribers receive it through that subject.
                vm.attachmentSendingDispatcher.subject.onNext(data)

                vm.globalRouter.navigateBack()
            }
        }
    }

    /**
     * Each field's number matches its index in the bindings array, and each is assigned once in
     * init. Indexes 0 and 4 are only cleared of tags, not kept.
     */
    val mboundView2: ProgressBar
    val mboundView5: TextView
    val mboundView6: LinearLayout
    val mboundView7: TextView
    val mboundView8: LinearLayout
    val mboundView9: TextView
    val mboundView10: FrameLayout
    val mboundView11: SwitchCompat
    val mboundView12: AppCompatEditText
    val mboundView13: CardView
    val mboundView14: ProgressBar
    val mboundView15: MaterialButton

    /**
     * Clearing the tags removes the layout's binding markers from the mapped views. Tagging the
     * root with this instance lets the library find this binding from the view. The closing
     * invalidateAll schedules the first full pass.
     */
    init {
        (bindings[0] as CoordinatorLayout).setTag(null)
        mboundView10 = bindings[10] as FrameLayout
        mboundView10.setTag(null)
        mboundView11 = bindings[11] as SwitchCompat
        mboundView11.setTag(null)
        mboundView12 = bindings[12] as AppCompatEditText
        mboundView12.setTag(null)
        mboundView13 = bindings[13] as CardView
        mboundView13.setTag(null)
        mboundView14 = bindings[14] as ProgressBar
        mboundView14.setTag(null)
        mboundView15 = bindings[15] as MaterialButton
        mboundView15.setTag(null)
        mboundView2 = bindings[2] as ProgressBar
        mboundView2.setTag(null)
        (bindings[4] as LinearLayout).setTag(null)
        mboundView6 = bindings[6] as LinearLayout
        mboundView6.setTag(null)
        mboundView8 = bindings[8] as LinearLayout
        mboundView8.setTag(null)
        mboundView5 = bindings[5] as TextView
        mboundView5.setTag(null)
        mboundView7 = bindings[7] as TextView
        mboundView7.setTag(null)
        mboundView9 = bindings[9] as TextView
        mboundView9.setTag(null)
        nsvScroll.setTag(null)
        toolbar.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
