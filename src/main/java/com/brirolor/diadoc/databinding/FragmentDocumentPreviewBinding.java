/*
 * Base type for the document-preview screen binding: it exposes the toolbar, holds the preview
 * view model in mVm and leaves setVm to subclasses.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDocumentPreviewBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  // variables
  public com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewViewModel mVm;

  public FragmentDocumentPreviewBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.Toolbar toolbar) {
    // The 2 reserves two observable slots for a subclass to watch.
    super(_bindingComponent, _root, 2);
    this.toolbar = toolbar;
  }
  public abstract void setVm(@Nullable com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewViewModel Vm);
}
