package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.base.AppBaseStore;

/**
 * Base type for the document-edit screen binding, holding the send button as a plain View and the
 * store variable mVm.
 */
public abstract class FragmentDocumentEditBinding extends ViewDataBinding {

  @NonNull
  public final View mbtnSend;
  // variables
  public AppBaseStore mVm;

  public FragmentDocumentEditBinding(Object _bindingComponent, View _root, View mbtnSend) {
    super(_bindingComponent, _root, 0);
    this.mbtnSend = mbtnSend;
  }
}
