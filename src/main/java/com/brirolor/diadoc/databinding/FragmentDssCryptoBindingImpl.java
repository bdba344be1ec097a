/*
 * Binds a view model to a screen with back, primary and secondary buttons, a title, a description,
 * a badge, a waiting indicator, a post-processing panel and a reference list. Each of the eight
 * observables on the view model and each of the two variables owns one bit in mDirtyFlags, and
 * 0x400 marks a full invalidation. Change callbacks and setters set bits and request a rebind.
 * executeBindings snapshots the bits, recomputes only the groups whose mask intersects them,
 * re-registers listeners on the current observables and pushes the results to views. Clicks are
 * routed by source id to whatever view model is set at click time.
 */
package com.brirolor.diadoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.google.android.material.button.MaterialButton;
import com.brirolor.diadoc.generated.callback.OnClickListener;
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoReferenceItemViewModel;
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoViewModel;
import com.brirolor.diadoc2.R;

import kotlin.jvm.functions.Function0;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.livedata.ObservableCompoundField;

public final class FragmentDssCryptoBindingImpl extends FragmentDssCryptoBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the toolbar is found by id, into slot 11. The other views fill slots 1 to 10 from
        // their binding tags, which the constructor clears with setTag(null).
        sViewsWithIds.put(R.id.toolbar, 11);
    }

    // views
    public final MaterialButton mboundView1;
    public final LinearLayout mboundView2;
    public final TextView mboundView4;
    public final FrameLayout mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final MaterialButton mboundView8;
    public final MaterialButton mboundView9;
    // listeners
    public final OnClickListener mCallback59;
    public final OnClickListener mCallback57;
    public final OnClickListener mCallback58;
    public long mDirtyFlags = -1L;

    public FragmentDssCryptoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0, tagged views at 1 to 10, and the toolbar at 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentDssCryptoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NestedScrollView) bindings[3]
              , (RecyclerView) bindings[10]
              , (Toolbar) bindings[11]
              );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (MaterialButton) bindings[9];
        this.mboundView9.setTag(null);
        this.nsvScroll.setTag(null);
        this.rvActionResultReferences.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback59 = new OnClickListener(this, 3);
        mCallback57 = new OnClickListener(this, 1);
        mCallback58 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting only 0x400 still refreshes everything, because every group mask in
                // executeBindings includes that bit. It is also the only bit that attaches the
                // click listeners.
                mDirtyFlags = 0x400L;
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated sets fresh bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleText;
        boolean isPrimaryButtonEnabled;
        boolean isDescriptionVisible;
        String descriptionText;
        boolean isWaitingConfirmation;
        String secondaryText;
        boolean isSecondaryButtonEnabled;
        ObservableArrayList<DssCryptoReferenceItemViewModel> references;
        boolean isPostProcessingActive;
        String primaryText;
        String badgeText;
        boolean isBadgeVisible;
        final DssCryptoViewModel vm = mVm;
        final ItemBinding<DssCryptoReferenceItemViewModel> binding = mBinding;
        // 0x7ff covers all eleven bits, so the branch runs whenever anything at all is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x508 combines full invalidation (0x400), a new view model (0x100) and a title label
            // change (0x8). Every vm-derived mask follows this pattern with its own low bit.
            if ((dirtyFlags & 0x508L) != 0) {
                ObservableCompoundField title = vm != null ? vm.title : null;
                ObservableField label = title != null ? title.label : null;
                // Moves the listener in slot 3 onto the current label object. A null view model or
                // null title yields null, which leaves the slot with no observable.
                updateRegistration(3, label);
                titleText = label != null ? (String) label.get() : null;
            }
            else {
                titleText = null;
            }
            if ((dirtyFlags & 0x580L) != 0) {
                ObservableCompoundField actionPrimary = vm != null ? vm.actionPrimary : null;
                ObservableField label = actionPrimary != null ? actionPrimary.label : null;
                updateRegistration(7, label);
                primaryText = label != null ? (String) label.get() : null;
                // A null or empty label gives length 0, so the button is hidden. For example,
                // primaryText "" leads to isPrimaryButtonEnabled false.
                isPrimaryButtonEnabled = (primaryText != null ? primaryText.length() : 0) > 0;
            }
            else {
                primaryText = null;
                isPrimaryButtonEnabled = false;
            }
            if ((dirtyFlags & 0x502L) != 0) {
                ObservableCompoundField description = vm != null ? vm.description : null;
                ObservableField label = description != null ? description.label : null;
                updateRegistration(1, label);
                descriptionText = label != null ? (String) label.get() : null;
                isDescriptionVisible = (descriptionText != null ? descriptionText.length() : 0) > 0;
            }
            else {
                descriptionText = null;
                isDescriptionVisible = false;
            }
            if ((dirtyFlags & 0x504L) != 0) {
                ObservableBoolean waitingConfirmation = vm != null ? vm.isWaitingConfirmation : null;
                updateRegistration(2, waitingConfirmation);
                // A missing observable counts as false, so the waiting indicator stays hidden.
                isWaitingConfirmation = waitingConfirmation != null ? waitingConfirmation.get() : false;
            }
            else {
                isWaitingConfirmation = false;
            }
            if ((dirtyFlags & 0x501L) != 0) {
                ObservableCompoundField actionSecondary = vm != null ? vm.actionSecondary : null;
                ObservableField label = actionSecondary != null ? actionSecondary.label : null;
                updateRegistration(0, label);
                secondaryText = label != null ? (String) label.get() : null;
                isSecondaryButtonEnabled = (secondaryText != null ? secondaryText.length() : 0) > 0;
            }
            else {
                secondaryText = null;
                isSecondaryButtonEnabled = false;
            }
            // 0x710 also includes 0x200. A new item binding alone rebuilds the list adapter, since
            // the adapter needs both the binding and the list.
            if ((dirtyFlags & 0x710L) != 0) {
                references = vm != null ? vm.references : null;
                updateRegistration(4, references);
            }
            else {
                references = null;
            }
            if ((dirtyFlags & 0x520L) != 0) {
                ObservableBoolean postProcessingActive = vm != null ? vm.isPostProcessingActive : null;
                updateRegistration(5, postProcessingActive);
                isPostProcessingActive = postProcessingActive != null ? postProcessingActive.get() : false;
            }
            else {
                isPostProcessingActive = false;
            }
            if ((dirtyFlags & 0x540L) != 0) {
                ObservableInt badge = vm != null ? vm.badge : null;
                updateRegistration(6, badge);
                // A badge of 3 shows the text "3". A badge of 0 or below still formats its text
                // but hides the view.
                int badgeValue = badge != null ? badge.get() : 0;
                isBadgeVisible = badgeValue > 0;
                badgeText = Integer.toString(badgeValue);
            }
            else {
                isBadgeVisible = false;
                badgeText = null;
            }
        }
        else {
            // Reached only when no bit is set. Each view update below checks its own mask, so
            // these defaults are never written to views.
            isBadgeVisible = false;
            primaryText = null;
            references = null;
            titleText = null;
            isPostProcessingActive = false;
            badgeText = null;
            isWaitingConfirmation = false;
            isPrimaryButtonEnabled = false;
            descriptionText = null;
            isDescriptionVisible = false;
            secondaryText = null;
            isSecondaryButtonEnabled = false;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners are attached only on full invalidation. They read mVm when clicked, so
            // replacing the view model needs no reattachment.
            this.mboundView1.setOnClickListener(mCallback57);
            this.mboundView8.setOnClickListener(mCallback58);
            this.mboundView9.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            // The post-processing panel and the scroll content are toggled oppositely by the same
            // flag, so only one of them is shown at a time.
            BindingAdaptersKt.setIsVisible(this.mboundView2, isPostProcessingActive);
            BindingAdaptersKt.setIsGone(this.nsvScroll, isPostProcessingActive);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, badgeText);
            BindingAdaptersKt.setIsVisible(this.mboundView4, isBadgeVisible);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            BindingAdaptersKt.setIsVisible(this.mboundView5, isWaitingConfirmation);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, titleText);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, descriptionText);
            BindingAdaptersKt.setIsVisible(this.mboundView7, isDescriptionVisible);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, primaryText);
            BindingAdaptersKt.setIsVisible(this.mboundView8, isPrimaryButtonEnabled);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, secondaryText);
            BindingAdaptersKt.setIsVisible(this.mboundView9, isSecondaryButtonEnabled);
        }
        if ((dirtyFlags & 0x710L) != 0) {
            // Runs when the view model, the item binding or the list contents change. It hands
            // both the binding and the current list to the RecyclerView.
            BindingRecyclerViewAdapters.setAdapter(this.rvActionResultReferences, binding, references, null, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // sourceId matches the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // back button
                DssCryptoViewModel vm = mVm;
                if (vm != null) {
                    vm.navigateBack();
                }
                break;
            }
            case 2: {
                // primary action button
                DssCryptoViewModel vm = mVm;
                if (vm != null) {
                    // The handler is read from the field on each click, so the latest function
                    // stored there runs. A null view model, field or function makes the click do
                    // nothing.
                    ObservableField vmActionPrimaryHandler = vm.actionPrimaryHandler;
                    if (vmActionPrimaryHandler != null) {
                        Function0 fieldMValue = (Function0) vmActionPrimaryHandler.get();
                        if (fieldMValue != null) {
                            fieldMValue.invoke();
                        }
                    }
                }
                break;
            }
            case 3: {
                // secondary action button
                DssCryptoViewModel vm = mVm;
                if (vm != null) {
                    // This follows the same lookup as the primary button, but reads the secondary
                    // handler field.
                    ObservableField vmActionSecondaryHandler = vm.actionSecondaryHandler;
                    if (vmActionSecondaryHandler != null) {
                        Function0 fieldMValue = (Function0) vmActionSecondaryHandler.get();
                        if (fieldMValue != null) {
                            fieldMValue.invoke();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // These ids are the same values passed to notifyPropertyChanged in setVm and
            // setBinding. Any other id returns false so the caller knows the variable is not part
            // of this layout.
            if (13 == variableId) {
                setVm((DssCryptoViewModel) variable);
            }
            else if (2 == variableId) {
                setBinding((ItemBinding<DssCryptoReferenceItemViewModel>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setVm(DssCryptoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x100 appears in every vm-derived mask, so a new view model recomputes every group
            // and moves all eight registrations onto the new observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void setBinding(ItemBinding<DssCryptoReferenceItemViewModel> Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            // 0x200 appears only in the references mask, so only the list adapter is refreshed.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Returning true makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmActionSecondaryLabel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmDescriptionLabel((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmIsWaitingConfirmation((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmTitleLabel((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVmReferencesField((ObservableArrayList<DssCryptoReferenceItemViewModel>) object, fieldId);
            case 5 :
                return onChangeVmIsPostProcessingActive((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmBadgeField((ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmActionPrimaryLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmActionSecondaryLabel(ObservableField<String> VmActionSecondaryLabel, int fieldId) {
        // Field id 0 is what these observables report when their whole value changes. It sets this
        // slot's bit so that only the matching group is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDescriptionLabel(ObservableField<String> VmDescriptionLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsWaitingConfirmation(ObservableBoolean VmIsWaitingConfirmation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleLabel(ObservableField<String> VmTitleLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReferencesField(ObservableArrayList<DssCryptoReferenceItemViewModel> VmReferencesField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The list reports changes to its contents as field id 0 as well, so any item
                    // change rebuilds the adapter binding.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsPostProcessingActive(ObservableBoolean VmIsPostProcessingActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBadgeField(ObservableInt VmBadgeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActionPrimaryLabel(ObservableField<String> VmActionPrimaryLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

}
