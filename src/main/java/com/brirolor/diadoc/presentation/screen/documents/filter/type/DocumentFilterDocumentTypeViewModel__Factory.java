/*
 * Supplies DocumentFilterDocumentTypeViewModel to Toothpick by resolving its six collaborators
 * from the requesting scope and passing them to the constructor. getTargetScope returns the scope
 * it is given, so every dependency must already be bound in that scope or a parent, including
 * DocumentFilterDocumentMetaContext and the dispatcher. All the annotation flags return false,
 * which leaves the view model unscoped.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.type;

import com.brirolor.diadoc.domain.interactor.DocumentFilterInteractor;
import com.brirolor.diadoc.log.analytic.Analytics;
import com.brirolor.diadoc.presentation.common.DataErrorHandler;

import ru.brirolor.messenger.Messenger;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFilterDocumentTypeViewModel__Factory implements Factory<DocumentFilterDocumentTypeViewModel> {
  @Override
  public DocumentFilterDocumentTypeViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookups run in constructor-argument order, and if any type has no binding, getInstance
    // fails before the view model is created.
    DocumentFilterDocumentMetaContext documentfilterdocumentmetacontext = targetScope.getInstance(DocumentFilterDocumentMetaContext.class);
    Analytics analytics = targetScope.getInstance(Analytics.class);
    Messenger messenger = targetScope.getInstance(Messenger.class);
    DataErrorHandler dataerrorhandler = targetScope.getInstance(DataErrorHandler.class);
    DocumentFilterInteractor documentfilterinteractor = targetScope.getInstance(DocumentFilterInteractor.class);
    DocumentFilterDocumentTypeDispatcher documentfilterdocumenttypedispatcher = targetScope.getInstance(DocumentFilterDocumentTypeDispatcher.class);
    // The argument order here must match the constructor's parameter order exactly.
    return new DocumentFilterDocumentTypeViewModel(documentfilterdocumentmetacontext, analytics, messenger, dataerrorhandler, documentfilterinteractor, documentfilterdocumenttypedispatcher);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
