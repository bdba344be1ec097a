/*
 * Binds the document resolve screen's views to a DocumentResolveViewModel and sends the resolve
 * request when the action button is clicked. Changes to the view model's six observable fields, or
 * a new vm, set bits in mDirtyFlags through onFieldChange or setVm. executeBindings later reads
 * and clears those bits, re-reads only the fields whose masks match, and pushes their values into
 * the views. Edits in the comment field flow back to vm.comment through an inverse binding
 * listener. A click runs _internalCallbackOnClick, which builds an Rx chain that posts a
 * resolution patch, refreshes the document and reports success or failure to the view model.
 */
package com.brirolor.diadoc.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.brirolor.livedata.setIsGone
import ru.brirolor.livedata.setIsHidden
import ru.brirolor.livedata.setIsVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.brirolor.diadoc.generated.callback.OnClickListener
import com.brirolor.diadoc.presentation.screen.document.resolve.DocumentResolveViewModel
import com.brirolor.diadoc2.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.brirolor.core.extensions.normalize

/**
* Data binding implementation for the document resolve screen layout.
*/
class FragmentDocumentResolveBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any>
) : FragmentDocumentResolveBinding(bindingComponent, root
, bindings[3] as NestedScrollView?
, bindings[1] as Toolbar?
), OnClickListener.Listener  {
    /**
     * Collects the layout's 9 bound views into an array indexed 0 to 8; indices 3 and 1 go to the
     * superclass as nsvScroll and toolbar, and init picks up the rest.
     */
    @Suppress("ConvertSecondaryConstructorToPrimary")
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null))

    /**
     * Starts at -1 so every bit is set until init's invalidateAll narrows it to 0x80; every read
     * and write of it is wrapped in synchronized(this).
     */
    var mDirtyFlags: Long = -1L

    // Inverse binding listener for the comment field
    val mboundView5androidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Runs on text changes once executeBindings has attached the watcher; with no vm set, the
        // edit is dropped and never stored.
        override fun onChange() {
            // Push the edited text back into vm.comment
            val textString = TextViewBindingAdapter.getTextString(mboundView5)
            mVm?.let {
                it.comment?.set(textString)
            }
        }
    }

    val mboundView2: ProgressBar
    val mboundView4: TextInputLayout
    val mboundView5: AppCompatEditText
    val mboundView6: CardView
    val mboundView7: ProgressBar
    val mboundView8: MaterialButton
    /**
     * Built with id 1 in init; _internalCallbackOnClick never branches on that id.
     */
    val mCallback15: OnClickListener

    /**
     * Tags are cleared once the views are captured, and the root is tagged with R.id.dataBinding
     * pointing at this binding.
     */
    init {
        (bindings[0] as CoordinatorLayout).tag = null
        mboundView2 = bindings[2] as ProgressBar
        mboundView2.tag = null
        mboundView4 = bindings[4] as TextInputLayout
        mboundView4.tag = null
        mboundView5 = bindings[5] as AppCompatEditText
        mboundView5.tag = null
        mboundView6 = bindings[6] as CardView
        mboundView6.tag = null
        mboundView7 = bindings[7] as ProgressBar
        mboundView7.tag = null
        mboundView8 = bindings[8] as MaterialButton
        mboundView8.tag = null
        nsvScroll.tag = null
        toolbar.tag = null
        root.setTag(R.id.dataBinding, this)
        mCallback15 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Replaces the flags with 0x80 instead of ORing it in; every mask in executeBindings includes
     * 0x80, so the next pass still rebinds all views and also attaches the text watcher and click
     * listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Any set bit counts as pending, including one set by a change that arrived while a binding
     * pass was running.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        // Stays true only for id 13; any other id returns false, so the caller knows this layout
        // has no such variable.
        var variableSet = true
        when (variableId) {
                // 13 is the id of the vm variable
                13 -> {
                    setVm(variable as DocumentResolveViewModel?)
                }
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x40 is part of every field mask, so a new vm makes the next pass re-read and
     * re-register all six observables from the new view model.
     */
    override fun setVm(Vm: DocumentResolveViewModel?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings (0 for title
     * through 5 for comment), so each slot routes to the handler that sets the matching dirty bit.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeTitle(`object`, fieldId)
            1 -> onChangeViewModelIsLoading(`object`, fieldId)
            2 -> onChangeViewModelCommentHint(`object`, fieldId)
            3 -> onChangeViewModelAction(`object`, fieldId)
            4 -> onChangeViewModelIsResolving(`object`, fieldId)
            5 -> onChangeViewModelComment(`object`, fieldId)
            else -> false
        }
    }
    /**
     * Each onChange handler marks its bit and returns true only for fieldId 0; any other fieldId
     * leaves the flags untouched and returns false. Example: a change on slot 3 (action) ORs in
     * 0x8, which matches only the 0xc8 mask on the next pass.
     */
    private fun onChangeTitle(Title: Any?, fieldId: Int): Boolean {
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
    private fun onChangeViewModelIsLoading(ViewModelIsLoading: Any?, fieldId: Int): Boolean {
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
    private fun onChangeViewModelCommentHint(ViewModelCommentHint: Any?, fieldId: Int): Boolean {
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
    private fun onChangeViewModelAction(ViewModelAction: Any?, fieldId: Int): Boolean {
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
    private fun onChangeViewModelIsResolving(ViewModelIsResolving: Any?, fieldId: Int): Boolean {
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
    /**
     * Edits coming through the inverse listener also land here once vm.comment changes, setting
     * 0x20 so the comment is written to the field again on the next pass.
     */
    private fun onChangeViewModelComment(ViewModelComment: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
            }
        }
        return false
    }

    /**
     * Copies and zeroes the flags under the lock, so a change that arrives while views are being
     * updated sets a fresh bit and is handled by a later pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelTitle: String? = null
        var viewModelIsResolving = false
        var viewModelAction: String? = null
        var viewModelCommentHint: String? = null
        var viewModelIsLoading = false
        var viewModelComment: String? = null

        // With a null vm, every read below yields null or false, so views get empty text and false
        // visibility values.
        val viewModel: DocumentResolveViewModel? = mVm

        // 0xff covers all eight bits; each inner mask is one field bit plus 0x40 (vm replaced) and
        // 0x80 (first binding). Example: flags equal to 0x2 hit only 0xc2, so only isLoading is
        // re-read.
        if ((dirtyFlags and 0xffL) != 0L) {


            if ((dirtyFlags and 0xc1L) != 0L) {

                    // read vm.title
                    val title = viewModel?.title
                    // Slot 0 here must match the 0 branch in onFieldChange; the same pairing holds
                    // for slots 1 to 5 below.
                    updateRegistration(0, title)
                    // read vm.title.get()
                    viewModelTitle = title?.get()
                }

            if ((dirtyFlags and 0xc2L) != 0L) {

                    // read vm.isLoading
                    val viewModelIsLoading2 = viewModel?.isLoading
                    updateRegistration(1, viewModelIsLoading2)
                    // read vm.isLoading.get()
                    viewModelIsLoading = viewModelIsLoading2?.get() ?: false
                }

            if ((dirtyFlags and 0xc4L) != 0L) {

                    // read vm.commentHint
                    val viewModelCommentHint2 = viewModel?.commentHint
                    updateRegistration(2, viewModelCommentHint2)
                    // read vm.commentHint.get()
                    viewModelCommentHint = viewModelCommentHint2?.get()
                }

            if ((dirtyFlags and 0xc8L) != 0L) {

                    // read vm.action
                    val viewModelAction2 = viewModel?.action
                    updateRegistration(3, viewModelAction2)
                    // read vm.action.get()
                    viewModelAction = viewModelAction2?.get()
                }

            if ((dirtyFlags and 0xd0L) != 0L) {

                    // read vm.isResolving
                    val viewModelIsResolving2 = viewModel?.isResolving
                    updateRegistration(4, viewModelIsResolving2)
                    // read vm.isResolving.get()
                    viewModelIsResolving = viewModelIsResolving2?.get() ?: false
                }

            if ((dirtyFlags and 0xe0L) != 0L) {

                    // read vm.comment
                    val viewModelComment2 = viewModel?.comment
                    updateRegistration(5, viewModelComment2)
                    // read vm.comment.get()
                    viewModelComment = viewModelComment2?.get()
                }
        }
        // One isLoading value drives three views: progress bar mboundView2 through setIsVisible,
        // and the card and scroll view through setIsGone.
        if ((dirtyFlags and 0xc2L) != 0L) {
            setIsVisible(mboundView2, viewModelIsLoading)
            setIsGone(mboundView6, viewModelIsLoading)
            setIsGone(nsvScroll, viewModelIsLoading)
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            this.mboundView4.setHint(viewModelCommentHint)
        }
        if ((dirtyFlags and 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelComment)
        }
        // Only the first pass carries 0x80, so the text watcher and click listener are attached
        // once rather than on every field change.
        if ((dirtyFlags and 0x80L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged)
            this.mboundView8.setOnClickListener(mCallback15)
        }
        // isResolving, which the click chain toggles, is applied to progress bar mboundView7
        // through setIsVisible and to action button mboundView8 through setIsHidden.
        if ((dirtyFlags and 0xd0L) != 0L) {
            setIsVisible(mboundView7, viewModelIsResolving)
            setIsHidden(mboundView8, viewModelIsResolving)
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            // The button's label comes from vm.action.
            TextViewBindingAdapter.setText(this.mboundView8, viewModelAction)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            this.toolbar.setTitle(viewModelTitle)
        }
    }

    /**
     * sourceId is not checked, so every click that reaches here runs the same resolve flow; with
     * no vm set, nothing happens.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        // localize variables for thread safety
        // vm
        val vm = mVm
        if (vm != null) {
            // vm.comment.get()
            val vmCommentGet = vm.comment.get()
            // A null comment stays null; otherwise it is normalized before it goes into the patch.
            val utilNormalizedvmCommentGet = vmCommentGet?.normalize()

            val documentKey = vm.context.documentKey
            val action = vm.context.action
            val documentResolveInteractor = vm.documentResolveCoordinator.documentResolveInteractor
            val documentMessagePatchRepository = documentResolveInteractor.documentMessagePatchRepository
            // Only the two resolve actions (ordinals 13 and 14) are accepted; each posts its own resolution type
            val resolve = when (action.ordinal) {
                13 -> {
                    val posted = documentMessagePatchRepository.postMessagePatchInternal(
                            documentMessagePatchRepository.messagePatchCreator.createResolutionAttachmentPatch(documentKey, 2, utilNormalizedvmCommentGet))
                    // updateDocument runs only after the patch post succeeds; if the post fails,
                    // the update is skipped and the error reaches onResolveError.
                    CompletableFromSingle(SingleFlatMap(posted) { documentResolveInteractor.updateDocument(documentKey) })
                }
                14 -> {
                    val posted = documentMessagePatchRepository.postMessagePatchInternal(
                            documentMessagePatchRepository.messagePatchCreator.createResolutionAttachmentPatch(documentKey, 3, utilNormalizedvmCommentGet))
                    CompletableFromSingle(SingleFlatMap(posted) { documentResolveInteractor.updateDocument(documentKey) })
                }
                else -> throw IllegalStateException("Unexpected resolve action: $action")
            }

            // doAfterTerminate runs after both success and error, so isResolving always returns to
            // false; observing on the main thread delivers onResolved and onResolveError there.
            val completable: Completable = CompletableObserveOn(resolve, AndroidSchedulers.mainThread())
                    .doOnSubscribe { vm.isResolving.set(true) }
                    .doAfterTerminate { vm.isResolving.set(false) }
            val observer = CallbackCompletableObserver(
                    Consumer<Throwable> { vm.onResolveError(it) },
                    Action { vm.onResolved() })
            completable.subscribe(observer)
            // Holding the observer in the view model's compositeDisposable lets a pending request
            // be cancelled when that container is disposed.
            vm.compositeDisposable.add(observer)
        }
    }
}
/* flag mapping
    flag 0 (0x1L): vm.title
    flag 1 (0x2L): vm.isLoading
    flag 2 (0x4L): vm.commentHint
    flag 3 (0x8L): vm.action
    flag 4 (0x10L): vm.isResolving
    flag 5 (0x20L): vm.comment
    flag 6 (0x40L): vm
    flag 7 (0x80L): first binding
flag mapping end*/
