/*
 * Abstract data-binding base for the formal-signing screen. It holds the screen's two
 * RecyclerViews and the two ItemBinding variables that describe their rows.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Base of the formal-signing screen: two lists, each bound to its own ItemBinding (mVm to pb from
 * variable cargoReceiverBinding, mBinding to btnAttachFile from variable acceptanceBinding). No
 * fields are observed.
 */
public abstract class FragmentDocumentSigningFormalBinding extends ViewDataBinding {
    /**
     * Both views are final and are assigned once from the constructor's arguments.
     */
    @NonNull
    public final RecyclerView btnAttachFile;

    @NonNull
    public final RecyclerView pb;

    // variables
    @Bindable
    public ItemBinding mBinding;
    /**
     * Unlike the sheet bindings, whose variables are Objects, both variables here are typed as
     * ItemBinding.
     */
    @Bindable
    public ItemBinding mVm;

    public FragmentDocumentSigningFormalBinding(@Nullable Object bindingComponent, @NonNull View root, RecyclerView btnAttachFile, RecyclerView pb) {
        super(bindingComponent, root, 0);
        this.btnAttachFile = btnAttachFile;
        this.pb = pb;
    }
}
