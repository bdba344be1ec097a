/*
 * Binds the signing-authority-info layout, where two text views get click listeners: one opens
 * chat and one opens the support phone, both through the view model's globalRouter. setVariable
 * passes the vm id to setVm, which stores the model, marks bit 0x1 and requests a rebind. Full
 * invalidation marks 0x2, the only bit executeBindings acts on. Both listeners share
 * _internalCallbackOnClick, which chooses the action by the id each listener was created with.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import com.brirolor.diadoc2.R;

public final class FragmentDocumentSigningAuthorityInfoBindingImpl extends FragmentDocumentSigningAuthorityInfoBinding implements com.brirolor.diadoc.generated.callback.OnClickListener.Listener {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.nsvScroll, 4);
        sViewsWithIds.put(R.id.tvInstructionStep1Num, 5);
        sViewsWithIds.put(R.id.tvInstructionStep1, 6);
        sViewsWithIds.put(R.id.tvInstructionStep2Num, 7);
        sViewsWithIds.put(R.id.tvInstructionStep2, 8);
        sViewsWithIds.put(R.id.tvInstructionStep3Num, 9);
        sViewsWithIds.put(R.id.tvInstructionStep3, 10);
    }
    // views
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback36;
    public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback35;

    public FragmentDocumentSigningAuthorityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 is the root, 1 and 2 the clickable text views, and 3 to 10 the views
        // from sViewsWithIds. Of these, only the toolbar at 3 is passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentDocumentSigningAuthorityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback36 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 2);
        mCallback35 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // vm
        if (13 == variableId) {
            // Routed through setVm, so the dirty bit, the notification and the rebind request are
            // handled in one place.
            setVm((com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningAuthorityInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningAuthorityInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 does not match the 0x2 test in executeBindings, so a model change does no
            // view work; clicks read mVm directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are snapshotted and cleared under the lock, so bits set while binding runs
            // carry over to the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // mboundView1 gets the id-1 listener and mboundView2 the id-2 listener, so the first
            // text view opens chat and the second the support phone.
            this.mboundView1.setOnClickListener(mCallback35);
            this.mboundView2.setOnClickListener(mCallback36);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId ) {
        // localize variables for thread safety
        // vm
        com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningAuthorityInfoViewModel vm = mVm;
        // A source id other than 1 or 2 matches no case and the click is ignored. In either case,
        // a null vm also leaves the click ignored.
        switch(sourceId) {
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.globalRouter.navigateToSupportPhone();
                }
                break;
            }
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The chat manager is taken from the same model at click time and handed to
                    // the router.
                    vm.globalRouter.navigateToChat(vm.chatManager);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
