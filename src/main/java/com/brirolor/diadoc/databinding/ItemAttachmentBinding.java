/*
 * Holds the three text views of an attachment row and its AttachmentItemViewModel in mItem. No
 * setter is declared for mItem here. The 0 passed to the superclass reserves no observable slots.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.document.create.AttachmentItemViewModel;

public abstract class ItemAttachmentBinding extends ViewDataBinding {

    public final TextView tvAlert;
    public final TextView tvFileName;
    public final TextView tvSignature;
    public AttachmentItemViewModel mItem;

    public ItemAttachmentBinding(Object _bindingComponent, View _root
        , TextView tvAlert, TextView tvFileName, TextView tvSignature
    ) {
        super(_bindingComponent, _root, 0);
        this.tvAlert = tvAlert;
        this.tvFileName = tvFileName;
        this.tvSignature = tvSignature;
    }
}
