/*
 * Base binding for the document approvement screen. It holds the scroll view, the toolbar and the
 * current view model; subclasses implement setVm, and getVm returns whatever is currently stored
 * in mVm.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDocumentApprovementBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView nsvScroll;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    public com.brirolor.diadoc.presentation.screen.document.approve.DocumentApprovementViewModel mVm;

    @SuppressWarnings("unchecked")
    public FragmentDocumentApprovementBinding(@Nullable Object bindingComponent, @NonNull View root, androidx.core.widget.NestedScrollView nsvScroll, androidx.appcompat.widget.Toolbar toolbar) {
        // The 12 is the number of observable slots that a subclass may register with
        // updateRegistration.
        super(bindingComponent, root, 12
        );
        this.nsvScroll = nsvScroll;
        this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable com.brirolor.diadoc.presentation.screen.document.approve.DocumentApprovementViewModel vm);

    public com.brirolor.diadoc.presentation.screen.document.approve.DocumentApprovementViewModel getVm() {
        return mVm;
    }
}
