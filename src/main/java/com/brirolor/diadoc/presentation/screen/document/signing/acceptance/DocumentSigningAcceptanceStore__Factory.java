/*
 * Builds a DocumentSigningAcceptanceStore for the Toothpick injector by taking an
 * AcceptanceResultInfo and a DocumentSigningAcceptanceDispatcher from the requesting scope and
 * passing them to the constructor in that order.
 */
package com.brirolor.diadoc.presentation.screen.document.signing.acceptance;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentSigningAcceptanceStore__Factory implements Factory<DocumentSigningAcceptanceStore> {
  @Override @SuppressWarnings("unchecked")
  public DocumentSigningAcceptanceStore createInstance(Scope scope) {
    // getTargetScope hands back the scope it was given, so both lookups run in the scope that
    // asked for the store.
    Scope scope1 = getTargetScope(scope);
    AcceptanceResultInfo acceptanceResultInfo = (AcceptanceResultInfo) scope1.getInstance(AcceptanceResultInfo.class);
    // The store only shares this dispatcher with other consumers if the scope binds a single
    // instance, since the dispatcher's own factory declares no singleton.
    DocumentSigningAcceptanceDispatcher acceptanceEventDispatcher = (DocumentSigningAcceptanceDispatcher) scope1.getInstance(DocumentSigningAcceptanceDispatcher.class);
    return new DocumentSigningAcceptanceStore(acceptanceResultInfo, acceptanceEventDispatcher);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
