/*
 * Binds a DocumentFilterDateField to a clickable row: a label, a value text, a radio button and
 * the visibility of the row, re-reading only the inputs whose dirty bits are set. Setters and
 * observable change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears the flags, re-registers listeners on the field's observables, derives the
 * displayed text and its visibility, and pushes them to the views. A click on the row runs the
 * field's handler.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.brirolor.diadoc.generated.callback.OnClickListener;
import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterDateField;
import com.brirolor.diadoc2.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.brirolor.livedata.ObservableString;

public final class ViewDocumentFilterDateBindingImpl extends ViewDocumentFilterDateBinding implements OnClickListener.Listener {

    // views
    public final FrameLayout mboundView0;
    /**
     * mboundView1 receives vm.label; mboundView2 receives the derived value text and its
     * visibility.
     */
    public final TextView mboundView1;
    public final TextView mboundView2;
    /**
     * Its checked state mirrors vm.checked; this binding attaches no listener to it, only to the
     * row.
     */
    public final AppCompatRadioButton mboundView3;
    // listeners
    public final OnClickListener mCallback37;

    public ViewDocumentFilterDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four bound views are mapped: the root frame at index 0 and three children at indexes 1
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ViewDocumentFilterDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatRadioButton) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only click source here, and _internalCallbackOnClick does not inspect
        // it.
        mCallback37 = new OnClickListener(this, 1);
        // This comes after the views and the listener are assigned, because the scheduled rebind
        // reads those fields.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. Every mask that updates a view includes it, so the
                // first pass evaluates every expression and attaches the click listener.
                mDirtyFlags = 0x40L;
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
        // Id 5 routes to setEmptyText and id 13 to setVm; any other id returns false.
        if (5 == variableId) {
            setEmptyText((String) variable);
        }
        else if (13 == variableId) {
            setVm((DocumentFilterDateField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setEmptyText(String EmptyText) {
        this.mEmptyText = EmptyText;
        synchronized(this) {
            // Bit 0x10 is only in masks 0x7f and 0x73, so a new empty text re-derives the value
            // text but leaves the label, enabled and checked views untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setVm(DocumentFilterDateField Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in every mask that reads from vm, so a new field re-reads all four
            // observables and moves the listener registrations to the new instance.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots in executeBindings (0 text, 1 checked, 2
        // label, 3 enabled); a true return makes the base schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmChecked((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmLabel((ObservableString) object, fieldId);
            case 3 :
                return onChangeVmEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmText(ObservableField<String> VmText, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set sends; changes to other
        // property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChecked(ObservableBoolean VmChecked, int fieldId) {
        // Checked uses bit 0x2, which is in masks 0x73, 0x63 and 0x62, so the value text, its
        // visibility and the radio button are all refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLabel(ObservableString VmLabel, int fieldId) {
        // Label uses bit 0x4, which only mask 0x64 contains, so only mboundView1 is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnabled(ObservableBoolean VmEnabled, int fieldId) {
        // Enabled uses bit 0x8, which only mask 0x68 contains, so only the row visibility is
        // reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so bits set by a change during this
            // pass remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLabelGet = null;
        java.lang.String emptyText = mEmptyText;
        java.lang.String vmTextGet = null;
        com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterDateField vm = mVm;
        boolean vmCheckedGet = false;
        boolean vmEnabledGet = false;
        boolean vmTextVmTextNull = false;
        boolean vmTextNotNull = false;
        java.lang.String vmTextEmptyTextVmText = null;
        java.lang.String vmCheckedVmTextEmptyText = null;
        boolean vmCheckedVmTextNotNull = false;

        // 0x7f covers every input bit; the derived bits from 0x80 upward are only set inside this
        // block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x73 means checked, text, empty text, vm or a full rebind changed; checked is
            // read for all of these because the value text depends on it.
            if ((dirtyFlags & 0x73L) != 0) {
                    ObservableBoolean vmChecked = null;
                    if (vm != null) {
                        // read vm.checked
                        vmChecked = vm.checked;
                    }
                    // Registration is redone on each pass so the listener follows whichever
                    // ObservableBoolean the current vm holds; passing null clears slot 1.
                    updateRegistration(1, vmChecked);
                    if (vmChecked != null) {
                        vmCheckedGet = vmChecked.get();
                    }
                // These bits record which side of "checked ? true : text != null" is taken: 0x100
                // for true, 0x80 for false.
                if((dirtyFlags & 0x63L) != 0) {
                    if(vmCheckedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // In the same way, 0x400 marks the checked side of the value-text expression and
                // 0x200 the unchecked side.
                if((dirtyFlags & 0x73L) != 0) {
                    if(vmCheckedGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    ObservableField vmLabel = null;
                    if (vm != null) {
                        // read vm.label
                        vmLabel = vm.label;
                    }
                    updateRegistration(2, vmLabel);
                    if (vmLabel != null) {
                        vmLabelGet = (String) vmLabel.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    ObservableBoolean vmEnabled = null;
                    if (vm != null) {
                        // read vm.enabled
                        vmEnabled = vm.enabled;
                    }
                    updateRegistration(3, vmEnabled);
                    if (vmEnabled != null) {
                        vmEnabledGet = vmEnabled.get();
                    }
            }


            // Text is read whenever either branch needs it: 0x80 for the unchecked visibility
            // test, 0x400 for the checked display. For example, unchecked sets 0x80 and 0x200, so
            // text is fetched only to decide visibility.
            if ((dirtyFlags & 0x480L) != 0) {


                    ObservableField vmText = null;
                    if (vm != null) {
                        // read vm.text
                        vmText = vm.text;
                    }
                    updateRegistration(0, vmText);
                    if (vmText != null) {
                        vmTextGet = (String) vmText.get();
                    }

                    // Only the unchecked visibility branch uses this, so it stays false unless
                    // 0x80 was set.
                    vmTextNotNull = (dirtyFlags & 0x80L) != 0 && vmTextGet != null;
                // In the checked branch, a null text chooses the empty text (0x1000) and any other
                // text chooses the text itself (0x800).
                if((dirtyFlags & 0x400L) != 0) {
                    // read vm.text == null
                    vmTextVmTextNull = vmTextGet == null;
                    if(vmTextVmTextNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }

        // Example: checked, text null and empty text "Any" give "Any"; text "abc" gives "abc".
        if ((dirtyFlags & 0x400L) != 0) {
            // read vm.text == null ? emptyText : vm.text
            vmTextEmptyTextVmText = vmTextVmTextNull ? emptyText : vmTextGet;
        }
        // When unchecked, the value text is the empty string, so the empty text appears only when
        // the row is checked and has no text.
        if ((dirtyFlags & 0x73L) != 0) {
            // read vm.checked ? (vm.text == null ? emptyText : vm.text) : ''
            vmCheckedVmTextEmptyText = vmCheckedGet ? vmTextEmptyTextVmText : "";
        }
        // Example: unchecked with text "abc" gives true, unchecked with null text gives false, and
        // checked always gives true.
        if ((dirtyFlags & 0x63L) != 0) {
            // read vm.checked ? true : vm.text != null
            vmCheckedVmTextNotNull = vmCheckedGet ? true : vmTextNotNull;
        }
        // Only the full-rebind bit attaches the listener, so it is set after construction or
        // invalidateAll and on no other pass.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Row visibility follows vm.enabled; with a null vm or a null enabled, false is
            // passed.
            BindingAdaptersKt.setIsVisible(this.mboundView0, (vmEnabledGet));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmLabelGet);
        }
        if ((dirtyFlags & 0x73L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmCheckedVmTextEmptyText);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            BindingAdaptersKt.setIsVisible(this.mboundView2, vmCheckedVmTextNotNull);
        }
        // 0x62 leaves out the text and empty-text bits because the checked state does not depend
        // on them.
        if ((dirtyFlags & 0x62L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, vmCheckedGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // vm is read at click time, so a click before setVm, after setVm(null) or with a null
        // handler does nothing.
        com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterDateField vm = mVm;
        boolean androidXDatabindingViewdatabindingExpressionTrigger =  (vm != null);
        if (androidXDatabindingViewdatabindingExpressionTrigger) {
            Function0<Unit> handler = vm.handler;
            boolean handlerNotNull = (handler != null);
            if (handlerNotNull) {
                // invoke handler.invoke()
                handler.invoke();
            }
        }
        }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.text
        flag 1 (0x2L): vm.checked
        flag 2 (0x4L): vm.label
        flag 3 (0x8L): vm.enabled
        flag 4 (0x10L): emptyText
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.checked ? true : vm.text != null
        flag 8 (0x100L): vm.checked ? true : vm.text != null
        flag 9 (0x200L): vm.checked ? (vm.text == null ? emptyText : vm.text) : ''
        flag 10 (0x400L): vm.checked ? (vm.text == null ? emptyText : vm.text) : ''
        flag 11 (0x800L): vm.text == null ? emptyText : vm.text
        flag 12 (0x1000L): vm.text == null ? emptyText : vm.text
    flag mapping end*/
}
