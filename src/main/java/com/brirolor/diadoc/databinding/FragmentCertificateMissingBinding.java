/*
 * Declares the binding for the missing-certificate screen; it exposes the toolbar and a @Bindable
 * CertificateMissingViewModel that FragmentCertificateMissingBindingImpl assigns in setVm and
 * reads when either of its two buttons is clicked.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.document.certificate.CertificateMissingViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentCertificateMissingBinding extends ViewDataBinding {

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public CertificateMissingViewModel mVm;

  public FragmentCertificateMissingBinding(Object _bindingComponent, View _root,
      Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
  }

  /**
   * Accepts null, in which case the click handlers do nothing.
   */
  public abstract void setVm(@Nullable CertificateMissingViewModel Vm);

  public CertificateMissingViewModel getVm() {
    return mVm;
  }
}
