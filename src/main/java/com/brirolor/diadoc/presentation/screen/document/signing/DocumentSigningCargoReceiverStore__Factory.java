/*
 * Creates a DocumentSigningCargoReceiverStore for Toothpick from two objects found in the
 * requesting scope: a cargo receiver form and a form data dispatcher.
 */
package com.brirolor.diadoc.presentation.screen.document.signing;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentSigningCargoReceiverStore__Factory implements Factory<com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverStore> {
  @Override
  public com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverStore createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The dispatcher's own factory marks nothing as a singleton, so if the scope holds no binding
    // for it, this store gets a different dispatcher from the one the formal store receives.
    com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverForm form = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverForm.class);
    com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningFormDataDispatcher formDataDispatcher = targetScope.getInstance(com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningFormDataDispatcher.class);
    // The form comes first and the dispatcher second, matching the constructor; each call yields a
    // new store.
    return new com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverStore(form, formDataDispatcher);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
