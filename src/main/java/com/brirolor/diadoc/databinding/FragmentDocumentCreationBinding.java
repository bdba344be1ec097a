/*
 * Base binding for the document creation screen. It keeps the attach-file button and the progress
 * bar as plain View references, along with the ItemBinding and view model set by the subclass.
 * Both constructors register zero observable slots and differ only in the view types they accept.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class FragmentDocumentCreationBinding extends ViewDataBinding {
    @NonNull
    public final View btnAttachFile;

    @NonNull
    public final View pb;

    // variables
    public ItemBinding mBinding;
    /**
     * Typed as Object; the subclass casts it to DocumentCreationStore when binding.
     */
    public Object mVm;


    public FragmentDocumentCreationBinding(@Nullable Object bindingComponent, @NonNull View root, RecyclerView btnAttachFile, RecyclerView pb) {
        super(bindingComponent, root, 0);
        this.btnAttachFile = btnAttachFile;
        this.pb = pb;
    }

    public FragmentDocumentCreationBinding(@Nullable Object bindingComponent, @NonNull View root, MaterialButton btnAttachFile, ProgressBar pb) {
        super(bindingComponent, root, 0);
        this.btnAttachFile = btnAttachFile;
        this.pb = pb;
    }

}
