/*
 * Base type for the reject-signing screen binding; it holds only the store variable mVm and
 * exposes no views.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDocumentRejectSigningBinding extends ViewDataBinding {

  // variables
  public com.brirolor.diadoc.presentation.screen.document.reject.DocumentRejectSigningStore mVm;

  public FragmentDocumentRejectSigningBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
