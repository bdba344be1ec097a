/*
 * Gives Toothpick a way to build a DocumentFilterDocumentStatusViewModel. It resolves a
 * DocumentFilterDocumentMetaContext, a Messenger, a DataErrorHandler, a DocumentFilterInteractor
 * and the status dispatcher from the requesting scope, then passes them to the constructor.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.status;

import com.brirolor.diadoc.domain.interactor.DocumentFilterInteractor;
import com.brirolor.diadoc.presentation.common.DataErrorHandler;
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaContext;

import ru.brirolor.messenger.Messenger;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFilterDocumentStatusViewModel__Factory implements Factory<DocumentFilterDocumentStatusViewModel> {
  @Override @SuppressWarnings("unchecked")
  public DocumentFilterDocumentStatusViewModel createInstance(Scope scope) {
    Scope scope1 = getTargetScope(scope);
    // The meta context type comes from the document-type filter package, so the status screen
    // depends on the same context type as the type filter; which instance it gets is up to the
    // scope.
    DocumentFilterDocumentMetaContext filterDocumentMetaContext = (DocumentFilterDocumentMetaContext) scope1.getInstance(DocumentFilterDocumentMetaContext.class);
    Messenger messenger = (Messenger) scope1.getInstance(Messenger.class);
    DataErrorHandler dataErrorHandler = (DataErrorHandler) scope1.getInstance(DataErrorHandler.class);
    DocumentFilterInteractor interactor = (DocumentFilterInteractor) scope1.getInstance(DocumentFilterInteractor.class);
    // The filter view model's factory requests this same dispatcher type, and sharing one instance
    // needs a single binding in the scope, since its factory sets no singleton flag.
    DocumentFilterDocumentStatusDispatcher documentFilterDocumentStatusDispatcher = (DocumentFilterDocumentStatusDispatcher) scope1.getInstance(DocumentFilterDocumentStatusDispatcher.class);
    // The arguments are positional: meta context, messenger, error handler, interactor,
    // dispatcher.
    return new DocumentFilterDocumentStatusViewModel(filterDocumentMetaContext, messenger, dataErrorHandler, interactor, documentFilterDocumentStatusDispatcher);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No annotation flag is set, so each request builds a new status view model.
   */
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
