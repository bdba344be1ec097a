/*
 * Base type for the preview-error screen binding: it exposes the toolbar, holds the error view
 * model in mVm and leaves setVm to subclasses.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDocumentPreviewErrorBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  // variables
  public com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewErrorViewModel mVm;

  public FragmentDocumentPreviewErrorBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.Toolbar toolbar) {
    // The 4 reserves four observable slots for a subclass to watch.
    super(_bindingComponent, _root, 4);
    this.toolbar = toolbar;
  }
  public abstract void setVm(@Nullable com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewErrorViewModel Vm);
}
