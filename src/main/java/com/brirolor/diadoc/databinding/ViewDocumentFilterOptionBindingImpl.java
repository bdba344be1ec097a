/*
 * Binds a DocumentFilterIdField to a row with a label, a value text, a clear image and a row
 * visibility. Setters and observable callbacks OR bits into mDirtyFlags. executeBindings snapshots
 * those bits, re-registers listeners on the field's enabled, id and text observables, and updates
 * only the views whose inputs changed. A row click calls the field's click handler. A click on the
 * image sets the id and text to null and calls the unset handler, and the registered listeners
 * turn those set calls into dirty bits for the next pass.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.brirolor.diadoc.generated.callback.OnClickListener;
import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterIdField;
import com.brirolor.diadoc2.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewDocumentFilterOptionBindingImpl extends ViewDocumentFilterOptionBinding implements OnClickListener.Listener {

    // views
    public final FrameLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    /**
     * The image gets only the clear listener; whether an id is set decides its setIsGone value.
     */
    public final AppCompatImageView mboundView3;
    // listeners
    public final OnClickListener mCallback9;
    /**
     * mCallback8 (source 1) serves the row and mCallback9 (source 2) serves the image.
     */
    public final OnClickListener mCallback8;

    public ViewDocumentFilterOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped; mboundView1 is bound from the plain label string, not from the
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ViewDocumentFilterOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit and appears in every mask that updates a view, so
                // the first pass sets all views and attaches both listeners.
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
        // Ids 5, 10 and 13 select the empty text, the label and vm; any other id returns false.
        if (5 == variableId) {
            setEmptyText((String) variable);
        }
        else if (10 == variableId) {
            setLabel((String) variable);
        }
        else if (13 == variableId) {
            setVm((DocumentFilterIdField) variable);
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
            // Bit 0x8 is only in masks 0x6f and 0x6c, so a new empty text re-derives the value
            // text and nothing else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Bit 0x10 lies outside 0x6f, so a label change skips every observable read and only
            // resets mboundView1 through mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setVm(DocumentFilterIdField Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in every mask that reads from vm, so a new field re-reads and
            // re-registers all three observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots (0 enabled, 1 id, 2 text). fieldId 0 is the
        // whole-value change from set, and a true return schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEnabledField((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIdField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmTextField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEnabledField(ObservableBoolean VmEnabledField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id changes set 0x2, which drives only the image's setIsGone value.
     */
    private boolean onChangeVmIdField(ObservableField<String> VmIdField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Text changes set 0x4, which re-derives only the value text.
     */
    private boolean onChangeVmTextField(ObservableField<String> VmTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during this pass stay
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emptyText = mEmptyText;
        java.lang.String label = mLabel;
        com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterIdField vm = mVm;
        java.lang.String vmTextFieldGet = null;
        boolean vmEnabledFieldGet = false;
        java.lang.String vmIdFieldGet = null;
        boolean vmIdFieldNull = false;
        boolean vmTextFieldNull = false;
        java.lang.String vmTextFieldNullEmptyTextVmTextField = null;

        // 0x6f is every input bit except the label, which needs no observable read.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    ObservableBoolean vmEnabledField = null;
                    if (vm != null) {
                        // read vm.enabledField
                        vmEnabledField = vm.getEnabledField();
                    }
                    // Re-registering on each pass moves the listener to the current vm's
                    // observable; a null vm clears the slot.
                    updateRegistration(0, vmEnabledField);
                    if (vmEnabledField != null) {
                        vmEnabledFieldGet = vmEnabledField.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    ObservableField vmIdField = null;
                    if (vm != null) {
                        // read vm.idField
                        vmIdField = vm.getIdField();
                    }
                    updateRegistration(1, vmIdField);
                    if (vmIdField != null) {
                        vmIdFieldGet = (String) vmIdField.get();
                    }


                    // read vm.idField.get() == null
                    vmIdFieldNull = (vmIdFieldGet) == (null);
            }
            if ((dirtyFlags & 0x6cL) != 0) {


                    ObservableField vmTextField = null;
                    if (vm != null) {
                        // read vm.textField
                        vmTextField = vm.getTextField();
                    }
                    updateRegistration(2, vmTextField);
                    if (vmTextField != null) {
                        vmTextFieldGet = (String) vmTextField.get();
                    }


                    // read vm.textField.get() == null
                    vmTextFieldNull = (vmTextFieldGet) == (null);
                    if(vmTextFieldNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
        }
        // Example: text null with empty text "All" shows "All", and text "Sales" shows "Sales";
        // without a vm the text reads as null, so the empty text is shown.
        if ((dirtyFlags & 0x6cL) != 0) {
            // read vm.textField.get() == null ? emptyText : vm.textField.get()
            vmTextFieldNullEmptyTextVmTextField = vmTextFieldNull ? emptyText : vmTextFieldGet;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The image receives true for setIsGone when no id is chosen; a null vm also reads as
            // no id.
            BindingAdaptersKt.setIsGone(this.mboundView3, vmIdFieldNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Row visibility follows enabledField and falls back to false for a null vm.
            BindingAdaptersKt.setIsVisible(this.mboundView0, (vmEnabledFieldGet));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listeners depend on no variable, so they are attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The label comes from the plain string variable, so it is set whenever bit 0x10 or a
            // full rebind is pending.
            TextViewBindingAdapter.setText(this.mboundView1, label);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmTextFieldNullEmptyTextVmTextField);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Source ids come from the OnClickListener instances built in the constructor: 1 for the
        // row, 2 for the image.
        switch (sourceId) {
            case 2: {
                com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterIdField vm = mVm;
                boolean androidXDatabindingViewdatabindingExpressionTrigger =  (vm != null);
                if (androidXDatabindingViewdatabindingExpressionTrigger) {
                    // clear the selection, then notify
                    vm.getIdField().set(null);
                    vm.getTextField().set(null);
                    // The unset handler runs only after both fields are null, so it sees the
                    // cleared state.
                    vm.getUnsetHandler().invoke();
                }
                }
                break;
            case 1: {
                // vm is read at click time; nothing happens without a vm or a click handler.
                com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterIdField vm = mVm;
                boolean androidXDatabindingViewdatabindingExpressionTrigger =  (vm != null);
                if (androidXDatabindingViewdatabindingExpressionTrigger) {
                    Function0<Unit> clickHandler = vm.getClickHandler();
                    boolean clickHandlerNotNull = (clickHandler != null);
                    if(clickHandlerNotNull) {
                        // invoke clickHandler.invoke()
                        clickHandler.invoke();
                    }
                }
                }
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.enabledField
        flag 1 (0x2L): vm.idField
        flag 2 (0x4L): vm.textField
        flag 3 (0x8L): emptyText
        flag 4 (0x10L): label
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.textField.get() == null ? emptyText : vm.textField.get()
        flag 8 (0x100L): vm.textField.get() == null ? emptyText : vm.textField.get()
    flag mapping end*/
}
