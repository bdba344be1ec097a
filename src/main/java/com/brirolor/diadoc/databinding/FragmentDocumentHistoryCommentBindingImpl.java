/*
 * Shows a history comment in a text view and calls closeDialog.show() when the image view is
 * tapped. A DocumentHistoryCommentViewModel set through setVariable is kept in mParent.
 * executeBindings registers a listener on its comment observable, so later changes come back
 * through onFieldChange and set dirty bit 0x1. The click callback reads mParent at tap time.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentDocumentHistoryCommentBindingImpl extends FragmentDocumentHistoryCommentBinding implements com.brirolor.diadoc.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback49;

    public FragmentDocumentHistoryCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root layout at 0, the image view at 1, which goes to the base
        // class, and the text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private FragmentDocumentHistoryCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        ((androidx.appcompat.widget.AppCompatImageView) this.mItem).setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet both masks in executeBindings include it, so a reset
                // reloads the comment and reattaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 stores the view model in mParent, which both executeBindings and the click
        // callback read; other ids return false.
        if (13 == variableId) {
            this.mParent = (com.brirolor.diadoc.presentation.screen.document.details.history.DocumentHistoryCommentViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmComment((ru.brirolor.livedata.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmComment(ru.brirolor.livedata.ObservableString Vm, int fieldId) {
        // Only fieldId 0 marks the comment dirty; other ids are reported as unhandled, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brirolor.diadoc.presentation.screen.document.details.history.DocumentHistoryCommentViewModel vm = (com.brirolor.diadoc.presentation.screen.document.details.history.DocumentHistoryCommentViewModel) mParent;
        java.lang.String vmCommentGet = null;
        androidx.databinding.ObservableField vmComment = null;

        // Example: a comment change sets 0x1 and a new view model sets 0x2; either meets 0x7, so
        // the comment is re-read and the text reset, while the click listener, which depends on
        // 0x4, is left alone.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.comment
                    vmComment = vm.comment;
                }
                // Re-registering on every pass keeps the listener on the current view model's
                // comment; when the view model or its comment is null the registration is dropped
                // and the text becomes null.
                updateRegistration(0, vmComment);


                if (vmComment != null) {
                    // read vm.comment.get()
                    vmCommentGet = (java.lang.String) vmComment.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            ((androidx.appcompat.widget.AppCompatImageView) this.mItem).setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmCommentGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // vm
        com.brirolor.diadoc.presentation.screen.document.details.history.DocumentHistoryCommentViewModel vm = (com.brirolor.diadoc.presentation.screen.document.details.history.DocumentHistoryCommentViewModel) mParent;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // Taps before a view model is set are ignored.
        if (vmJavaLangObjectNull) {




            vm.closeDialog.show();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.comment
        flag 1 (0x2L): vm
    flag mapping end*/
}
