/*
 * Declares the binding for the certificate-request screen; it exposes no views of its own and
 * holds a @Bindable CertificateRequestViewModel that the three click handlers in
 * FragmentCertificateRequestBindingImpl use.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.documents.certificate.CertificateRequestViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentCertificateRequestBinding extends ViewDataBinding {

  @Bindable
  public CertificateRequestViewModel mVm;

  public FragmentCertificateRequestBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setVm(@Nullable CertificateRequestViewModel Vm);

  public CertificateRequestViewModel getVm() {
    return mVm;
  }
}
