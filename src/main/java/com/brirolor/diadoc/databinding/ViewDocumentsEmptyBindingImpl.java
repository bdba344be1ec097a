/*
 * Binds an empty-state panel (a root LinearLayout, an icon, a title, a description and an action
 * text) to a DocumentCategoryViewModel. Five observables on the vm and its empty object each own a
 * dirty bit from 0x1 to 0x10; setVm owns 0x20 and invalidateAll owns 0x40. executeBindings clears
 * the bits, re-reads only the groups whose masks overlap them, and pushes the values to the views.
 * The root is passed true for setIsGone while loading or while the title is an empty string, and
 * the action view is passed true while its text is null. Clicking the action view runs the empty
 * object's actionHandler with the vm.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.brirolor.diadoc2.R;

public final class ViewDocumentsEmptyBindingImpl extends ViewDocumentsEmptyBinding implements com.brirolor.diadoc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback46;

    public ViewDocumentsEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 views: index 0 is the LinearLayout, 1 is the ImageView, and 2 to 4
        // are the title, description and action TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewDocumentsEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The tags are cleared and root is tagged with this binding before invalidateAll, so every
        // view is in place for the first rebind.
        root.setTag(R.id.dataBinding, this);
        this.mCallback46 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with 0x40. That bit lies in every section mask
        // (0x63, 0x7e, 0x62, 0x64, 0x68 and 0x70), so the first pass reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x40 on its own already selects every section.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the only one handled, and it goes to setVm. Any other id returns
        // false.
        if (13 == variableId) {
            setVm((com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is in every section mask, so a new vm causes all five observables to be re-read
            // and re-registered against that vm.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls: 0 is isLoading, 1 is empty.title, 2 is
        // empty.description, 3 is empty.action and 4 is empty.icon.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmEmptyTitle((ru.brirolor.livedata.ObservableString) object, fieldId);
            case 2 :
                return onChangeVmEmptyDescription((ru.brirolor.livedata.ObservableString) object, fieldId);
            case 3 :
                return onChangeVmEmptyAction((ru.brirolor.livedata.ObservableString) object, fieldId);
            case 4 :
                return onChangeVmEmptyIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets only its own bit when fieldId is 0 and returns true so that a
     * rebind follows. Any other property id returns false.
     */
    private boolean onChangeVmIsLoading(androidx.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmEmptyTitle(ru.brirolor.livedata.ObservableString VmEmptyTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmEmptyDescription(ru.brirolor.livedata.ObservableString VmEmptyDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmEmptyAction(ru.brirolor.livedata.ObservableString VmEmptyAction, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmEmptyIcon(androidx.databinding.ObservableField<java.lang.Integer> VmEmptyIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change made during this pass is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingObservableFieldGetEmptyAction = null;
        com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryEmpty vmEmpty = null;
        ru.brirolor.livedata.ObservableString VmEmptyTitle = null;
        boolean vmIsLoadingGet = false;
        java.lang.Integer androidxDatabindingObservableFieldGetEmptyIcon = null;
        ru.brirolor.livedata.ObservableString VmEmptyDescription = null;
        java.lang.String androidxDatabindingObservableFieldGetEmptyDescription = null;
        ru.brirolor.livedata.ObservableString VmEmptyAction = null;
        boolean vmEmptyActionGetNull = false;
        boolean vmEmptyTitleGetIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.Integer> VmEmptyIcon = null;
        androidx.databinding.ObservableBoolean vmIsLoading = null;
        java.lang.String vmEmptyTitleGet = null;
        com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryViewModel Vm = mVm;
        // vm.isLoading.get() ? true : vm.empty.title.get().isEmpty()
        boolean vmIsLoadingGetOrVmEmptyTitleGetIsEmpty = false;

        // 0x7f is the union of every stored bit. The 0x80 and 0x100 bits are added below to this
        // local copy only.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x63 is isLoading 0x1, title 0x2, vm 0x20 and full refresh 0x40 combined. The
            // hide decision depends on both loading and the title, so a title change also re-reads
            // isLoading.
            if ((dirtyFlags & 0x63L) != 0) {

                    if (Vm != null) {
                        // read vm.isLoading
                        vmIsLoading = Vm.isLoading();
                    }
                    // Slot 0 is re-registered on each pass, which replaces any observer on an
                    // earlier vm's isLoading; a null value leaves the slot unobserved.
                    updateRegistration(0, vmIsLoading);


                if (vmIsLoading != null) {
                    // read vm.isLoading.get()
                    vmIsLoadingGet = vmIsLoading.get();
                }
                // the title only matters while nothing is loading
                if(vmIsLoadingGet) {
                        // While loading, the 0x100 branch applies, and there the result is simply
                        // true, so the title is never tested.
                        dirtyFlags |= 0x100L;
                }
                else {
                        // When not loading, the 0x80 branch applies, which makes the block further
                        // down read title.get().isEmpty().
                        dirtyFlags |= 0x80L;
                }
            }
            // Mask 0x7e covers every empty.* bit plus vm and full refresh, so vm.empty is read
            // here once for the four sub-sections.
            if ((dirtyFlags & 0x7eL) != 0) {

                    if (Vm != null) {
                        // read vm.empty
                        vmEmpty = Vm.getEmpty();
                    }

                if ((dirtyFlags & 0x62L) != 0) {

                        if (vmEmpty != null) {
                            // read vm.empty.title
                            VmEmptyTitle = vmEmpty.getTitle();
                        }
                        // Slot 1 is registered here for the title. The 0x80 block re-reads the
                        // same chain and registers slot 1 again.
                        updateRegistration(1, VmEmptyTitle);


                    if (VmEmptyTitle != null) {
                        // read vm.empty.title.get()
                        vmEmptyTitleGet = VmEmptyTitle.get();
                    }
                }
                // Mask 0x64 is description 0x4, vm and full refresh combined.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (vmEmpty != null) {
                            // read vm.empty.description
                            VmEmptyDescription = vmEmpty.getDescription();
                        }
                        updateRegistration(2, VmEmptyDescription);


                    if (VmEmptyDescription != null) {
                        // read vm.empty.description.get()
                        androidxDatabindingObservableFieldGetEmptyDescription = VmEmptyDescription.get();
                    }
                }
                // Mask 0x68 is action 0x8, vm and full refresh combined. A null action text,
                // including one caused by a null vm or a null empty, makes vmEmptyActionGetNull
                // true.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (vmEmpty != null) {
                            // read vm.empty.action
                            VmEmptyAction = vmEmpty.getAction();
                        }
                        updateRegistration(3, VmEmptyAction);


                    if (VmEmptyAction != null) {
                        // read vm.empty.action.get()
                        androidxDatabindingObservableFieldGetEmptyAction = VmEmptyAction.get();
                    }


                    // read vm.empty.action.get() == null
                    vmEmptyActionGetNull = (androidxDatabindingObservableFieldGetEmptyAction) == (null);
                }
                // Mask 0x70 is icon 0x10, vm and full refresh combined. The Integer may stay null
                // and is passed on as it is.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (vmEmpty != null) {
                            // read vm.empty.icon
                            VmEmptyIcon = vmEmpty.getIcon();
                        }
                        updateRegistration(4, VmEmptyIcon);


                    if (VmEmptyIcon != null) {
                        // read vm.empty.icon.get()
                        androidxDatabindingObservableFieldGetEmptyIcon = (java.lang.Integer) VmEmptyIcon.get();
                    }
                }
            }
        }
        // Runs only when the loading check chose 0x80. It reads vm.empty and the title again
        // itself because the 0x62 block may not have run. For example, when only isLoading changed
        // (0x1), 0x63 matches but 0x7e does not, so vmEmpty is still null at this point.
        if ((dirtyFlags & 0x80L) != 0) {

                if (Vm != null) {
                    // read vm.empty
                    vmEmpty = Vm.getEmpty();
                }
                if (vmEmpty != null) {
                    // read vm.empty.title
                    VmEmptyTitle = vmEmpty.getTitle();
                }
                updateRegistration(1, VmEmptyTitle);


            if (VmEmptyTitle != null) {
                // read vm.empty.title.get()
                vmEmptyTitleGet = VmEmptyTitle.get();
            }


            // A null title leaves isEmpty false. A title of "" gives true, and any non-empty title
            // gives false.
            if (vmEmptyTitleGet != null) {
                // read vm.empty.title.get().isEmpty()
                vmEmptyTitleGetIsEmpty = vmEmptyTitleGet.isEmpty();
            }
        }
        // For example, loading true gives true; loading false with title "" gives true; and
        // loading false with a non-empty title gives false.
        if ((dirtyFlags & 0x63L) != 0) {

                // read vm.isLoading.get() ? true : vm.empty.title.get().isEmpty()
                vmIsLoadingGetOrVmEmptyTitleGetIsEmpty = vmIsLoadingGet ? true : vmEmptyTitleGetIsEmpty;
        }

        if ((dirtyFlags & 0x63L) != 0) {
            // The combined flag is passed to setIsGone for the root LinearLayout.
            BindingAdaptersKt.setIsGone(this.mboundView0, vmIsLoadingGetOrVmEmptyTitleGetIsEmpty);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                // This runs under 0x70 only, so the icon is not reapplied when unrelated fields
                // change.
                BindingAdaptersKt.setImageResource(this.mboundView1, androidxDatabindingObservableFieldGetEmptyIcon);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The title text follows 0x62 whatever the loading state, so the text stays current
            // even while the panel is flagged as gone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmEmptyTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingObservableFieldGetEmptyDescription);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener is set on a full refresh only, since mCallback46 never changes.
            this.mboundView4.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingObservableFieldGetEmptyAction);
            // The action text and its hidden flag share mask 0x68 and use values read in the same
            // pass.
            BindingAdaptersKt.setIsGone(this.mboundView4, vmEmptyActionGetNull);
        }
    }

    /**
     * sourceId is not read, because mCallback46 is the only listener that reaches this method.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryViewModel Vm = mVm;
        // vm.empty != null
        boolean vmEmptyJavaLangObjectNull = false;

        // vm.empty
        com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryEmpty vmEmpty = null;
        // vm.empty.actionHandler != null
        boolean vmEmptyActionHandlerJavaLangObjectNull = false;

        // vm.empty.actionHandler
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryViewModel,kotlin.Unit>> vmEmptyActionHandler = null;
        // vm.empty.actionHandler.get()
        kotlin.jvm.functions.Function1<com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryViewModel,kotlin.Unit> vmEmptyActionHandlerGet = null;
        // vm.empty.actionHandler.get() != null
        boolean vmEmptyActionHandlerGetJavaLangObjectNull = false;



        vmJavaLangObjectNull = (Vm) != (null);
        // Each link in the chain is null-checked in turn: vm, vm.empty, empty.actionHandler and
        // the handler's value. Any null ends the click with no effect; otherwise the function is
        // invoked with the current vm.
        if (vmJavaLangObjectNull) {




            // read vm.empty
            vmEmpty = Vm.getEmpty();


            // read vm.empty != null
            vmEmptyJavaLangObjectNull = (vmEmpty) != (null);
            if (vmEmptyJavaLangObjectNull) {




                // read vm.empty.actionHandler
                vmEmptyActionHandler = vmEmpty.getActionHandler();


                // read vm.empty.actionHandler != null
                vmEmptyActionHandlerJavaLangObjectNull = (vmEmptyActionHandler) != (null);
                if (vmEmptyActionHandlerJavaLangObjectNull) {


                    // read vm.empty.actionHandler.get()
                    vmEmptyActionHandlerGet = vmEmptyActionHandler.get();


                    // read vm.empty.actionHandler.get() != null
                    vmEmptyActionHandlerGetJavaLangObjectNull = (vmEmptyActionHandlerGet) != (null);
                    if (vmEmptyActionHandlerGetJavaLangObjectNull) {


                        // read vm.empty.actionHandler.get().invoke(vm)
                        vmEmptyActionHandlerGet.invoke(Vm);
                    }
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isLoading
        flag 1 (0x2L): vm.empty.title
        flag 2 (0x4L): vm.empty.description
        flag 3 (0x8L): vm.empty.action
        flag 4 (0x10L): vm.empty.icon
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.isLoading.get() ? true : vm.empty.title.get().isEmpty()
        flag 8 (0x100L): vm.isLoading.get() ? true : vm.empty.title.get().isEmpty()
    flag mapping end*/
}
